package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher: names the book the app reads and its type, opens the book's index and finishes.
 */
public class SplashScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the index starts.
		DataGetSet.setBookName(HeadingListActivity.Book2);
		DataGetSet.setBookType("Demo");
		startActivity(new Intent(this, HeadingListActivity.class));
		// Finished, so Back from the index does not return here.
		finish();
	}
}
