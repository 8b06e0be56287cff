/*
 * Lazily builds and caches one analytics tracker per TrackerName, so every caller asking for the
 * same name gets the same Tracker, created once for the app's property id.
 */
package com.meltelin.nailarts;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Application that hands out one analytics tracker per TrackerName.
 */
public class GoogleAnalyticsApp extends Application {

    // The app's analytics property id.
    private static final String PROPERTY_ID = "UA-00000000-1";

    public enum TrackerName {
        APP_TRACKER
    }

    HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * Synchronized so that two threads asking at once cannot both miss the map and build two
     * trackers for one name.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(PROPERTY_ID));
        }
        return mTrackers.get(trackerId);
    }
}
