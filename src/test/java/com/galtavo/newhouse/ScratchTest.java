package com.galtavo.newhouse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavo.newhouse.adapter.HomeCmsHouseAdapter;
import com.galtavo.newhouse.entity.CmsNHListModel;
import com.valmeza.JobTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest extends JobTest {

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText().toString() : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + " " + t + (v.isClickable() ? " [c]" : "") + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    static RecyclerView houses(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HomeCmsHouseAdapter && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { RecyclerView r = houses(((ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }

    @Test
    public void explore() throws Exception {
        Activity main = startMain();
        RecyclerView home = houses(main.getWindow().getDecorView());
        System.out.println("HOME " + home);
        tap(main.getWindow().getDecorView(), "新房");
        Activity list = next();
        RecyclerView rv = houses(list.getWindow().getDecorView());
        List<CmsNHListModel> rows = items(rv);
        for (int i = 0; i < rows.size(); i++) System.out.println("ROW " + i + " " + rows.get(i).getType() + " " + (rows.get(i).getListBean() == null ? null : rows.get(i).getListBean().getName()));
        touchRow(rv, 1);
        Activity detail = next();
        System.out.println("DETAIL " + detail.getClass());
        dump(detail.getWindow().getDecorView(), "");
    }
}
