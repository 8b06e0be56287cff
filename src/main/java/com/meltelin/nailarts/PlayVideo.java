package com.meltelin.nailarts;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Plays the video whose code arrives as the extra "VideoID", through its embed page.
 */
public class PlayVideo extends Activity {

    WebView Video_View;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_video);

        Video_View = (WebView) findViewById(R.id.video_view);
        Video_View.getSettings().setJavaScriptEnabled(true);
        // Keeps the embed page's redirects inside this WebView instead of a browser.
        Video_View.setWebViewClient(new WebViewClient());
        Video_View.loadUrl("http://www.dailymotion.com/embed/video/" + getIntent().getStringExtra("VideoID"));
    }
}
