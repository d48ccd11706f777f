package com.valmeza.jobs.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.guanying.BokeRecEntity;
import com.galtavo.newhouse.entity.guanying.GuanyingVideoEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22: the new-house video channel: category tabs, the city's video makers and their videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoChannelTest extends JobRun {

    @Test
    public void channelShowsCategoriesMakersAndVideosOfTheCity() throws Exception {
        Activity channel = open(route("/new/cms_guanying").withString("city", "bj"));

        String shown = text(channel.getWindow().getDecorView());
        assertTrue(shown, shown.contains("探盘") && shown.contains("看房"));
        List<String> makers = new ArrayList<>();
        for (BokeRecEntity maker : JobRun.<BokeRecEntity>items(channel.findViewById(R.id.rv_top_guanzhu))) {
            makers.add(maker.getAuth_name());
        }
        assertEquals("[李娜, 陈静, 杨帆, 张伟]", makers.toString());
        List<GuanyingVideoEntity> videos = items(channel.findViewById(R.id.rv_video));
        assertEquals(4, videos.size());
        assertEquals("看房视频 1：国贸公寓", videos.get(0).getTitle());
    }
}
