/*
 * Taps list rows 3 and 49 and checks that each tap starts PlayVideo with that row's code in the
 * VideoID extra. It then builds PlayVideo from the started intent to confirm that JavaScript is on
 * and that the loaded embed URL ends with that code.
 */
package com.meltelin.nailarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

    @Test
    public void tappedRowPlaysItsVideo() throws Exception {
        Activity list = Launch.start();
        // Each pair is a row position, as text and parsed below, and the video code expected for
        // that row.
        String[][] taps = {{"3", "x1fqzt4"}, {"49", "x1gdpfe"}};
        for (String[] tap : taps) {
            shadowOf((ListView) list.findViewById(R.id.hairstyle_list)).performItemClick(Integer.parseInt(tap[0]));
            // Taking the next started activity consumes it, so each pass sees only its own tap.
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(PlayVideo.class.getName(), started.getComponent().getClassName());
            assertEquals(tap[1], started.getStringExtra("VideoID"));

            PlayVideo video = Robolectric.buildActivity(PlayVideo.class, started).setup().get();
            WebView page = (WebView) video.findViewById(R.id.video_view);
            assertTrue(page.getSettings().getJavaScriptEnabled());
            assertEquals("http://www.dailymotion.com/embed/video/" + tap[1], shadowOf(page).getLastLoadedUrl());
        }
    }
}
