/*
 * Shows the list of sections for one chapter, taken from the "List" intent extra under a header
 * row with the chapter heading, and styles it from stored font, theme and bookmark preferences.
 * Tapping a section saves it as the bookmark, copies the chapter state into the static setters of
 * BookDataGetSet, then opens NewDataShow, which reads that state. A slide-in side menu is toggled
 * by the shared flag field and leads to settings, rating and sharing. A stored purchase status
 * decides whether ads load and whether billing setup runs. The billing callbacks chain from
 * purchase to inventory query to consume, and each step writes the purchase status back to
 * preferences.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.IabHelper;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.IabResult;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.Inventory;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.Purchase;

import java.util.ArrayList;

public class SectionListActivity extends Activity implements OnClickListener{
	JBKBookReader reader;
	TextView headingTextview;
	ListView mlistview;
	ArrayList<String>  values,sectiondatalist;
	View header;
	TextView bookName_textview;
	private RelativeLayout layoutPrayer,layoutQuran,layoutTafseer,layoutIslanicSMS;
	private RelativeLayout menuView,imgRate,imgShare,layoutsettings,layoutRemoveAds;
	ArrayList<String> dataList;
	/**
	 * True while the side menu is showing: set by the menu button in onClick, and cleared whenever
	 * a menu item, a second button press or onPause hides the menu.
	 */
	Boolean flag =false;
	RelativeLayout sectionList;
	private Context mContext;
	Handler mHandler;
	String heading,book_name;
	/**
	 * Of these, only secListSize and dataListPos are filled in, both in onCreate from the intent,
	 * and they are passed to BookDataGetSet when a section is tapped.
	 */
	int sectionListCurr,headingPosition,secListSize,dataListPos;
	private Button setting_btn;
	
	final String TAG = "com.example.inappbilling";
	final String ITEM_SKU = "android.test.purchased";
	IabHelper mHelper;
	/**
	 * Loaded from preferences at the start of onCreate; it gates ad loading and billing setup, and
	 * the purchase listener updates it.
	 */
	Boolean IsItempurchase = false;
	/**
	 * Stays null when the item is already bought, which is why onDestroy checks it before
	 * destroy().
	 */
	AdView adView = null;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Read before the layout is inflated because the ad branch just below depends on it.
		IsItempurchase=LoadBuyStatusPref();
		
		
		setContentView(R.layout.sectionlistscreen);
		if(!IsItempurchase)
		{
			// Ads
			adView = (AdView)this.findViewById(R.id.adView);
			adView.loadAd(new AdRequest());
		}	
		sectionList=(RelativeLayout)findViewById(R.id.sectionlist);
	     // HeadingListActivity.Book1 is a static field of that activity, read here at creation
	     // time.
	     reader=new JBKBookReader(this,HeadingListActivity.Book1);
	     mContext=this;
	     
	     	mHandler = new Handler();
			mlistview=(ListView)findViewById(R.id.mListview);
			bookName_textview=(TextView)findViewById(R.id.bookName);
			setting_btn=(Button)findViewById(R.id.title_menu);
			
		    menuView = (RelativeLayout) findViewById(R.id.leftMenuOptions);
            
		    
		    imgRate=(RelativeLayout)findViewById(R.id.layoutRateUs);
		    imgShare=(RelativeLayout)findViewById(R.id.layoutShare);
			
			layoutsettings = (RelativeLayout) findViewById(R.id.layoutSettings);
		    
	        imgRate.setOnClickListener(this);
	        imgShare.setOnClickListener(this);
	        
	        layoutsettings.setOnClickListener(this);
	        
         
			
			setting_btn.setOnClickListener(this);
	       
	        // Inflated with no parent so it can be attached later as the ListView header at
	        // position 0.
	        header=getLayoutInflater().inflate(R.layout.listheader,null);
	        headingTextview=(TextView)header.findViewById(R.id.HeadingTextview);
	        
	        // A missing "List" extra leaves values null, so secListSize falls back to 0 and the
	        // null branch further down shows a toast instead of building an adapter.
	        values=getIntent().getStringArrayListExtra("List");
		     secListSize=values == null ? 0 : values.size();
		     // Defaults to 0 when the caller sent no "DataPosition"; the value is only forwarded
		     // to BookDataGetSet on tap.
		     dataListPos=getIntent().getIntExtra("DataPosition",0);
	        heading=getIntent().getStringExtra("headings");
	        book_name=getIntent().getStringExtra("Book_Name");
                headingTextview.setText(heading);
		    bookName_textview.setText(book_name);
	        Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");

	        headingTextview.setTypeface(tf);
		    // Padding is in pixels: 40 on top, 10 right and bottom, none on the left.
		    headingTextview.setPadding(0, 40, 10, 10);
	        headingTextview.setTextSize(31);
	        
	        Typeface tf1 = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");
    
		    bookName_textview.setPadding(10, 10, 10, 10);
	        bookName_textview.setTypeface(tf1);
	        bookName_textview.setTextSize(31);
	        
	        if(!IsItempurchase)
	        InAppPurchase();
	        
	        // Falls back to 24 when no font size has been saved and "Day" when no theme has been
	        // saved; see LoadPrefForFont and LoadThemePref.
	        int fontSize=LoadPrefForFont("Font");
	        String shPref=LoadThemePref("theme");
	        // The stored bookmark is the text of the last tapped section, and the adapter receives
	        // it so it can treat that row differently.
	        String bookMark=LoadBookMarkPref();
	        Log.e("bookMark", "bookMarkSec"+bookMark);
	        bookName_textview.setTextColor(Color.WHITE);
			bookName_textview.setBackgroundResource(R.drawable.blackbox);
			headingTextview.setBackgroundResource(R.drawable.graybox);
			headingTextview.setTextColor(Color.WHITE);
			header.setBackgroundColor(Color.WHITE);
			header.setBackgroundResource(R.drawable.graybox);
			sectionList.setBackgroundResource(R.drawable.graybox11);
			mlistview.setDivider(new ColorDrawable(0xFF202020));
			mlistview.setDividerHeight(2);
				setting_btn.setBackgroundResource(R.drawable.menu_main);
		
	        // Replaces the fixed size 31 set earlier with the stored font size, so the header uses
	        // 24 until the user changes it.
	        headingTextview.setTextSize(fontSize);
		    if(values==null)
		    {
		    	Toast.makeText(getApplicationContext(), "Your list is null", Toast.LENGTH_LONG).show();
		    }
		    
		    else
		    {	    
		    	
		    	MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(this,values,shPref,fontSize,bookMark,"Section");
			    // The header is added before setAdapter because older ListView versions reject
			    // addHeaderView once an adapter is set; it shifts every row index up by one.
			    mlistview.addHeaderView(header);
		    	mlistview.setAdapter(adapter);
		    	
		    	mlistview.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, final int Position, long id) {

					// position 0 is the list header
					if (Position != 0 )
					{

					// The bookmark write, the static state setup and the activity launch all run
					// on this new thread rather than on the click callback's thread.
					Thread thread = new Thread() {
						
						 @Override
						 public void run() {

		                      // Subtracts 1 because of the header row: tapping list position 3
		                      // bookmarks and opens values.get(2).
		                      SavePrefForBookMark(values.get(Position-1));
		                      
		                      BookDataGetSet.setChpHeading(heading);
		                      BookDataGetSet.setBook_Name(book_name);
		                      // Together, the calls in this block give NewDataShow the chapter
		                      // heading, the book name, the tapped index, the chapter's list
		                      // position, the list size and the whole section list.
		                      BookDataGetSet.setCurrSecPos(Position-1);
		                      BookDataGetSet.setHeadingListPos(dataListPos);
		                      BookDataGetSet.setSectionListSize(secListSize);
		                      BookDataGetSet.setHeadingList(values);
	                          Intent i = new Intent(SectionListActivity.this,NewDataShow.class);
	                          startActivity(i);
						}
					};
					thread.start();
					}			    	
				}  	
        });
	    	
		    }

		
		    
		    }

	
	
   /**
    * Closes the side menu without animation so it is not still open when the user returns.
    */
   @Override
  protected void onPause() {
	
	super.onPause();
	
				if (flag) 
				{
					menuView.setVisibility(View.GONE);
					flag = false;
					
				}		
    }
	
   /**
    * Runs when the user comes back from another screen, such as settings, so that font, theme and
    * bookmark changes made there show up. The adapter is rebuilt, and billing setup runs again
    * with a new helper.
    */
   @Override
	protected void onRestart() {
	   // refreshListTheme calls setAdapter again, and the header added in onCreate stays in place.
	   refreshListTheme();
	   if(!IsItempurchase)
	   InAppPurchase();
	   String shPref=LoadThemePref("theme");
	   int fontSize=LoadPrefForFont("Font");
	   bookName_textview.setTextColor(Color.WHITE);
	   bookName_textview.setBackgroundResource(R.drawable.blackbox);
	   headingTextview.setBackgroundResource(R.drawable.graybox);
	   headingTextview.setTextColor(Color.WHITE);
	   header.setBackgroundColor(Color.BLACK);
	   header.setBackgroundResource(R.drawable.graybox);
		sectionList.setBackgroundResource(R.drawable.graybox11);
		mlistview.setDivider(new ColorDrawable(0xFF202020));
		mlistview.setDividerHeight(2);
		headingTextview.setTextSize(fontSize);
	   super.onRestart();
   }
	
	/**
	 * Creates an IabHelper with the app key and starts its asynchronous setup. The setup callback
	 * only logs: success queries nothing further here, and failure goes to complain.
	 */
	private void InAppPurchase() {
		
		String base64EncodedPublicKey = "<BASE64_ENCODED_PUBLIC_KEY>";

		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);
		 Log.d(TAG, "Starting setup.");
         mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
             public void onIabSetupFinished(IabResult result) {
                 Log.d(TAG, "Setup finished.");

                 if (!result.isSuccess()) {
                     // Oh noes, there was a problem.
                     complain("Problem setting up in-app billing: " + result);
                     return;
                 } else {
                	 Log.d(TAG, "Setup successful. Querying inventory.");
                 }
             }
         });
         		
	}
	
	/**
	 * Only writes to the error log; the user is not shown anything.
	 */
	void complain(String message) {
		Log.e(TAG, "**** IslamicBookStore Error: " + message);
	}
	
	/**
	 * Reads from its own "Setting_Font_pref" file under the given key, with 24 as the default.
	 */
	private int LoadPrefForFont(String key) {
		
		  
		  SharedPreferences prefs=getSharedPreferences("Setting_Font_pref", Context.MODE_PRIVATE);
		  int fontSize = prefs.getInt(key,24);

		  return fontSize;
		 }
	
	/**
	 * Reads from "Setting_Theme_pref" under the given key, with "Day" as the default.
	 */
	private String LoadThemePref(String key) {
		
		  
		  SharedPreferences prefs=getSharedPreferences("Setting_Theme_pref", Context.MODE_PRIVATE);
		  String theme = prefs.getString(key,"Day");

		  return theme;
		 }


		    /**
		     * Handles the menu button and the three side-menu rows. Each row hides the open menu
		     * with the slide-out animation before starting its own activity.
		     */
		    @Override
		    public void onClick(View v) {
		        switch (v.getId()) 
		        {

		        case R.id.title_menu:
		            // The same button opens the menu when flag is false and closes it when true.
		            // bringToFront keeps the menu above the list while it is shown.
		            if (flag == false) 
		            {
		                Animation a = AnimationUtils.loadAnimation(this, R.anim.right_animation_in);
		                menuView.setVisibility(View.VISIBLE);
		                menuView.startAnimation(a);
		                menuView.bringToFront();                
		                flag = true;
		            } 
		            else 
		            {
		                Animation a = AnimationUtils.loadAnimation(this,R.anim.right_animation_out);
		                menuView.setVisibility(View.GONE);
		                menuView.startAnimation(a);
		                flag = false;
		            }
		            break;
		       
		      
		   	 // Uses mContext, which is this activity, so it behaves the same as the this-based
		   	 // calls in the other cases.
		   	 case R.id.layoutSettings:
		   		if (flag)
		           {
		               Animation a = AnimationUtils.loadAnimation(mContext,R.anim.right_animation_out);
		               menuView.setVisibility(View.GONE);
		               menuView.startAnimation(a);
		               flag = false;
		           }
		   		Intent i=new Intent(mContext,SettingsMenu.class);
		   		startActivity(i);
		   		break;
		        // Opens the app's store page in whatever app handles ACTION_VIEW for that URL.
		        case R.id.layoutRateUs:
		        	if (flag)
		            {
		                Animation a = AnimationUtils.loadAnimation(this,R.anim.right_animation_out);
		                menuView.setVisibility(View.GONE);
		                menuView.startAnimation(a);
		                flag = false;
		            }
		        	
		        	Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalbevia.ahadeth.sahih.bukhari.english"));
                    startActivity(browserIntent);
			        break;
		        case R.id.layoutShare:
		        	  if (flag)
		                {
		                    Animation a = AnimationUtils.loadAnimation(this,R.anim.right_animation_out);
		                    menuView.setVisibility(View.GONE);
		                    menuView.startAnimation(a);
		                    flag = false;
		                }
		        	  
		        	  // Builds a plain-text ACTION_SEND and wraps it in a chooser, so the user
		        	  // picks the target app each time.
		        	  Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent
								.putExtra(
										Intent.EXTRA_TEXT,
										"Complete Sahih Bukhari English Free eBook App: https://play.google.com/store/apps/details?id=com.dalbevia.ahadeth.sahih.bukhari.english");
						sendIntent.setType("text/plain");
						sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
						startActivity(Intent.createChooser(sendIntent, "Share via"));
						break;
		        
		        }
		    }
    
		    /**
		     * Launches the named package if it is installed. Otherwise it opens that package's
		     * store page. Both intents add FLAG_ACTIVITY_NEW_TASK.
		     */
		    public void StartMyQalamApp(String pakage_name) {
				Intent j = getPackageManager().getLaunchIntentForPackage(pakage_name);
				if (j != null) {
					j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(j);
				}

				else {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pakage_name));
					browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(browserIntent);
				}

			}
		
		    /**
		     * The bookmark is keyed by DataGetSet.getBookName(), so each book keeps its own last
		     * section, and the default is the empty string when none is saved.
		     */
		    private String LoadBookMarkPref()
		 	{
		 	
		 		SharedPreferences bookMarkPref=getSharedPreferences("Setting_BookMarkSection_pref", Context.MODE_PRIVATE);
		 		String bookMark = bookMarkPref.getString((DataGetSet.getBookName()),"");
		 		return bookMark;
		 		
		 	}
		    /**
		     * Uses the same file and key as LoadBookMarkPref. commit writes synchronously, which
		     * is acceptable here because the caller runs on the tap thread.
		     */
		    private void SavePrefForBookMark(String value)
			{
				SharedPreferences bookMarkPref =getSharedPreferences("Setting_BookMarkSection_pref", Context.MODE_PRIVATE);
				Editor prefEditor = bookMarkPref.edit();
				
				prefEditor.putString((DataGetSet.getBookName()),value);
				prefEditor.commit();
				
				
				
			}
		/**
		 * Re-reads font, theme and bookmark and builds a new adapter, so the bookmark saved by the
		 * last tap is reflected when the user returns. It sets the section list background to
		 * graybox, and onRestart then sets it to graybox11.
		 */
		public void refreshListTheme()
		{
			int fontSize=LoadPrefForFont("Font");
			String shPref=LoadThemePref("theme");
			String bookMark=LoadBookMarkPref();
			headingTextview=(TextView)header.findViewById(R.id.HeadingTextview);
		    
			headingTextview.setText(heading);
			mlistview.invalidate();
			MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(this,values,shPref,fontSize,bookMark,"Section");
			mlistview.setAdapter(adapter);
			bookName_textview.setTextColor(Color.WHITE);
			bookName_textview.setBackgroundResource(R.drawable.blackbox);
			mlistview.setDivider(new ColorDrawable(0xFF202020));
			mlistview.setDividerHeight(2);
			sectionList.setBackgroundResource(R.drawable.graybox);
			setting_btn.setBackgroundResource(R.drawable.menu_main);
			
			
		}
	/**
	 * Mode 0 is MODE_PRIVATE. The default false means ads and billing setup stay active until a
	 * purchase is recorded.
	 */
	private Boolean LoadBuyStatusPref()
	{
	
		SharedPreferences statusBuyPref=getSharedPreferences("InApp_Purchase_Status", 0);
		Boolean Ipur = statusBuyPref.getBoolean("inAppBuyStatus",false);
		return Ipur;
		
	}
	
	/**
	 * Shares the "inAppBuyStatus" key with LoadBuyStatusPref, so a value written here decides the
	 * ad and billing behavior the next time onCreate runs.
	 */
	private void SaveBuyStatusPref(Boolean buyStatus)
	{
		SharedPreferences statusBuyPref =getSharedPreferences("InApp_Purchase_Status", 0);
		Editor prefEditor = statusBuyPref.edit();
		prefEditor.putBoolean("inAppBuyStatus",buyStatus);
		prefEditor.commit();
	}
	/* Network State check method */
	private boolean isNetworkConnected() 
	{
        // Returns true whenever any active network info exists, without checking whether that
        // network is actually connected.
        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
         if (ni == null)
              {
                return false;
              }
         return true;
      }
	
   /**
    * On failure, response codes 7 and 0 both record the item as bought, and any other code records
    * it as not bought. On success, a matching SKU or response 0 records it as bought and starts
    * consumeItem.
    */
   IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener(){
       @Override
       public void onIabPurchaseFinished(IabResult result, Purchase purchase){
    	   
    	  if (result.isFailure()) 
    	  {    		  
    		  if (result.getResponse()==7 || result.getResponse()==0 ) 
    		  {
    			   SaveBuyStatusPref(true);
    			   IsItempurchase=true;
    		  } 
    		  else
    		  {
    			   SaveBuyStatusPref(false);
    			   IsItempurchase=false;
    		  }    		  
    	  }
    	  else if(purchase.getSku().equals(ITEM_SKU) || result.getResponse()==0 )
    	  {	    		  
    		  // Starts the query-then-consume chain, whose consume callback writes the stored
    		  // status again after this method has already set it to true.
    		  consumeItem();
    		  IsItempurchase =true;
    		  SaveBuyStatusPref(true);
    	  } 
    	  
       }
       
   };
   
   /**
    * A failed query is ignored. A successful one consumes the inventory's purchase for ITEM_SKU
    * and passes the outcome to mConsumeFinishedListener.
    */
   IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
       public void onQueryInventoryFinished(IabResult result, Inventory inv) 
       {

          if (result.isFailure()) 
          {          
          }
       
          else 
          {
             mHelper.consumeAsync(inv.getPurchase(ITEM_SKU), mConsumeFinishedListener);
          }
       }
  };

  
  /**
   * Stores false when the consume succeeds and true when it fails. Only preferences change here;
   * IsItempurchase is left as it is.
   */
  IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
     public void onConsumeFinished(Purchase purchase, IabResult result) 
     {       
        if (result.isSuccess()) 
        {
             SaveBuyStatusPref(false);
        } 
        else 
        {
             SaveBuyStatusPref(true);
        }
     }
  };
  /**
   * Asynchronous: it returns right away, and the result arrives through
   * mReceivedInventoryListener.
   */
  public void consumeItem() {	   
     mHelper.queryInventoryAsync(mReceivedInventoryListener);
  }
  /**
   * Releases the ad view and the billing helper. Setting mHelper to null drops the disposed
   * helper.
   */
  public void onDestroy() {
      super.onDestroy();
      if (adView != null) adView.destroy();
      if (mHelper != null) mHelper.dispose();
      mHelper = null;
  }
  /**
   * Gives the billing helper the first chance at the result; only results it does not handle reach
   * the default Activity handling.
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      
      if (!mHelper.handleActivityResult(requestCode, resultCode, data))
       {          
           super.onActivityResult(requestCode, resultCode, data);
       }
       
  }

}
