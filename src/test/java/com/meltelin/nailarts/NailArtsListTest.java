/*
 * Robolectric tests of the launcher screen. With a network, the adapter holds fifty videos with
 * known first and last rows, and the heading uses the bundled font. Without one, a dialog appears,
 * and the refresh button fills the list once. Back opens an exit dialog whose three buttons stay,
 * open the store page, or finish.
 */
package com.meltelin.nailarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NailArtsListTest {

    /**
     * Binds the row fresh through the adapter instead of reading laid-out children, so any
     * position works even off screen; the result reads as "title / duration".
     */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.video_title)).getText() + " / "
                + ((TextView) row.findViewById(R.id.duration)).getText();
    }

    @Test
    public void listsTheFiftyVideos() throws Exception {
        Activity activity = Launch.start();

        ListView list = (ListView) activity.findViewById(R.id.hairstyle_list);
        assertEquals(50, list.getAdapter().getCount());
        // A one-element array lets the anonymous observer bump a count that the test reads
        // afterwards, since inner classes can capture only effectively final locals.
        final int[] changes = {0};
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        assertEquals("2 Nail Art Tutorials DIY Easy Nails Design Zebra & Pink Filigree / 3:17", row(list, 0));
        assertEquals("Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails / 0:55", row(list, 49));
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "ObelixPro_cyr.ttf"),
                ((TextView) activity.findViewById(R.id.heading)).getTypeface());
        assertNull(ShadowToast.getLatestToast());
        // Rows 0 and 49 were bound through getView above; a data-change notification during
        // binding would have raised the counter.
        assertEquals("binding a row changes no data", 0, changes[0]);
    }

    @Test
    public void withoutNetworkShowsTheDialogAndRefreshFillsTheList() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before start makes the activity launch offline, with no
        // adapter and the no-internet dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = Launch.start();

        ListView list = (ListView) activity.findViewById(R.id.hairstyle_list);
        assertNull(list.getAdapter());
        assertEquals(activity.getString(R.string.noInternetText),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Switching to a connected Wi-Fi network lets the following refresh click find a
        // connection.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.findViewById(R.id.refresh).performClick();
        ListAdapter filled = list.getAdapter();
        assertEquals(50, filled.getCount());

        // A second refresh on a filled list must keep the same adapter instance rather than build
        // a new one.
        activity.findViewById(R.id.refresh).performClick();
        assertSame(filled, list.getAdapter());
    }

    /**
     * Each press opens a fresh exit dialog through back; idling the looper lets the button's
     * handler run before the caller checks the outcome.
     */
    private static void pressInExitDialog(Activity activity, int button) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Activity activity = Launch.start();

        pressInExitDialog(activity, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        // The neutral button opens this package's store page but leaves the activity running.
        pressInExitDialog(activity, DialogInterface.BUTTON_NEUTRAL);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.meltelin.nailarts&hl=en", store.getDataString());
        assertFalse(activity.isFinishing());

        pressInExitDialog(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
