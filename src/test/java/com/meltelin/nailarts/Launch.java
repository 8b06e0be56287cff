/*
 * Robolectric harness that starts the app's launcher activity the way the home screen would, then
 * prints the heading and the title and duration of each laid-out list row. The list and video
 * tests call start so that they begin from this same screen.
 */
package com.meltelin.nailarts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would and prints what its screen shows:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Builds the activity that the manifest's launcher intent names, and lets the main looper settle. */
    static Activity start() throws Exception {
        // The activity is found through the package manager, so it follows whatever the manifest
        // declares as launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> activity = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(activity, launcher).setup().get();
        // Running the queued main-looper tasks lets work posted during setup finish before callers
        // read the views.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    @Test
    public void show() throws Exception {
        Activity activity = start();
        System.out.println(((TextView) activity.findViewById(R.id.heading)).getText());
        ListView list = (ListView) activity.findViewById(R.id.hairstyle_list);
        // getChildCount counts only the rows the ListView has laid out, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.video_title);
            TextView duration = (TextView) list.getChildAt(i).findViewById(R.id.duration);
            System.out.println(title.getText() + " / " + duration.getText());
        }
    }
}
