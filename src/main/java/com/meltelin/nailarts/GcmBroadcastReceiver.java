package com.meltelin.nailarts;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the push and hands it to GCMNotificationIntentService, holding a wake lock until the
 * service completes it.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        startWakefulService(context, intent.setClass(context, GCMNotificationIntentService.class));
    }
}
