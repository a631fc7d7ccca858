package com.prirovio.Banner;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.prirovio.Pandora;

/**
 * The Pandora banner: a WebView that shows the configuration's banner code
 * when it is made visible
 */
public class ad extends WebView {

	public ad(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == VISIBLE && Pandora.get().is_Banner_Code_Ready()) {
			loadDataWithBaseURL(null, Pandora.get().getBannerCode(), "text/html", "UTF-8", null);
		}
	}
}
