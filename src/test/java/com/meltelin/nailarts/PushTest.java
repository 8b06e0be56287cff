/*
 * Drives a push end to end: the broadcast goes through the manifest's receiver, which starts
 * GCMNotificationIntentService under a wake lock. The service is then run by hand, and the
 * notification's tap intent is built into PlayStoreActivity to see which link it views. The tests
 * check that a "title-text-url" message becomes the title and text, is stored under "msg", and
 * that a later push replaces the single notification. Pushes with no message, or of type "other",
 * post nothing, while the deleted and send-error types still post.
 */
package com.meltelin.nailarts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Broadcasts a push through the manifest's receiver and runs the service that it starts. */
    private void push(Intent extras) {
        // The push action plus the package's category let the manifest's receiver match the
        // broadcast.
        app.sendBroadcast(extras.setAction("com.google.android.c2dm.intent.RECEIVE").addCategory("com.meltelin.nailarts"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GCMNotificationIntentService.class.getName(), started.getComponent().getClassName());
        // The wake lock taken when the service was started must be held while the service is
        // pending and released once onHandleIntent has run.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Running onHandleIntent on the test thread ensures the notification exists before the
        // assertions read it.
        Robolectric.setupService(GCMNotificationIntentService.class).onHandleIntent(started);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    private String openedLink() {
        Notification notification = shadowOf(notifications).getNotification(GCMNotificationIntentService.NOTIFICATION_ID);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PlayStoreActivity.class.getName(), tap.getComponent().getClassName());
        PlayStoreActivity store = Robolectric.buildActivity(PlayStoreActivity.class, tap).setup().get();
        // PlayStoreActivity finishes in onCreate whether or not it opened a link.
        assertTrue(store.isFinishing());
        Intent view = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void pushPostsTheNotificationThatOpensItsLink() {
        String sale = "Sale-New designs-https://example.org/sale";
        push(new Intent().putExtra("message", sale));

        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Sale", shadowOf(notification).getContentTitle());
        assertEquals("New designs", shadowOf(notification).getContentText());
        assertEquals(sale, PreferenceManager.getDefaultSharedPreferences(app).getString("msg", null));
        assertEquals("https://example.org/sale", openedLink());

        push(new Intent().putExtra("message", "Spring-Pastel tips-https://example.org/spring"));
        // The second push reuses id 1, so it replaces the first notification instead of adding
        // one.
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("Spring", shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle());
        assertEquals("https://example.org/spring", openedLink());
    }

    @Test
    public void messageTypesAndEmptyMessage() {
        push(new Intent().putExtra("from", "server"));
        assertEquals(0, shadowOf(notifications).size());

        push(new Intent().putExtra("message_type", "other").putExtra("message", "A-B-https://example.org/a"));
        assertEquals(0, shadowOf(notifications).size());

        // "Hello" splits into one part, below the three PlayStoreActivity needs, so tapping
        // finishes without starting any activity.
        push(new Intent().putExtra("message", "Hello"));
        Notification hello = shadowOf(notifications).getNotification(1);
        assertEquals("Hello", shadowOf(hello).getContentTitle());
        PlayStoreActivity store = Robolectric.buildActivity(PlayStoreActivity.class,
                shadowOf(hello.contentIntent).getSavedIntent()).setup().get();
        assertTrue(store.isFinishing());
        assertNull(shadowOf(store).getNextStartedActivity());

        for (String type : new String[] {"deleted_messages", "send_error"}) {
            // Clearing first makes the notification at id 1 come from this push, not from the
            // previous pass.
            notifications.cancelAll();
            push(new Intent().putExtra("message_type", type).putExtra("message", "Old-Gone-https://example.org/old"));
            assertEquals("Old", shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle());
        }
    }
}
