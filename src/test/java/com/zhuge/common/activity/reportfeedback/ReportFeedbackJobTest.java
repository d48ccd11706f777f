package com.zhuge.common.activity.reportfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Layout;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valmeza.R;
import com.zhuge.secondhouse.HouseJobTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A wrong listing reported from its detail page (the disclaimer's 去反馈 link). */
@RunWith(RobolectricTestRunner.class)
public class ReportFeedbackJobTest extends HouseJobTest {

    /** Two houses reported, each with a reason picked from the list and a note; the server keeps both. */
    @Test
    public void reportsOfTwoHousesAreKept() throws Exception {
        login();
        RecyclerView list = fromHome("二手房").findViewById(R.id.rv_houselist);
        assertTrue(texts(report(list, 1, R.id.tv_disclaimer, 0, "房子已经卖掉了")).contains("反馈与举报"));
        report(list, 2, R.id.tv_disclaimer, 3, "电话一直打不通");
        List<JsonObject> kept = written("report");
        assertEquals(2, kept.size());
        assertEquals("1", kept.get(0).get("house_type").getAsString());
        assertEquals("30001", kept.get(0).get("house_id").getAsString());
        assertEquals("价格不实", kept.get(0).getAsJsonArray("reasons").get(0).getAsString());
        assertEquals("房子已经卖掉了", kept.get(0).get("content").getAsString());
        assertEquals("望京花园", kept.get(0).get("house_name").getAsString().substring(0, 4));
        assertEquals("经纪人联系不上", kept.get(1).getAsJsonArray("reasons").get(0).getAsString());
        assertEquals(MOBILE, kept.get(1).get("user_phone").getAsString());
    }

    /**
     * The link sends a visitor to log in first, and back on the (rent) detail the report for a rent opens. A report needs a reason and
     * a note: without either (a second touch unpicks a reason; a blank note is cleared) the screen says what is
     * missing, stays, and nothing is sent.
     */
    @Test
    public void reportNeedsLogInReasonAndNote() throws Exception {
        touchList(fromHome("租房").findViewById(R.id.rv_houselist), 1);
        Activity detail = next();
        touchText(detail.findViewById(R.id.tv_disclaimer), "信息有误？去反馈");
        Intent asked = nextIntent();
        Activity login = show(asked);
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_pic_code, picCode());
        tap(login, R.id.btn_sendNum);
        type(login, R.id.et_yanzheng, sentCode(MOBILE));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        tap(login, R.id.btn_login);
        shadowOf(detail).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Activity report = shown("ReportFeedbackActivity");
        assertTrue(texts(report).toString(), texts(report).contains("房源已租"));
        RecyclerView reasons = report.findViewById(R.id.rv);
        type(report, R.id.et_detail, "价格比实际高");
        tap(report, R.id.tv_submit);
        assertEquals("请选择反馈原因", toast());
        touchRow(reasons, 1);
        touchRow(reasons, 1);
        tap(report, R.id.tv_submit);
        assertEquals("请选择反馈原因", toast());
        touchRow(reasons, 1);
        type(report, R.id.et_detail, "   ");
        tap(report, R.id.tv_submit);
        assertEquals("请填写补充说明", toast());
        assertEquals("", ((TextView) report.findViewById(R.id.et_detail)).getText().toString());
        assertFalse(report.isFinishing());
        assertTrue(written("report").isEmpty());
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tip)).getText().toString();
    }

    /** A borough's page reports a correction: its own title and reasons, kept as kind 4 with the borough. */
    @Test
    public void boroughCorrectionIsKept() throws Exception {
        login();
        Activity report = report(fromHome("小区找房").findViewById(R.id.rv_houselist), 1, R.id.tv_disclaim, 2, "均价偏低");
        assertTrue(texts(report).toString(), texts(report).containsAll(List.of("反馈纠错", "小区名称有误", "小区地址有误")));
        JsonObject kept = written("report").get(0);
        assertEquals("4", kept.get("house_type").getAsString());
        assertEquals(kept.get("borough_id"), kept.get("house_id"));
        assertEquals("小区均价有误", kept.getAsJsonArray("reasons").get(0).getAsString());
    }

    /** The feedback users gave on a house's listing, listed from the house's broker row, for two houses. */
    @Test
    public void feedbackOnTwoHousesIsListed() throws Exception {
        RecyclerView list = fromHome("二手房").findViewById(R.id.rv_houselist);
        assertEquals(List.of("刘女士", "2026-12-05", "价格不符", "服务专业", "张先生", "2026-12-03", "房源真实", "服务专业"),
                feedback(list, 1));
        assertEquals(List.of("陈先生", "2026-12-04", "房源已售", "联系不上"), feedback(list, 2));
    }

    private static List<String> feedback(RecyclerView list, int row) throws Exception {
        touchList(list, row);
        Activity detail = next();
        RecyclerView brokers = detail.findViewById(R.id.rv_borker);
        tap(brokers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.feedback_layout));
        Activity page = next();
        detail.finish();
        return texts(page.findViewById(R.id.rv_user));
    }

    /**
     * Opens row {@code row}'s page, touches the 去反馈 link in its text {@code link}, picks reason {@code reason},
     * writes the note and submits; the report screen closes.
     */
    private Activity report(RecyclerView list, int row, int link, int reason, String note) throws Exception {
        touchList(list, row);
        Activity detail = next();
        touchText(detail.findViewById(link), "信息有误？去反馈");
        Activity report = next();
        touchRow(report.findViewById(R.id.rv), reason);
        type(report, R.id.et_detail, note);
        tap(report, R.id.tv_submit);
        assertTrue(report.isFinishing());
        detail.finish();
        return report;
    }

    /** A finger down and up on the middle of a piece of a text (a link in it). */
    private static void touchText(TextView view, String part) throws InterruptedException {
        int at = view.getText().toString().indexOf(part) + part.length() / 2;
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(at);
        float x = view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        touchAt(view, x, y);
    }
}
