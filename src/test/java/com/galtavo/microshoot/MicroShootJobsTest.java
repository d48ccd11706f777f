/*
 * Robolectric journey test that opens the borough list from home and then one borough's detail.
 * The first shoot tap must lead to login. After login, publish runs the record, preview and submit
 * flow for two different boroughs. Permissions are granted only during the first run, and the test
 * then checks the records written under published_videos.
 */
package com.galtavo.microshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zhuge.secondhouse.HouseJobTest;
import com.zhuge.secondhouse.borough.activity.boroughdetali.BoroughDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Record a short video of a borough and publish it. */
@RunWith(RobolectricTestRunner.class)
public class MicroShootJobsTest extends HouseJobTest {

    /** From a borough's detail (log-in asked first): record, preview with the server's categories, publish; the server keeps both videos. */
    @Test
    public void recordedVideosOfTwoBoroughsArePublished() throws Exception {
        Activity boroughs = fromHome("小区找房");
        RecyclerView list = boroughs.findViewById(R.id.rv_houselist);
        Activity detail = borough(list, 1);
        // The screen this tap starts is shown; the next intent it starts must be the login screen,
        // before any recording.
        tap(detail, R.id.tv_shoot_video);
        show(nextIntent());
        assertTrue(nextIntent().getComponent().getClassName().endsWith("LoginActivity"));
        login();
        publish(detail, "望京花园南门实拍", "小区视频", true);
        // asked is false here because the permissions allow() granted on the shadow application
        // stay granted for the rest of the test.
        publish(borough(list, 2), "国贸公寓两居", "房源视频", false);
        List<String> kept = new ArrayList<>();
        for (JsonObject v : written("published_videos")) {
            // Each record is flattened into one string, so a single list comparison checks order
            // and every field at once.
            kept.add(v.get("borough_id").getAsString() + " " + v.get("borough_name").getAsString() + " " + v.get("title").getAsString()
                    + " " + v.get("category").getAsString() + " " + v.get("video").getAsString().endsWith(".mp4")
                    + " " + v.get("image").getAsString().endsWith(".png!original.jpg") + " " + v.get("latitude").getAsString());
        }
        // This expects 小区视频 stored as category 1 and 房源视频 as 2, with both records at latitude
        // 39.9087.
        assertEquals(List.of("2001 望京花园 望京花园南门实拍 1 true true 39.9087", "2002 国贸公寓 国贸公寓两居 2 true true 39.9087"), kept);
    }

    /** 拍小区 ▸ 拍摄视频 (camera, microphone, storage allowed when asked) ▸ record 6 s ▸ done ▸ location allowed ▸ title, category ▸ 发布. */
    private void publish(Activity detail, String title, String category, boolean asked) throws Exception {
        tap(detail, R.id.tv_shoot_video);
        Activity home = next();
        tap(home, R.id.tv_input_video);
        if (asked) {
            allow(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
        Activity record = next();
        // Two taps on the record button start and stop the recording, with settle() running in
        // between; iv_merge_video then opens the preview.
        tap(record, R.id.btn_record);
        settle();
        tap(record, R.id.btn_record);
        tap(record, R.id.iv_merge_video);
        Activity shown = next();
        if (asked) {
            allow(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        type(shown, R.id.et_title, title);
        tap(shown, R.id.tv_category);
        // The category picker is a dialog, so its radio button is looked up by text in the latest
        // dialog's window.
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap((RadioButton) find(pop, category));
        tap(pop, "确定");
        tap(shown, R.id.tv_submit);
        // A finished preview screen is the sign that 发布 went through.
        assertTrue(shown.isFinishing());
    }

    /** The permission screen the app's request opened (AndPermission's bridge) asks for these; the user allows them. */
    private static void allow(String... permissions) throws InterruptedException {
        Activity bridge = next();
        ShadowActivity.PermissionsRequest request = shadowOf(bridge).getLastRequestedPermission();
        // The requested permissions must match both in content and in order.
        assertEquals(List.of(permissions), List.of(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        // A new int array is all zeros, and 0 equals PackageManager.PERMISSION_GRANTED. The test
        // delivers this result to the bridge by hand.
        int[] granted = new int[permissions.length];
        bridge.onRequestPermissionsResult(request.requestCode, permissions, granted);
        settle();
    }

    /** A touch on a borough row (the list takes touches on itself) and the detail it opens. */
    private static Activity borough(RecyclerView list, int position) throws InterruptedException {
        touchList(list, position);
        Activity detail = next();
        // Fails if the touched row opens any screen other than the borough detail.
        assertTrue(detail instanceof BoroughDetailActivity);
        return detail;
    }
}
