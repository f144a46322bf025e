package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner view: there is no ad network here. It stays hidden until
 * loadAd shows a plain placeholder banner; destroy hides it again.
 */
public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Starts hidden, while the real banner starts visible.
		setVisibility(GONE);
	}

	public void loadAd(AdRequest request) {
		setText("Advertisement");
		setTextColor(Color.BLACK);
		setBackgroundColor(0xFFFFEB3B);
		setPadding(10, 10, 10, 10);
		setVisibility(VISIBLE);
	}

	public void destroy() {
		setText("");
		setVisibility(GONE);
	}
}
