package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.dalbevia.ahadeth.sahih.bukhari.english.util.IabHelper;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.IabResult;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.Inventory;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.Purchase;

public class RemoveAds extends Activity {
	
	/**
	 * In-memory flag set only by the purchase callback; it is not read back from preferences.
	 */
	Boolean IsItempurchase = false;
	
	 // The helper object
    IabHelper mHelper;
	
	// Debug tag, for logging
    final String TAG = "com.myq.inappbilling";
 // SKU of the remove-ads product
    final String ITEM_SKU = "remove_ads";
    

    
    void complain(String message) {
        Log.e(TAG, "**** IslamicBookStore Error: " + message);
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (mHelper == null || !mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    public void consumeItem() {
        // Requires mHelper to be created by InAppPurchase first; otherwise this throws a
        // NullPointerException.
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }
    
    
    private Boolean LoadBuyStatusPref()
	 {
		   Boolean strSavedMem1 ;
		   Boolean Ipur ;
		   SharedPreferences prefs = getSharedPreferences("InApp_Purchase_Status", 0);
		   // The default is false when no purchase status has ever been saved.
		   strSavedMem1 = prefs.getBoolean("inAppBuyStatus", false);
		   
		   Ipur=strSavedMem1;
		
		   return Ipur;
	 }
    
    private void SaveBuyStatusPref(Boolean buyStatus)
	 {
		   SharedPreferences gameSettings = getSharedPreferences("InApp_Purchase_Status", 0);
		   SharedPreferences.Editor prefEditor = gameSettings.edit();

		   prefEditor.putBoolean("inAppBuyStatus", buyStatus);
		  
		   // commit writes synchronously, so a following LoadBuyStatusPref reads the new value.
		   prefEditor.commit();
		  
	 }
    
    
 // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
            	
            	// Only this failure code counts as ownership; any other failure, including a
            	// cancelled purchase, stores false.
            	if(result.getResponse() == 7) // 7 is ITEM_ALREADY_OWNED
            	{
            		SaveBuyStatusPref(true);
            		IsItempurchase = true;
            	}
            	else{
                SaveBuyStatusPref(false);
                IsItempurchase = false;
            	}
                return;
            }
	             
            // A purchase counts only when it is for this SKU and the response code is 0.
            if ((purchase != null) && (purchase.getSku().equals(ITEM_SKU)) && (result.getResponse() == 0)) 
            {
	            	// This starts an inventory query and then a consume, so a successful consume
	            	// later overwrites the saved true with false.
	            	consumeItem();
	            	IsItempurchase = true;
	            	SaveBuyStatusPref(true);
            }
        }
    };
    
 // Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // Is it a failure?
            if (result.isFailure()) {
                
                // A failed inventory query leaves the saved status unchanged.
                return;
            }

            mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU), mConsumeFinishedListener);
        }
    };
    
 // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            // A successful consume stores false and a failed one stores true, replacing whatever
            // the purchase callback saved.
            if (result.isSuccess()) {
            	
                
                SaveBuyStatusPref(false);
            }
            else {
                
                SaveBuyStatusPref(true);
            }
        }
    };
    
    
    
    
    private void InAppPurchase()
	    {

	    // The public key used to verify purchase signatures
	        String base64EncodedPublicKey =    "<BASE64_ENCODED_PUBLIC_KEY>";


	        // Create the helper, passing it our context and the public key to verify signatures with
	        Log.d(TAG, "Creating IAB helper.");
	        mHelper = new IabHelper(this, base64EncodedPublicKey);

	        // enable debug logging (for a production application, you should set this to false).
	        mHelper.enableDebugLogging(false);

	        // Start setup. This is asynchronous and the specified listener
	        // will be called once setup completes.
	        Log.d(TAG, "Starting setup.");
	        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	            public void onIabSetupFinished(IabResult result) {
	                Log.d(TAG, "Setup finished.");

	                if (!result.isSuccess()) {
	                    complain("Problem setting up in-app billing: " + result);
	                    
	                    return;
	                }

	                Log.d(TAG, "Setup successful. Querying inventory.");

	                
	            }
	        });
	    }
    
    

}
