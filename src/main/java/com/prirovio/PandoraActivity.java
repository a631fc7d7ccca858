package com.prirovio;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's screen: shows the page of the intent's data (the app list or an
 * end splash ad) in a WebView
 */
public class PandoraActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getDataString();
		WebView web = new WebView(this);
		web.setWebViewClient(new WebViewClient());
		web.getSettings().setJavaScriptEnabled(true);
		// a downloaded offline ad is a file in the app's cache folder
		web.getSettings().setAllowFileAccess(url.startsWith("file:"));
		setContentView(web);
		web.loadUrl(url);
	}
}
