package com.dalbevia.ahadeth.sahih.bukhari.english.util;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the store's in-app billing helper: there is no billing service here. Setup
 * succeeds, the inventory never holds a purchase, and no purchase flow is ever started, so the
 * app stays unpaid.
 */
public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0, "Setup successful (no billing service)"));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		// Calls back at once on the caller's thread, unlike the billing sample's helper, which
		// queries on a background thread.
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory holds no purchase"), new Inventory());
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase, new IabResult(0, "Nothing owned to consume"));
	}

	/** No purchase flow is ever started here, so no result is ever this helper's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}
}
