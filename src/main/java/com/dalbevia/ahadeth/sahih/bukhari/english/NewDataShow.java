/*
 * Shows the sections of a book chapter as swipeable full-screen pages, with a slide-in side menu
 * for settings, rating and sharing, and an in-app billing setup. onCreate copies the chapter's
 * headings, section texts, current position and book name out of BookDataGetSet and reads font
 * size and theme from preferences. It then installs MyPagerAdapter on the ViewPager at the saved
 * position. The adapter builds each page from JBKBookReader text cut into TextViews of at most
 * 9000 characters, and setPrimaryItem keeps strCut and chapterHeading on the page in view so the
 * share button sends that page. onRestart re-reads the preferences and rebuilds the adapter so
 * settings changes show on return.
 */
package com.dalbevia.ahadeth.sahih.bukhari.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbevia.ahadeth.sahih.bukhari.english.util.IabHelper;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.IabResult;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.Inventory;
import com.dalbevia.ahadeth.sahih.bukhari.english.util.Purchase;

import java.util.ArrayList;

public class NewDataShow extends Activity implements View.OnClickListener{
	TextView data_textview, headings,bookName;
	String book_name;
	int fontSize;
	String theme;
	/**
	 * Shared by every page: each instantiateItem refills slots from index 0, so the slots point at
	 * the chunk views of the page built most recently, and chageMyTheme styles only those.
	 */
	TextView [] textview;
	/**
	 * Holds the text the share button sends; setPrimaryItem replaces it with the full text of the
	 * page in view, and the chunking loop uses it as scratch while building a page.
	 */
	String strCut = null;
	/**
	 * Size of the textview array, so one page shows at most 40 chunks of 9000 characters, or
	 * 360000 characters in all.
	 */
	int TextNo = 40;
	/**
	 * True while the side menu is shown; every menu action, the menu button and onPause reset it
	 * when they hide the menu.
	 */
	Boolean flag = false;
	
	ArrayList<String> HeadingList = new ArrayList<String>();
	ArrayList<String> SecList = new ArrayList<String>();
	JBKBookReader reader;
	Boolean IsItempurchase = false;
	/**
	 * currPosition follows the selected page so onRestart can bring the rebuilt pager back to it.
	 */
	int currPosition,headingPos,totalSize;
	String chapterHeading;
	private RelativeLayout menuView, imgRate,
		imgShare,layoutIslanicSMS,
		layoutPrayer,layoutQuran,layoutTafseer,
		layoutRemoveAds,
		
			layoutsettings;
	private Button setting_btn, shareButton;
	private ImageView dividerBlack;
	String secHeadings;
	String section_data;
	private Context mContext;
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate; it only reads SharedPreferences and decides at the end of
		// onCreate whether billing setup starts.
		IsItempurchase = LoadBuyStatusPref();
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform rejects the
		// title change.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
	    		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.image_pages);
		
        
        // The reader's getBookType later decides whether pages show whole-chapter text or section
        // text.
        reader = new JBKBookReader(NewDataShow.this,DataGetSet.getBookName());
		bookName = (TextView) findViewById(R.id.bookName);
		headings = (TextView) findViewById(R.id.chapter_heading_btn);
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"Roboto-Medium.ttf");
		headings.setTypeface(tf);
		headings.setPadding(0, 40, 10, 10);
		headings.setTextSize(31);
		
		Typeface tf1 = Typeface.createFromAsset(getAssets(), "Roboto-Medium.ttf");
		bookName.setPadding(10, 10, 10, 10);
		bookName.setTypeface(tf1);
		bookName.setTextSize(31);
		textview= new TextView[TextNo];
		
		shareButton = (Button) findViewById(R.id.sharebutton);
		
		setting_btn = (Button) findViewById(R.id.title_menu);
		menuView = (RelativeLayout) findViewById(R.id.leftMenuOptions);
		
		imgRate = (RelativeLayout) findViewById(R.id.layoutRateUs);
		imgShare = (RelativeLayout) findViewById(R.id.layoutShare);
		layoutsettings = (RelativeLayout) findViewById(R.id.layoutSettings);
		
		imgRate.setOnClickListener(this);
		imgShare.setOnClickListener(this);
		layoutsettings.setOnClickListener(this);
		setting_btn.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		chapterHeading = BookDataGetSet.getChpHeading();
		book_name = BookDataGetSet.getBook_Name();
		currPosition = BookDataGetSet.getCurrSecPos();
		headingPos = BookDataGetSet.getHeadingListPos();
		totalSize = BookDataGetSet.getSectionListSize();
		// instantiateItem indexes HeadingList by pager position, so it needs at least
		// getSectionListSize() entries.
		HeadingList = BookDataGetSet.getHeadingList();
		SecList = BookDataGetSet.getSecDataList();
		mContext = this;
		bookName.setText(book_name);
		// The chapter heading view stays hidden, though chageMyTheme still styles it.
		headings.setVisibility(View.GONE);
		
		fontSize = LoadPrefForFont("Font");
		theme = LoadPrefFortheme("theme");
		changeBackground(theme);
		// The adapter looks up the pager in its field initializer, so it can only be created after
		// setContentView.
		MyPagerAdapter mAdapter = new MyPagerAdapter(this);
		ViewPager myPager = (ViewPager) findViewById(R.id.horizontal_pager);
		myPager.setAdapter(mAdapter);
		// setCurrentItem must follow setAdapter; with no adapter the pager has no pages to move
		// to.
		myPager.setCurrentItem(currPosition);
		myPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
					
					@Override
					public void onPageSelected(int page) {
						currPosition = page;
						if (DataGetSet.getBookType().equals("Demo")) {
							if (page>BookDataGetSet.getDemoChptr()) {
								reader.getBookType();}
						}
						
					}
					
					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}
					
					@Override
					public void onPageScrollStateChanged(int arg0) {
					}
				});
		// Billing is set up only when no purchase has been recorded in preferences.
		if (IsItempurchase == false) {
			InAppPurchase();}
		}
		
		

	@Override
	public void onClick(View v) {
		// Every branch but the menu button first hides an open menu with the slide-out animation
		// and clears flag, so the menu is closed when the next screen returns.
		switch (v.getId()) {
		case R.id.layoutSettings:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.right_animation_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			
			Intent intent = new Intent(mContext, SettingsMenu.class);
			startActivity(intent);
			
			break;
		case R.id.layoutRateUs:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			final String appPackageName = "com.dalbevia.ahadeth.sahih.bukhari.english";
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="+appPackageName));
			startActivity(browserIntent);
			break;
		case R.id.layoutShare:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Complete Sahih Bukhari English Free eBook App: "+"https://play.google.com/store/apps/details?id=com.dalbevia.ahadeth.sahih.bukhari.english");
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Try New Islamic App");     
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			break;
		
		case R.id.title_menu:
		
		// The menu button toggles the side menu, sliding it in or out depending on flag.
		if (!flag) {
			Animation animation = AnimationUtils.loadAnimation(this,
					R.anim.right_animation_in);
			
			menuView.setVisibility(View.VISIBLE);
			menuView.startAnimation(animation);
			// Raises the menu above the pager so the pages do not cover it.
			menuView.bringToFront();
			
			
			flag = true;
		} else {
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
			menuView.setVisibility(View.GONE);
			menuView.startAnimation(animation);
			flag = false;

		}
		break;
		
		case R.id.sharebutton:
			if (flag) {
				Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
				menuView.setVisibility(View.GONE);
				menuView.startAnimation(animation);
				flag = false;
			}
			Intent sendIntent2 = new Intent();
			sendIntent2.setAction(Intent.ACTION_SEND);
			// Message is the chapter heading, a blank line, then the text setPrimaryItem stored
			// for the page in view.
			sendIntent2.putExtra(Intent.EXTRA_TEXT, chapterHeading+"\n"+"\n"+strCut);
			sendIntent2.setType("text/plain");
			sendIntent2.putExtra(android.content.Intent.EXTRA_SUBJECT, book_name);     
			startActivity(Intent.createChooser(sendIntent2, "Share via"));
			break;
		}

		
		
	}

	public void onBackPressed() {
		  
		super.onBackPressed();
	}
	
	
	public class MyPagerAdapter extends PagerAdapter {

		
		TextView secHanding_textview;
		LinearLayout layoutText,headingLayout;
		/**
		 * Looked up once when the adapter is built, from the activity's current content view.
		 */
		final ViewPager viewPager = (ViewPager) findViewById(R.id.horizontal_pager);
		Activity activity;
		
		public MyPagerAdapter(Activity act) {

			activity = act;
		}

		@Override
		public int getCount() {
			
			// Count comes straight from BookDataGetSet rather than the totalSize copied in
			// onCreate.
			return BookDataGetSet.getSectionListSize();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			
			LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each page gets a fresh datascreen layout; the fields below are reassigned on every
			// call and so refer to the newest page.
			View layout = inflater.inflate(R.layout.datascreen, null);
			headingLayout = (LinearLayout) layout.findViewById(R.id.layoutHeading);
			secHanding_textview = (TextView) layout.findViewById(R.id.section_heading_btn);
			data_textview = (TextView) layout.findViewById(R.id.dataTextview);
			layoutText = (LinearLayout) layout.findViewById(R.id.layoutTextView);
			
			// change textfont in section
			Typeface tf = Typeface.createFromAsset(getAssets(),
					"Roboto-Regular.ttf");
			secHanding_textview.setTypeface(tf);
			secHanding_textview.setText(HeadingList.get(position));
			// Book type 0 shows a whole chapter per page, indexed by position; any other type
			// shows section position of the chapter at getHeadingListPos().
			if (reader.getBookType()==0) {
				
				String text = reader.adnangetChapDataforShort(position);
				// Splits the text into TextViews of at most 9000 characters. For 20500 trimmed
				// characters the loop adds views of 9000, 9000 and 2500. It stops when the rest
				// fits in one view or when 40 views are made; text past the 40th chunk is not
				// added. Empty text still adds one empty view.
				int intCutEnd = 9000;
				boolean blnEndOfString = false;
				 int i = 0;
				while (blnEndOfString == false){
				         strCut = text.trim();
				         // get only first intCutEnd characters    
				         if (strCut.length()>intCutEnd){     
				        	 strCut = strCut.substring(0, intCutEnd);
				            
				            textview[i] = new TextView(mContext);
				            textview[i].setText(strCut);
				            layoutText.addView(textview[i]);
				        
				        i++;
				        if(i>=TextNo){
				        	blnEndOfString = true;
				        }else{
				        	blnEndOfString = false;
				        }
				         } else {         
				             // the rest fits in one text view
				         
				        textview[i] = new TextView(mContext);
			            textview[i].setText(strCut);
			            layoutText.addView(textview[i]);
				        blnEndOfString = true;
				        }
				        
				        // The remainder is cut from text.trim() because strCut's length was
				        // measured on the trimmed string, so the offsets line up.
				        if (blnEndOfString == false) {
							// get not copied string with remaing characters
				        	text = text.trim().substring(strCut.length());
				         }
				}
			}else{
				
				// Same chunking as above, applied to the section text of the current chapter.
				String text = reader.adnangetSecData(BookDataGetSet.getHeadingListPos(), position);
				int intCutEnd = 9000;
				boolean blnEndOfString = false;
				 int i = 0;
				while (blnEndOfString == false){
				         strCut = text.trim();
				         // get only first intCutEnd characters    
				         if (strCut.length()>intCutEnd){     
				        	 strCut = strCut.substring(0, intCutEnd);
				            
				            textview[i] = new TextView(mContext);
				            textview[i].setText(strCut);
				            layoutText.addView(textview[i]);
				        
				        i++;
				        if(i>=TextNo){
				        	blnEndOfString = true;
				        }else{
				        	blnEndOfString = false;
				        }
				         } else {         
				             // the rest fits in one text view
				         
				        textview[i] = new TextView(mContext);
			            textview[i].setText(strCut);
			            layoutText.addView(textview[i]);
				        blnEndOfString = true;
				        }
				        
				        if (blnEndOfString == false) {
							// get not copied string with remaing characters
				        	text = text.trim().substring(strCut.length());
				         }
				}
			}
			// Styling runs after the chunk views exist, so the new TextViews get the preferred
			// color and size.
			chageMyTheme(theme,fontSize);
			((ViewPager) container).addView(layout, 0);

			return layout;
		}
		/**
		 * Applies white text on the gray box with the preferred size to the page's views and the
		 * header, with a cyan section heading; the theme argument is not read here.
		 */
		public void chageMyTheme(String theme, int font) {
			data_textview.setTextColor(Color.WHITE);
			data_textview.setBackgroundResource(R.drawable.graybox11);
			data_textview.setTextSize(font);
				// Walks all 40 slots and skips nulls, since a page fills only as many slots as it
				// has chunks.
				for (int i = 0; i < TextNo; i++) {
					if (textview[i]!=null) {
						textview[i].setTextColor(Color.WHITE);
						textview[i].setTextSize(font);
					}
				}
				headings.setTextColor(Color.WHITE);
				headings.setTextSize(font);
				headings.setBackgroundResource(R.drawable.graybox11);
				headingLayout.setBackgroundResource(R.drawable.graybox11);
				secHanding_textview.setTextColor(Color.CYAN);
				secHanding_textview.setTextSize(font);
				secHanding_textview.setBackgroundResource(R.drawable.graybox11);
				
				
			setting_btn.setBackgroundResource(R.drawable.menu_main);
			shareButton.setBackgroundResource(R.drawable.share2);
			bookName.setTextColor(Color.WHITE);
			bookName.setBackgroundResource(R.drawable.blackbox);
			
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		// the share button sends the page being read, not the last page the pager built
		@Override
		public void setPrimaryItem(View container, int position, Object object) {
			// Runs when the pager settles on a page and reloads that page's full trimmed text,
			// unsplit, into strCut. Only type 0 books update chapterHeading; section books keep
			// the heading from onCreate.
			if (reader.getBookType() == 0) {
				chapterHeading = HeadingList.get(position);
				strCut = reader.adnangetChapDataforShort(position).trim();
			} else {
				strCut = reader.adnangetSecData(BookDataGetSet.getHeadingListPos(), position).trim();
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((View) object);
		}

		@Override
		public Parcelable saveState() {
			// Returning null keeps no adapter state across saving.
			return null;
		}
		
		
	/**
	 * "Day", in any case, gives the white background; any other theme ends with a black background
	 * because the second color call replaces the first.
	 */
	public void changeBackground(String theme) {
			
			RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
			if (theme.equalsIgnoreCase("Day")) {
				mainLayout.setBackgroundResource(R.drawable.white_bg);
			} else {
				mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
				mainLayout.setBackgroundColor(Color.BLACK);
			}
		}
		
	/**
	 * Reads a stored brightness, 0 when none is saved.
	 */
	public int LoadPrefForBrightness(String key) {
			int brightness;
			SharedPreferences sharedPreferences = getSharedPreferences(
					"Setting_Brightness_pref", Context.MODE_PRIVATE);
			brightness = sharedPreferences.getInt(key, 0);
			return brightness;

		}
		

	}
		
	/**
	 * 
	 * Implementing In app purchase
	 * 
	 * 
	 */

	final String TAG = "com.example.inappbilling";
	IabHelper mHelper;
	final String ITEM_SKU = "remove_ads";
	static final int RC_REQUEST = 10001;
	/**
	 * On failure, responses 7 and 0 record the item as bought and any other response records it as
	 * not bought. On success, a matching SKU or a response of 0 records it as bought and starts
	 * consumeItem.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

			if (result.isFailure()) {
				if (result.getResponse() == 7 || result.getResponse() == 0)
				{
					SaveBuyStatusPref(true);
					IsItempurchase = true;
				} else {
					SaveBuyStatusPref(false);
					IsItempurchase = false;
				}
			}

			else if (purchase.getSku().equals(ITEM_SKU)
					|| result.getResponse() == 0) {
				consumeItem();
				IsItempurchase = true;
				SaveBuyStatusPref(true);
			}

		}
	};

	/**
	 * Consuming is two asynchronous steps: query the inventory, then consume the remove_ads
	 * purchase from it in mConsumeFinishedListener.
	 */
	public void consumeItem() {
		mHelper.queryInventoryAsync(mReceivedInventoryListener);

	}

	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {

			if (!result.isFailure()) {
				// Runs only when the inventory query succeeds; a failed query leaves the stored
				// status as the purchase listener set it.
				mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU),
						mConsumeFinishedListener);
			}
		}
	};

	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			// A successful consume stores false, so the next onCreate starts billing setup again;
			// a failed consume stores true.
			if (result.isSuccess()) {
				SaveBuyStatusPref(false);

			} else {
				SaveBuyStatusPref(true);
			}
		}
	};

	/**
	 * Creates mHelper and starts setup; a failed setup is only logged, and no purchase flow is
	 * launched from this method.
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
					complain("Problem setting up in-app billing: " + result);
					return;
				} else {
					Log.d(TAG, "Setup successful. Querying inventory.");
				}

			}

			void complain(String message) {
				Log.e(TAG, "**** IslamicBookStore Error: " + message);
			}
		});
	}

	// private function to get font from sharedPreferences
	private int LoadPrefForFont(String key) {
		int font;
		SharedPreferences sharedPreferences = getSharedPreferences(
				"Setting_Font_pref", Context.MODE_PRIVATE);
		// Falls back to size 24 when no font size is saved.
		font = sharedPreferences.getInt(key, 24);
		return font;

	}

	// private function to get theme from sharedPreferences
	private String LoadPrefFortheme(String key) {
		String theme;
		SharedPreferences sharedPreferences = getSharedPreferences(
				"Setting_Theme_pref", Context.MODE_PRIVATE);
		// Falls back to "Day" when no theme is saved, which gives the white background.
		theme = sharedPreferences.getString(key, "Day");
		return theme;

	}

	/**
	 * Launches the named package in a new task if the package manager has a launch intent for it;
	 * otherwise opens its store page in a new task.
	 */
	public void StartMyQalamApp(String pakage_name) {

		Intent intent = getPackageManager().getLaunchIntentForPackage(
				pakage_name);

		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else { // not installed: open its store page
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+pakage_name));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	private Boolean LoadBuyStatusPref() {
		Boolean status;
		SharedPreferences sharedPreferences = getSharedPreferences(
				"InApp_Purchase_Status", Context.MODE_PRIVATE);
		// Falls back to false, so billing setup runs until a purchase is recorded.
		status = sharedPreferences.getBoolean("inAppBuyStatus", false);
		return status;

	}

	private void SaveBuyStatusPref(Boolean buyStatus) {

		SharedPreferences gameSettings = getSharedPreferences(
				"InApp_Purchase_Status", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = gameSettings.edit();
		prefEditor.putBoolean("inAppBuyStatus", buyStatus);
		// commit writes synchronously, so the stored status is current before the next
		// LoadBuyStatusPref.
		prefEditor.commit();

	}

	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getActiveNetworkInfo();
		// Connected means any active network is reported, whatever its state.
		if (ni == null) {
			// There are no active networks.
			return false;
		} else
			return true;
	}

	public void onDestroy() {
		super.onDestroy();

		// mHelper exists only when InAppPurchase ran, so it is released only if set.
		if (mHelper != null)
			mHelper.dispose();
		mHelper = null;
	}
	
	protected void onPause() {
		
		super.onPause();
		// Hides the open menu without animation so it is closed when the activity comes back.
		if (flag) {
			menuView.setVisibility(View.GONE);
			flag = false;
		}
	}

	@Override
	protected void onRestart() {
		// Reloads font and theme so changes made in SettingsMenu show, then rebuilds the adapter
		// at currPosition; any exception from that rebuild is caught and dropped.
		fontSize = LoadPrefForFont("Font");
		theme = LoadPrefFortheme("theme");
		changeBackground(theme);
		ViewPager viewPager = (ViewPager) findViewById(R.id.horizontal_pager);
		
		
		try {
			MyPagerAdapter adapter = new MyPagerAdapter(this);
			viewPager.setAdapter(adapter);
			viewPager.setCurrentItem(currPosition);
        }catch (Exception e) {
        }
		
		super.onRestart();
	}
	  @Override
	  protected void onResume() {
	    super.onResume();
	    
	  }
	  /**
	   * The activity's own copy of the background rule; onCreate and onRestart call this one, with
	   * the same Day-or-black result.
	   */
	  public void changeBackground(String theme) {
			
			RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
			if (theme.equalsIgnoreCase("Day")) {
				mainLayout.setBackgroundResource(R.drawable.white_bg);
			} else {
				mainLayout.setBackgroundColor(Color.rgb(44, 44, 44));
				mainLayout.setBackgroundColor(Color.BLACK);
			}
		}	  
	
	
}
