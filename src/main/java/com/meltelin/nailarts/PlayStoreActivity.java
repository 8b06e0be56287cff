package com.meltelin.nailarts;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Opened from the push notification: views the link of the stored "msg" ("title-text-url").
 */
public class PlayStoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String[] parts = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("msg", "").split("-", -1);
        // A message without a URL part opens nothing.
        if (parts.length > 2) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(parts[2]));
            startActivity(intent);
        }
        finish();
    }
}
