/*
 * Shows the chapter list of the current book, read through JBKBookReader, and scrolls to the last
 * chapter opened, whose title and position are kept in SharedPreferences under the book's name.
 * Tapping a chapter opens NewDataShow or SectionListActivity, depending on the book type the
 * reader reports. A slide-in side menu, toggled by the title button, leads to settings, rating,
 * sharing and search. The flag field tracks whether that menu is open, and onPause closes it.
 * Theme, font size and bookmark are reread and the adapter rebuilt by refreshListTheme on create
 * and on restart; billing setup starts in onCreate, and the billing listeners record a buy status
 * in preferences.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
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

/**
 * One onClick switch on the view id serves every side-menu entry and both title buttons, because
 * the activity itself is registered as their click listener.
 */
public class HeadingListActivity extends Activity implements View.OnClickListener{
	
	ArrayList<String> dataList;
	/**
	 * Static, so every instance shares one value; each onCreate overwrites it with the name the
	 * reader reports.
	 */
	static public String book_name;
	ArrayList<String> values;
	
	int index;

	int str2;
	
	Handler mHandler;

	private Context mContext;
	
	String BookNameJbk;
	
	public static String Book1;
	public static String Book2 = "sahih_muslim.jbk";	
	
	/**
	 * Compared with "Demo" in onCreate to decide whether the demo chapter limit is computed.
	 */
	public static String bookCategory;
	/**
	 * Book type from the reader; 0 sends a tapped chapter straight to NewDataShow, any other value
	 * goes through SectionListActivity.
	 */
	int bookType;
	int demoChptr;
	RelativeLayout layoutHeadingList;
	TextView bookName_textview;
	ListView mList;
	JBKBookReader reader;
	ArrayList<Integer> secList;
	
	/**
	 * Set to the tapped chapter title just before SectionListActivity is started, and also sent as
	 * the "headings" extra.
	 */
	public static String heading;
	public static String str;
	
	private RelativeLayout menuView;
	
	private RelativeLayout layoutQuran;
	private RelativeLayout layoutPrayer;
	private RelativeLayout layoutsettings;
	private RelativeLayout layoutTafseer;
	private RelativeLayout layoutIslanicSMS;
	private RelativeLayout layoutRemoveAd;
	private RelativeLayout imgShare;
	private RelativeLayout imgRate;
	private RelativeLayout imgMore;

	private Button setting_btn;

	private Button search_btn;
	
	/**
	 * True while the side menu is visible; every menu action and onPause reset it to false when
	 * they hide the menu.
	 */
	Boolean flag = false;
	/**
	 * Starts false, so the check at the end of onCreate always starts billing setup for a new
	 * instance.
	 */
	Boolean IsItempurchase = false;
	ArrayList<String> SectionName;
	
	static final int RC_REQUEST = 10001;
	private static Boolean iabhelper_setup = true;
	final String TAG = "com.example.inappbilling";
	/**
	 * Product id compared against a finished purchase and used to look that purchase up in the
	 * queried inventory.
	 */
	final String ITEM_SKU = "remove_ads";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.headinglistscreen);
		
		adView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		
		// Book name and type must be read before the reader is built, since the reader and every
		// per-book preference key depend on the book name.
		Book1 = DataGetSet.getBookName();		
		bookCategory = DataGetSet.getBookType();
		
		reader = new JBKBookReader(this, Book1);
		mContext = this;
		
		mList = (ListView)findViewById(R.id.mListview);
		bookName_textview = (TextView) findViewById(R.id.mbookName);
		layoutHeadingList = (RelativeLayout) findViewById(R.id.layoutHeadingList);
		setting_btn = (Button) findViewById(R.id.title_menu);
		
		menuView = (RelativeLayout) findViewById(R.id.leftMenuOptions);
		imgRate = (RelativeLayout) findViewById(R.id.layoutRateUs);
		imgShare = (RelativeLayout) findViewById(R.id.layoutShare);
		layoutsettings = (RelativeLayout) findViewById(R.id.layoutSettings);
		search_btn = (Button) findViewById(R.id.search);
		
		imgRate.setOnClickListener(this);
		imgShare.setOnClickListener(this);
		layoutsettings.setOnClickListener(this);
		setting_btn.setOnClickListener(this);
		search_btn.setOnClickListener(this);
		
		mHandler = new Handler();
		
		// The "DontShow" preference defaults to 1 when absent, so the hint flag is cleared unless
		// another value was saved earlier.
		if (BookDataGetSet.isHintFlag()) {
			int dontShowDialog = LoadPrefForDontShow("DontShow");
			if (dontShowDialog==1) {

				BookDataGetSet.setHintFlag(false);
			}			
		}

		
		book_name = reader.getBookName();
		bookType = reader.getBookType();
		
		// Publishes the reader's book type in the shared holder so later screens can read it.
		BookDataGetSet.setBookType(bookType); 
		
		bookName_textview.setText(book_name);
		
		Typeface tf = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");
		
		
		bookName_textview.setTextSize(31);
		
		bookName_textview.setTypeface(tf);
		bookName_textview.setPadding(10, 10, 10, 10);
		
		values = reader.getChaptersName();
		
		String shPref = LoadThemePref("theme");	 
		int fontSize = LoadPrefForFont("Font");	

		String bookMark = LoadBookMarkPref();
		Log.e("bookMark", "bookMarkHeading" +bookMark);

		int book_mark_position = LoadPrefForPosition();
		
		// The values null check comes first so size() is never called on a null list. For example,
		// 47 chapters gives 47 × 0.3 = 14.1, truncated to 14 open chapters.
		if (values != null && bookCategory.equals("Demo")) {
			int chpsize = values.size();
			demoChptr = (int) (chpsize*0.3);
			BookDataGetSet.setDemoChptr(demoChptr);
			Log.d("Demo Book", "File Chapters."+chpsize+"and open chptrs"+demoChptr);
		}
		
		if (values!= null) {

			MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(this,	values, shPref, fontSize, bookMark,"Heading");

			mList.setAdapter(adapter);
			// Scrolls to the saved position; with nothing saved yet this is 0, the first chapter.
			mList.setSelection(book_mark_position);
		} else {

			// With no chapter list the ListView stays without an adapter and only this toast
			// appears.
			Toast.makeText(getApplicationContext(), "List is null", Toast.LENGTH_LONG).show();
		}
		
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,final int Position, long id) 
			{				
				// Each tap starts a new thread that saves the bookmark and launches the next
				// screen.
				Thread t = new Thread() {
					public void run() {

						// Navigation state goes into the static BookDataGetSet holder, so
						// NewDataShow gets the whole heading list and its size, not just the
						// extras.
						if (bookType == 0)
						{
							Intent data = new Intent(HeadingListActivity.this,	NewDataShow.class);

							BookDataGetSet.setBook_Name(book_name);
							BookDataGetSet.setCurrSecPos(Position);
							BookDataGetSet.setHeadingListPos(0);
							BookDataGetSet.setSectionListSize(values.size());
							BookDataGetSet.setHeadingList(values);
							//For Book Mark
							SavePrefForBookMark(values.get(Position)); 
							SavePrefForPosition(Position);

							data.putExtra("Book_Name", book_name);
							data.putExtra("currSectPos", Position);

							startActivity(data);
						}
						else
						{	

							// Section names for the tapped chapter are read from the reader and
							// passed on as a string list extra.
							ArrayList<String> list = reader.getSectionName(Position);										
							int dataListPos = Position;

							//For Book Mark
							SavePrefForBookMark(values.get(Position)); 
							SavePrefForPosition(dataListPos);

							heading = values.get(Position);

							Intent data = new Intent(HeadingListActivity.this,SectionListActivity.class);

							data.putExtra("Book_Name", book_name);
							data.putStringArrayListExtra("List", list);
							data.putExtra("DataPosition", dataListPos);
							data.putExtra("headings", heading);

							startActivity(data);
						}

					}// end run

				};

				t.start();			
			}//onItemClick
		}); //mList
		// Rebuilds the adapter just set above from the same preferences and applies the fixed
		// colours and backgrounds.
		refreshListTheme();
		if(IsItempurchase==false)
		{
			InAppPurchase();
		}
	}
	
	IabHelper mHelper;
	AdView adView = null;
	/**
	 * Creates the billing helper and starts its asynchronous setup. A failed setup is only logged
	 * through complain, and a successful one only writes a log line; the buy status is not read
	 * here.
	 */
	private void InAppPurchase(){
		final String base64EncodedPublicKey ="<BASE64_ENCODED_PUBLIC_KEY>";
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(false);
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				Log.d(TAG, "Setup finished.");
				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				} else {
					Log.d(TAG, "Setup successful. Querying inventory.");
				}
			}

		});
	}
	
	void complain(String message) {
		Log.e(TAG, "**** IslamicBookStore Error: " + message);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Hides the menu without an animation, so it is closed when the activity comes back.
		if (flag) {
			menuView.setVisibility(View.GONE);
			flag = false;
		}
		
	}
	
	@Override
	protected void onRestart() {
		// Reapplies theme, font and bookmark on return, so changes made in SettingsMenu show
		// without recreating the activity.
		refreshListTheme();
		super.onRestart();
		
	}
	
	//Load Preference
	
	private Boolean LoadBuyStatusPref(){
		SharedPreferences sharedPreferences = getSharedPreferences("InApp_Purchase_Status",Context.MODE_PRIVATE);
		Boolean buyStatus = sharedPreferences.getBoolean("inAppBuyStatus", false);
		return buyStatus ;
	}
	//Save Preference
	private void SaveBuyStatusPref(Boolean buyStatus){
		SharedPreferences gameSettings = getSharedPreferences("InApp_Purchase_Status",Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = gameSettings.edit();
		prefEditor.putBoolean("inAppBuyStatus", buyStatus);
		prefEditor.commit();
	}
	private int LoadPrefForDontShow(String key){
		SharedPreferences sharedPreferences = getSharedPreferences("Data_DontShow",Context.MODE_PRIVATE);
		int dontShowDialog = sharedPreferences.getInt(key, 1);
		return dontShowDialog ;
	}
	
	/**
	 * Shares the "Setting_BookMark_pref" file and key with LoadBookMarkPref; saving again for the
	 * same book overwrites the earlier title.
	 */
	private void SavePrefForBookMark(String str){
		SharedPreferences bookMarkPref = getSharedPreferences("Setting_BookMark_pref",Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = bookMarkPref.edit();
		prefEditor.putString(DataGetSet.getBookName(), str);
		prefEditor.commit();
	}

	/**
	 * Pairs with LoadPrefForPosition through the "Data_Pos" file and the book-name key.
	 */
	private void SavePrefForPosition(int dataPos){
		SharedPreferences listpos = getSharedPreferences("Data_Pos",Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = listpos.edit();
		prefEditor.putInt(DataGetSet.getBookName(), dataPos);
		prefEditor.commit();
	}

	/**
	 * Returns "Day" when no theme has been saved.
	 */
	private String LoadThemePref(String key){
		SharedPreferences sharedPreferences = getSharedPreferences("Setting_Theme_pref",Context.MODE_PRIVATE);
		String theme = sharedPreferences.getString(key, "Day");
		return theme ;
	}

	/**
	 * Returns 24 when no font size has been saved.
	 */
	private int LoadPrefForFont(String key){
		SharedPreferences LoadFontPref = getSharedPreferences("Setting_Font_pref",Context.MODE_PRIVATE);
		int str = LoadFontPref.getInt(key, 24);
		return str ;
	}
	/**
	 * Returns an empty string when this book has no bookmark yet.
	 */
	private String LoadBookMarkPref(){
		SharedPreferences BookMarkPref = getSharedPreferences("Setting_BookMark_pref",Context.MODE_PRIVATE);
		String str = BookMarkPref.getString(DataGetSet.getBookName(), "");
		return str ;
	}

	private int LoadPrefForPosition(){
		SharedPreferences listpos = getSharedPreferences("Data_Pos",Context.MODE_PRIVATE);
		int dataPos = listpos.getInt(DataGetSet.getBookName(), 0);
		return dataPos;
	}
	
	/**
	 * Only the theme name and font size reach the adapter; the title, background, divider and
	 * button styling set below are the same for every theme.
	 */
	public void refreshListTheme(){
		
		String shPref = LoadThemePref("theme");	 
		int fontSize = LoadPrefForFont("Font");
		String bookMark = LoadBookMarkPref();

		int book_Mark_position = LoadPrefForPosition();
		mList.invalidate();

		MyPerformanceArrayAdapter adapter = new MyPerformanceArrayAdapter(this,	values, shPref, fontSize, bookMark,"Heading");

		// The adapter is built before this check but attached only when a chapter list exists.
		if (values != null) {
			mList.setAdapter(adapter);
		}

		mList.setSelection(book_Mark_position);

		bookName_textview.setTextColor(Color.WHITE);
		bookName_textview.setBackgroundResource(R.drawable.blackbox);
		layoutHeadingList.setBackgroundResource(R.drawable.graybox11);

		mList.setDivider(new ColorDrawable(Color.parseColor("#202020")));
		mList.setDividerHeight(2);
		
		setting_btn.setBackgroundResource(R.drawable.menu_main);
		search_btn.setBackgroundResource(R.drawable.searchbutton);
	}
	
	@Override
	public void onBackPressed() {
		// Drops the reader reference before finishing, so the activity no longer holds it.
		reader = null;
		finish();
		super.onBackPressed();
	}

	// Click Event 
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutSettings:
			
			// Each side-menu action first closes an open menu with the slide-out animation and
			// clears the flag, then starts its own screen.
			if (flag) {

				Animation myFadeOutAnimation = null;
				myFadeOutAnimation = AnimationUtils.loadAnimation(mContext,R.anim.right_animation_out);

				menuView.setVisibility(View.GONE);
				menuView.startAnimation(myFadeOutAnimation);

				flag = false;
			}
			
			Intent setting = new Intent(mContext,SettingsMenu.class);
			startActivity(setting);
			
			break;
		case R.id.layoutRateUs:
				
			if (flag) {
				Animation myFadeOutAnimation = null;
				myFadeOutAnimation = AnimationUtils.loadAnimation(HeadingListActivity.this, R.anim.right_animation_out);

				menuView.setVisibility(View.GONE);
				menuView.startAnimation(myFadeOutAnimation);
				flag = false;
			}
			
			// Opens the app's store page through an ACTION_VIEW intent on a web URL.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.dalbevia.ahadeth.sahih.bukhari.english"));
			startActivity(browserIntent);
			break;
		case R.id.layoutShare:
			
			if (flag) {

				Animation myFadeOutAnimation = null;
				myFadeOutAnimation = AnimationUtils.loadAnimation(HeadingListActivity.this, R.anim.right_animation_out);

				menuView.setVisibility(View.GONE);
				menuView.startAnimation(myFadeOutAnimation);

				flag = false;
			}
			// Sends a plain-text message with a subject through the system chooser, so the user
			// picks the target app.
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT,"Complete Sahih Bukhari English Free eBook App: https://play.google.com/store/apps/details?id=com.dalbevia.ahadeth.sahih.bukhari.english");
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Try New Islamic App");
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			
			break;

		case R.id.search:
			Intent searchIntent = new Intent(HeadingListActivity.this,SearchMain.class);
			startActivity(searchIntent);
			break;
		
		// Toggles the menu. When opening it, bringToFront makes it draw above the chapter list.
		case R.id.title_menu:
			
			if (flag) {
				Animation myFadeOutAnimation = null;
				myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);

				menuView.setVisibility(View.GONE);
				menuView.startAnimation(myFadeOutAnimation);
				flag = false;

			} else {

				Animation myFadeInAnimation = null;
				myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.right_animation_in);
				menuView.setVisibility(View.VISIBLE);
				menuView.startAnimation(myFadeInAnimation);
				menuView.bringToFront();
				flag = true;
			}
			break;
		default:
			break;
		}
	} 
	
	/**
	 * Opens the installed app for the given package through its launch intent. If that package has
	 * no launch intent, it opens the store page built from the same package name instead; both
	 * paths add FLAG_ACTIVITY_NEW_TASK.
	 */
	public void StartMyQalamApp(String pakage_name){

		Intent myQalamApp =	getPackageManager().getLaunchIntentForPackage(pakage_name);
		if (myQalamApp != null) {
			myQalamApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(myQalamApp);
		} else{
			Intent MyWishingCard = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+pakage_name));
			MyWishingCard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(MyWishingCard);
		}
	}
	
	/**
	 * A failed result with response 7 or 0 still records a purchase and destroys the ad; any other
	 * failure saves false. Each failure returns before the SKU check.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {	
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
		{
			if (result.isFailure()) {
				if (result.getResponse() == 7 || result.getResponse() == 0) {
					SaveBuyStatusPref(true);
					IsItempurchase = true;
					adView.destroy();
				} else {
					SaveBuyStatusPref(false);
					IsItempurchase = false;
				}
				return;
			}

			else if (purchase != null && ITEM_SKU.equals(purchase.getSku())) {				
				consumeItem();
				IsItempurchase = true;
				SaveBuyStatusPref(true);				
				adView.destroy();
			}

		}
	};
	
	/**
	 * Reports true whenever the system returns any active network info and false when it returns
	 * null; the info's connection state is not checked.
	 */
	private boolean isNetworkConnected() {
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo ni = cm.getActiveNetworkInfo();
	    if (ni == null) {
	         //There are no active networks.
	         return false;
	    } else
	         return true;
	}
	
	/**
	 * First step of the chain: queryInventoryAsync reports to mReceivedInventoryListener, which
	 * calls consumeAsync, whose result reaches mConsumeFinishedListener.
	 */
	public void consumeItem() {
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
	}
	
	
	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() 
	{
		public void onQueryInventoryFinished(IabResult result,Inventory inventory) 
		{

			// Only a successful query leads to consuming the ITEM_SKU purchase; a failed query
			// ends the chain without changing the saved status.
			if (!result.isFailure()) {
				mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU),	mConsumeFinishedListener);
			}
		}
	};
	
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() 
	{
		public void onConsumeFinished(Purchase purchase, IabResult result) 
		{

			// After a successful consume the saved status becomes false; it stays true only when
			// consumption fails.
			if (result.isSuccess()) {
				SaveBuyStatusPref(false);
			} else {
				SaveBuyStatusPref(true);
			}
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the ad and the billing helper; mHelper is nulled so the helper is not disposed
		// twice.
		adView.destroy();
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The billing helper sees every activity result first; only results it does not handle
		// reach the default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
