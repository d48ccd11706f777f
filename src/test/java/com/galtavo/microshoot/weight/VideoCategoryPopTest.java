/*
 * Drives the category popup inside a Robolectric activity. Two categories parsed from JSON with
 * Gson are handed to the popup with a listener, and XPopup shows it. The test then presses the
 * confirm view before and after picking a radio button, and checks what the listener received and
 * whether the popup is still showing.
 */
package com.galtavo.microshoot.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.galtavo.microshoot.R;
import com.galtavo.microshoot.bean.VideoCategoryEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zhuge.common.app.BaseApplication;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing a short video's category in the popup the preview screen shows through XPopup. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VideoCategoryPopTest {

    @Test
    public void confirmNeedsAChoiceThenReportsItAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<VideoCategoryEntity> categories = new Gson().fromJson(
                "[{\"id\":\"1\",\"tag\":\"Tour\"},{\"id\":\"2\",\"tag\":\"Area\"}]",
                new TypeToken<List<VideoCategoryEntity>>() { }.getType());
        // A lambda may only capture effectively final locals, so the listener writes into this
        // one-element array's slot instead.
        VideoCategoryEntity[] chosen = {null};
        VideoCategoryPop pop = new VideoCategoryPop(activity);
        pop.setCateList(categories);
        pop.setCheckedListener(item -> chosen[0] = item);
        BasePopupView shown = new XPopup.Builder(activity).asCustom(pop).show();
        // Idling the main looper runs the work queued by show(), so the popup's views exist before
        // the lookups below.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup flex = pop.findViewById(R.id.flex_content);
        // One child per parsed category: two.
        assertEquals(2, flex.getChildCount());
        pop.findViewById(R.id.text_ok).performClick();
        // Confirm with nothing picked reports nothing and leaves the popup open.
        assertNull(chosen[0]);
        assertTrue(shown.isShow());

        // Child index 1 holds the second category, whose id is "2".
        RadioButton second = flex.getChildAt(1).findViewById(R.id.category_content);
        second.performClick();
        pop.findViewById(R.id.text_ok).performClick();
        assertEquals("2", chosen[0].getId());
        // Once a choice is made, confirm both reports it and dismisses the popup.
        assertFalse(shown.isShow());
    }
}
