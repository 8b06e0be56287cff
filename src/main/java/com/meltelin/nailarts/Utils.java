/*
 * Wraps a Context to report whether a network is connected and to show a one-button message dialog
 * titled with the app's name.
 */
package com.meltelin.nailarts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check and message dialog for the list screen.
 */
public class Utils {

    private Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null, which counts as offline; so
        // does a network that exists but is not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void alertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.app_name));
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancelling only dismisses the dialog; nothing else happens on OK.
                dialog.cancel();
            }
        });
        builder.create().show();
    }
}
