/*
 * Lists a fixed set of nail-art videos and opens the chosen one in PlayVideo. Four parallel arrays
 * hold each row's title, thumbnail URL, duration and video code, and a row's position indexes all
 * of them. onCreate styles the heading, loads a banner ad and an interstitial ad, and sends an
 * analytics screen view. It then wires the list and the refresh button and calls CheckConnection,
 * which attaches an Adapter only when a network is reported. A tapped row shows the interstitial
 * first when one is loaded and opens the video once the ad closes; otherwise the video opens at
 * once. Back asks before exiting and offers a store rating link.
 */
package com.meltelin.nailarts;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class NailArts_List extends Activity {

    Utils utils;
    ListView Video_list;
    /**
     * Null until CheckConnection finds a network; the refresh button treats null as not loaded yet
     * and retries only then.
     */
    Adapter Video_adapter;
    boolean connectionCheck;
    Button Refresh_Click;
    TextView Heading;
    Context context;
    private InterstitialAd mInterstitialAd;
    /**
     * The row tapped while an interstitial is on screen, read back in onAdClosed to open the right
     * video.
     */
    int videoPosition;

    /**
     * Row titles. Their 50 entries set the adapter's row count, and position n here matches
     * position n in the thumbnail, duration and code arrays below, so entries must be added or
     * removed in all four together. Repeated titles are still separate rows.
     */
    private String[] Video_Title = {"2 Nail Art Tutorials DIY Easy Nails Design Zebra & Pink Filigree", "Fast & easy Nail art tutorial",
            "Zip Nail Art Designs - Nail Polish How To Use Cute Nails Decals Tutorial Video For Beginners DIY", "Cute nail Designs For beginners - easy DIY Video tutorial Polish Design Tutorials",
            "Striping tape nail art tutorial for beginners easy how to do nail art striping tape tutorial video", "Nail Polish Art",
            "NAIL ART Tutorial FACILISSIMA con Cotton Fioc!", "ONE MINUTE NAIL ART tutorial!!! nail design tutorials- easy nail art for short nails- beginners",
            "Pink Tiger nails - glitter nail polish designs animal nail art", "Easy Nail Art \u2013 Easy Nail Designs for beginners",
            "Cute tips - Nail Art Designs How To With Nail designs and Art Design Nail Art About Nails", "Rainbow Nail Tutorial",
            "Easy Nail Art: Polka Dot Nails for Beginners", "Caviar Nails DIY- how to do Caviar nail art at home with 3d cavair beads - easy nail polish designs",
            "Garage Chic - Biker Studded Nails Art Designs Zip Nail Water Decals How To DIY Nail Polish Easy",
            "Cute Santa Toes - Christmas Nail Art Tutorial - Easy Nail Polish Designs for toes Nails Feet nails", "Garage Chic - Biker Studded Nails Art Designs Zip Nail Water Decals How To DIY Nail Polish Easy",
            "Halloween nail art ? Halloween nails polish designs ? 2014 tutorial no nails decals/strips/stickers", "3 Animal Nail Designs - Nail Art Designs How To Nails Polish Design Art Cute Beginners Nails",
            "Puzzle Nails Art Designs - Matte Nail Polish Designs Black And White Short / Long nails How To Do",
            "Sponge Bob - Decals Nail Art Nail Water Decals How To Nail Polish Easy Nail designs cute", "*Filigree valentine nail art design* - Pink & black",
            "Burberry Nail Art Istek Videosu", "Zebra Nails with Polka Dots - Short Nails Nail Art Designs How To and Art Design Nail Art Beginners",
            "Really short nails- nail designs for short nails to do at home- easy nail art for short nails", "Really short nails- nail designs for short nails to do at home- easy nail art for short nails",
            "French tip nail art with dots - nail designs", "Nail Art Tutorial - superwowstyle || Easy Nail Designs",
            "Nail Art Tutorial - superwowstyle || Easy Nail Designs", "Indian Independence Day Nail Art", "Easy Nail Designs For Beginners ? Easy Nail Art Tutorial (Prachi agarwal - superwowstyle)",
            "Nail Art Tutorial - superwowstyle || Easy Nail Designs", "Nail Art Tutorial - superwowstyle || Easy Nail Designs",
            "Cute nail Designs For beginners - easy DIY Video tutorial Polish Design Tutorials", "3 Nail Art Tutorials Easy Nail Art For Beginners Dandelion Nails",
            "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails", "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails",
            "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails", "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails",
            "Nail Art Tutorial - superwowstyle || Easy Nail Designs", "Easy Candy Cane Nails - Flowers and candies ! Cute nail polish Nail Art Designs Ideas DIY Easy Kids",
            "VERY EASY Nail Art Designs How To With Nails Art Design Nail Art Cute Beginners Polish", "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails",
            "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails", "Decals Nail Art Nail Water Decals How To DIY Nail Polish Easy How To With Nail designs cute",
            "Cute nail Designs For beginners - easy DIY Video tutorial Polish Design Tutorials", "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails",
            "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails", "Nail Art Designs How To With Nail designs eASY Art Design Nail Art About Cute Beginners Nails",
            "Nail Art Designs How To With Nail designs and Art Design Nail Art About Cute Beginners Nails"};
    /**
     * Thumbnail URL for each row, handed to AQuery by the adapter; row 0 shows the first URL
     * beside the first title.
     */
    private String[] Video_Image_URL = {"http://s1.dmcdn.net/MsjL3/x120-lzk.jpg", "http://s2.dmcdn.net/Ihs2W/x120-r2n.jpg", "http://s2.dmcdn.net/FC97o/x120-giJ.jpg",
            "http://s2.dmcdn.net/D2SUh/x120-JVP.jpg", "http://s2.dmcdn.net/DwQ99/x120-lLi.jpg", "http://s2.dmcdn.net/Ob_QG/x120-3uB.jpg",
            "http://s2.dmcdn.net/K-UIO/x120-02a.jpg", "http://s1.dmcdn.net/J9oiw/x120--Nx.jpg", "http://s1.dmcdn.net/Fch9e/x120-03c.jpg",
            "http://s2.dmcdn.net/Hc-uQ/x120-Ynr.jpg", "http://s2.dmcdn.net/DvmLF/x120-I9t.jpg", "http://s2.dmcdn.net/IUZz4/x120-dz_.jpg",
            "http://s1.dmcdn.net/nRTY/x120-NYn.jpg", "http://s1.dmcdn.net/D2Ssy/x120-CFF.jpg", "http://s1.dmcdn.net/Du5Rs/x120-mZR.jpg",
            "http://s1.dmcdn.net/Ifaji/x120-bI6.jpg", "http://s1.dmcdn.net/Du5Rs/x120-mZR.jpg", "http://s1.dmcdn.net/HhsEv/x120-ZWC.jpg",
            "http://s1.dmcdn.net/KweJl/x120-eq8.jpg", "http://s1.dmcdn.net/KCM16/x120-ZLs.jpg", "http://s1.dmcdn.net/Du6qW/x120-EjH.jpg",
            "http://s1.dmcdn.net/ByrWG/x120-VDx.jpg", "http://s2.dmcdn.net/CWWDO/x120-JF9.jpg", "http://s2.dmcdn.net/Dyx9V/x120-1jZ.jpg",
            "http://s2.dmcdn.net/D2SJC/x120-5Qj.jpg", "http://s2.dmcdn.net/D2SdN/x120-ip8.jpg", "http://s2.dmcdn.net/FRLbJ/x120-oV2.jpg",
            "http://s2.dmcdn.net/O9Uei/x120-Pkp.jpg", "http://s2.dmcdn.net/O9c2Y/x120-T98.jpg", "http://s1.dmcdn.net/NAXWH/x120-rAJ.jpg",
            "http://s1.dmcdn.net/HkUVx/x120-TS4.jpg", "http://s2.dmcdn.net/PHRIq/x120-iwG.jpg", "http://s2.dmcdn.net/Ovw-s/x120-O_r.jpg",
            "http://s1.dmcdn.net/D5aXZ/x120-uQG.jpg", "http://s1.dmcdn.net/MyBiB/x120-ONf.jpg", "http://s2.dmcdn.net/D3uwe/x120-vAZ.jpg",
            "http://s1.dmcdn.net/D3vRW/x120-FA9.jpg", "http://s1.dmcdn.net/D2PRq/x120-tNh.jpg", "http://s1.dmcdn.net/D3HVT/x120-Qv1.jpg",
            "http://s2.dmcdn.net/O9cAr/x120-7AT.jpg", "http://s2.dmcdn.net/Ifakl/x120-rCY.jpg", "http://s2.dmcdn.net/G6En_/x120-blv.jpg",
            "http://s2.dmcdn.net/D3vK3/x120-wnx.jpg", "http://s2.dmcdn.net/D3up-/x120-Psu.jpg", "http://s1.dmcdn.net/DvmKt/x120-n48.jpg",
            "http://s1.dmcdn.net/D5aSZ/x120-jJy.jpg", "http://s1.dmcdn.net/D3HV1/x120-UJ_.jpg", "http://s2.dmcdn.net/DyC7T/x120-KZS.jpg",
            "http://s1.dmcdn.net/D3ICD/x120-_jo.jpg", "http://s2.dmcdn.net/D3t_F/x120-evr.jpg"};
    /**
     * Display-only duration text for each row; row 0 shows "3:17".
     */
    private String[] Video_Duration = {"3:17","3:57","2:20","0:59","1:37","2:33","2:02","1:12","1:33","2:18","1:25","2:44","2:19",
            "1:45","2:38","1:23","2:38","1:51","3:59","2:01","2:10","3:29","5:17","2:32","0:43","0:49","1:08","2:34","1:48","3:26","2:29","1:03",
            "1:27","1:06","4:07","1:04","1:05","2:39","0:50","1:30","1:33","1:47","0:43","1:31","2:39","0:53","0:42","1:10","1:36","0:55"};
    /**
     * Video identifier for each row, passed to PlayVideo when the row is tapped; rows 14 and 16
     * both carry "x1dc2kh", along with the same title, thumbnail and "2:38" duration.
     */
    private String[] Video_Code = {"x2zrtq9","x2ehzrd","x1ur8si","x1fqzt4","x1djosl","x37weos","x2sb1j9","x2mvo8s","x1yvn0h","x27ne9h",
            "x15xt0i","x2d87ul","xrk35n","x1fr6k9","x1dc2kh","x2ctlyb","x1dc2kh","x283qn8","x2g2f1s","x2mz1zb","x1dc7x1","x11jxir","x146v28",
            "x1eeizb","x1fqzwr","x1fr270","x1xqbja","x3a8zy9","x3a9c90","x31c38e","x28joo7","x398pae","x39ara8","x1h47ou","x302unu",
            "x1gdtuy","x1gdwy7","x1fq1zz","x1g5y4n","x3a9akq","x2ctjw6","x24r4tq","x1gdw9a","x1gdqaq","x1dg6r0","x1h469c","x1g5y5e",
            "x1e0lta","x1g65tu","x1gdpfe"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_nailarts);

        Heading = (TextView) findViewById(R.id.heading);
        Video_list = (ListView) findViewById(R.id.hairstyle_list);
        Refresh_Click = (Button) findViewById(R.id.refresh);

        // The heading font is read from the app's assets, so this file name must match an asset
        // exactly.
        Typeface font = Typeface.createFromAsset(getAssets(), "ObelixPro_cyr.ttf");
        Heading.setTypeface(font);
        context = this;
        // Utils is built with this activity as its context and supplies both the network check and
        // the no-internet alert.
        utils = new Utils(context);

        // The banner ad loads with a default request, independent of the network check below.
        AdView mAdView = (AdView) findViewById(R.id.adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Google Analytic Tracker
        try {
            // The cast requires the Application to be a GoogleAnalyticsApp; that failure or any
            // other from the tracker is shown as a toast and logged, so onCreate carries on.
            Tracker t = ((GoogleAnalyticsApp) getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
            t.setScreenName("NailArts");
            t.send(new HitBuilders.ScreenViewBuilder().build());
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error" + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.v("check", "Error" + e.getMessage());
        }

        // The interstitial is requested once here; its listener opens the stored row's video when
        // the ad is dismissed, so the video still follows the ad.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interestialAD));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                MoveToVideo(videoPosition);
            }
        });

        Video_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Shows a loaded interstitial and defers the video to onAdClosed; with no ad
                // ready, it opens the video straight away. i is the row position and indexes
                // Video_Code directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Assigning after show() is still in time, because onAdClosed arrives through
                    // a later callback after this handler has returned.
                    videoPosition = i;
                } else {
                    MoveToVideo(i);
                }
            }
        });

        Refresh_Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh acts only before the list has been filled; once an adapter exists, taps
                // do nothing.
                if (Video_adapter == null) {
                    CheckConnection();
                }
            }
        });

        // Runs the first check at creation; a failed check leaves the list empty until refresh is
        // tapped.
        CheckConnection();
    }

    /**
     * Fills the list when utils.isNetworkAvailable() returns true, and otherwise shows the
     * no-internet alert through Utils. The progress dialog is shown and dismissed within this same
     * call, around the check. Because refresh calls this only while Video_adapter is null, a new
     * adapter is built at most once after a success.
     */
    private void CheckConnection() {

        ProgressDialog progressDialog = new ProgressDialog(NailArts_List.this);
        progressDialog.setMessage(getResources().getString(R.string.checkConnectionText));
        progressDialog.setCancelable(true);
        progressDialog.show();

        connectionCheck = utils.isNetworkAvailable();
        progressDialog.dismiss();
        if (connectionCheck) {
            Video_adapter = new Adapter(NailArts_List.this, Video_Title, Video_Image_URL, Video_Duration);
            Video_list.setAdapter(Video_adapter);
        } else {
            // No adapter is set here, and that is what lets the refresh button try again.
            utils.alertDialog(getResources().getString(R.string.noInternetText));
        }
    }

    /**
     * Opens the video at a list position, which must be within Video_Code's length.
     */
    private void MoveToVideo(int position) {
        Intent i = new Intent(this, PlayVideo.class);
        // The receiving activity must read the code under the "VideoID" key; tapping row 0 sends
        // "x2zrtq9".
        i.putExtra("VideoID", Video_Code[position]);
        startActivity(i);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with reportActivityStop in onStop, so the analytics library can track when this
        // screen is visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onBackPressed() {

        // Back does not call super, so the activity leaves only through Yes, which calls finish().
        // The other two buttons just close the dialog, and Rate Us first opens the store listing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setIcon(R.drawable.exclamation);
        builder.setMessage("Are you sure you want to exit?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                finish();
            }
        });

        builder.setNeutralButton("Rate Us!", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Yes for GooglePlay
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with an https address lets the system choose an app to show the
                // store listing.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.meltelin.nailarts&hl=en"));
                startActivity(intent);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }
}
