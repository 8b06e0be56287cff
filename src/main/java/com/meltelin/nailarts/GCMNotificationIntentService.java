/*
 * Turns incoming cloud messages into a status-bar notification that opens PlayStoreActivity.
 * onHandleIntent stores the "message" extra in mesg, asks GoogleCloudMessaging for the message
 * type, and calls sendNotification for send-error, deleted and regular messages; other types post
 * nothing. sendNotification splits mesg into title, text and URL, saves the raw text to default
 * preferences under "msg" and posts the notification. The intent is then passed to
 * GcmBroadcastReceiver.completeWakefulIntent.
 */
package com.meltelin.nailarts;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

//Handles the notification shade after the notification is recieved by the broadcast reciever
public class GCMNotificationIntentService extends IntentService {
    // Sets an ID for the notification
    public static final int NOTIFICATION_ID = 1;
    /**
     * State shared by onHandleIntent and sendNotification; each intent overwrites mesg, and
     * sendNotification derives title, notificationMsg and appURL from it.
     */
    private NotificationManager mNotificationManager;
    String title = null;
    String notificationMsg = null;
    String appURL = null;
    NotificationCompat.Builder builder;
    public static final String TAG = "GCMNotificationIntentService";
    Intent in;
    String mesg = null;

    public GCMNotificationIntentService() {
        // IntentService handles queued intents one at a time on a single worker thread with this
        // name.
        super("GcmIntentService");
    }

    //Listen and act for Notification pushes
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        mesg = extras.getString("message");

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);

        Log.e("test recieve", "------------------------------ Catch");

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                sendNotification("Send error: " + mesg);
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                sendNotification("Deleted messages on server: " + mesg);
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {

                Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());
                // A regular push without a "message" extra becomes an empty string, so
                // sendNotification skips posting.
                if (mesg == null) {
                    mesg = "";
                }
                sendNotification(mesg);
                Log.i(TAG, "Received: " + mesg);
            }
        }

        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Builds from the mesg field set in onHandleIntent; when mesg is null or empty, nothing is
     * posted.
     */
    private void sendNotification(String msg) {
        Log.d(TAG, "Preparing to send notification...: " + mesg);
        mNotificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (mesg != null && !mesg.equalsIgnoreCase("")) {

            // Payload format is "title-text-url": a missing text or URL stays null, and a '-'
            // inside the title shifts every field. Example: "Sale-New designs-x" gives title
            // "Sale", text "New designs", URL "x".
            String[] parts = mesg.split("-", -1);
            appURL = parts.length > 2 ? parts[2] : null;
            // commit writes the whole raw payload synchronously, replacing any earlier "msg"
            // value.
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("msg", mesg).commit();
            notificationMsg = parts.length > 1 ? parts[1] : null;
            title = parts[0];

            in = new Intent(this, PlayStoreActivity.class);
            // The intent opening PlayStoreActivity carries no extras; request code 0 and flags 0
            // let later pushes reuse the same PendingIntent.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    in, 0);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setContentText(notificationMsg);

            mBuilder.setContentIntent(contentIntent);
            // A fixed ID makes each new push replace the notification still showing.
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        }
        Log.d(TAG, "Notification sent successfully.");
    }
}
