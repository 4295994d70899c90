/*
 * Activity that shows one transit map in a WebView through the Google Docs viewer. The LINK and
 * TITLE extras from MapItemClickListener supply the document URL and the upper-cased title. Load
 * errors go to WebErrorViewClient and load progress to WebProgressChromeClient2, and the back
 * button finishes the activity.
 */
package com.brimefen;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrelor.utility.DivumActivity;

public class trnsit_map_webView extends DivumActivity {

  WebView webView;
  String  title = "";
  String  link = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.transitmap_webview);
    getSupportActionBar().hide();
    // Both extras must be present; a missing TITLE makes toUpperCase throw.
    Bundle bd = getIntent().getExtras();
    link = bd.getString("LINK");
    title = bd.getString("TITLE");

    TextView txtTitle = (TextView)findViewById(R.id.txtTitle);
    txtTitle.setText(title.toUpperCase());

    Button btnClose = (Button)findViewById(R.id.btnBack);
    btnClose.setOnClickListener(new WebBackClickListener2(this));

    webView = (WebView)findViewById(R.id.mywebview);

    // Failures while applying these settings are ignored, and loading carries on.
    try {
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setBuiltInZoomControls(true);
      webView.setFocusableInTouchMode(true);
    }
    catch (Exception e) {
    }
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebErrorViewClient(this));

    final ProgressBar Pbar;
    Pbar = (ProgressBar)findViewById(R.id.progressbar_Horizontal);
    webView.setWebChromeClient(new WebProgressChromeClient2(this, Pbar));

    // The map link is passed as the viewer's url parameter, so the viewer page fetches and
    // displays the document.
    webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + link);
  }

}
