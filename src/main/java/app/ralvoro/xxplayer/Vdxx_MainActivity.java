/*
 * Hosts the main screen: a toolbar, a navigation drawer and a container whose page fragment
 * changes with the drawer choice. onCreate starts SetupService and shows the videos page. When
 * Vdxx_const.isActive_adMob is set, it also adds a banner, preloads an interstitial and wires a
 * fallback Heli ad dialog. A drawer choice for videos, folder, search or settings first shows a
 * loaded interstitial and records the choice in pendingChoice; onAdClosed then opens that page and
 * requests the next interstitial. Each navigation stores CurrentPageId under PREF_LAST_OPEN_PAGE.
 */
package app.ralvoro.xxplayer;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.ralvoro.xxplayer.app.SettingsActivity;
import app.ralvoro.xxplayer.fragment.MainCategories;
import app.ralvoro.xxplayer.fragment.MainFavorite;
import app.ralvoro.xxplayer.fragment.MainLastView;
import app.ralvoro.xxplayer.fragment.MainSearch;
import app.ralvoro.xxplayer.fragment.MainVideos;
import app.ralvoro.xxplayer.model.Constant;
import app.ralvoro.xxplayer.service.SetupService;
import app.ralvoro.xxplayer.utils.MyUtils;

import com.example.heliinteradlib.HeliAdDialog;
import com.example.heliinteradlib.HeliInitAd;
import com.example.heliinteradlib.InterItems;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Vdxx_MainActivity extends AppCompatActivity implements NavigationDrawerCallbacks {

	public static volatile boolean isPortraitMode;
	public static volatile boolean isSleepMode;
	private Toolbar mToolbar;
	private NavigationDrawerFragment mNavigationDrawerFragment;
	Fragment frag = null;
	private int CurrentPageId;
	private InterstitialAd mInterstitialAd;
	public Context mContext;
	private boolean isExitFirst = true;
    /**
     * Set by onNavigationDrawerItemSelected and read in onAdClosed. Positions 2 and 3 leave it
     * unchanged.
     */
    int pendingChoice;	
	
    private Handler mHandler = new Handler();
	/**
	 * Called once during ad setup and again after each close, because an interstitial that has
	 * been shown must be loaded again before isLoaded returns true.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();
		
		mInterstitialAd.loadAd(adRequest);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vdxx_activity_main_topdrawer);
		mContext = this;

		// Created even when ads are off. In that case no load is ever requested, isLoaded stays
		// false and every drawer choice navigates directly.
		mInterstitialAd = new InterstitialAd(this);
 
		startService(new Intent(Vdxx_MainActivity.this, SetupService.class));

		mToolbar = (Toolbar)findViewById(R.id.toolbar_actionbar);
		
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// Starts on position 0, the all-videos page, which is committed before the drawer is set
		// up.
		CurrentPageId = 0; 
		frag = new MainVideos();
		mToolbar.setTitle("All Video"); 
		changePage(frag);

		isAdLoaded = false;
		hAd = new HeliInitAd(getApplicationContext());
		hAdDialog = new HeliAdDialog(this);
		if(Vdxx_const.isActive_adMob){
			hAd.setHeliInterAdListener(new HeliInitAd.HeliInterAdListener() {
				@Override
				public void onInterAdReady(String msg) {

				}

				@Override
				public void onInterAdLoaded(ArrayList<InterItems> items) {
					// The Heli dialog is shown only when the fallback load returned at least one
					// item.
					if(!items.isEmpty()){
						hAdDialog.showHeliInter();
					}
				}
				@Override
				public void onInterAdError(String error) {

				}
			});
			hAdDialog.setHeliAdDismissListener(new HeliAdDialog.HeliAdDismissListener() {
				@Override
				public void onInterDismiss(String msg) {

				}
			});
		}
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Reads Vdxx_BaseActivity's sleep flag rather than this class's own isSleepMode.
        if (Vdxx_BaseActivity.isSleepMode) {
        	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
		ActionBar actionBar = getActionBar(); 
        if (null != actionBar) {
        	actionBar.hide();

      } 
        	
        // The drawer fragment comes from the framework fragment manager, while pages go through
        // the support manager in changePage. setup binds it to the DrawerLayout and toolbar, and
        // the drawer starts closed.
        mNavigationDrawerFragment =  (NavigationDrawerFragment)getFragmentManager().findFragmentById(R.id.fragment_drawer);
        mNavigationDrawerFragment.setup(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), mToolbar);
		mNavigationDrawerFragment.closeDrawer();

		if (Vdxx_const.isActive_adMob) {
			// Ad setup runs inside try; any exception is caught and dropped, and the activity
			// continues without ads.
			try{
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId(getResources().getString(R.string.admob_banner));
				RelativeLayout topLayout = (RelativeLayout)findViewById(R.id.adView);

				topLayout.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				// The unit id is set here, before the first requestNewInterstitial at the end of
				// this block.
				mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
				mInterstitialAd.setAdListener(new AdListener() {
					// Finishes a deferred drawer choice. pendingChoice tells which one: 1 videos, 2
					// folder, 3 search, 4 settings.
					@Override
					public void onAdClosed() {

						if(pendingChoice==1){
							frag = new MainVideos();
							mToolbar.setTitle("All Video");
						}
						if(pendingChoice==2){
							frag = new MainCategories();
							mToolbar.setTitle("Folder");
						}
						if(pendingChoice==3) {
							frag = new MainSearch();
							mToolbar.setTitle("Search");
						}
						if(pendingChoice==4) {
							startActivity(new Intent(Vdxx_MainActivity.this, SettingsActivity.class));

						}

						// CurrentPageId was already set when the drawer item was chosen, so for
						// settings it stores 5.
						MyUtils.putGlobalPrefInt(Vdxx_MainActivity.this, Constant.PREF_LAST_OPEN_PAGE, CurrentPageId);
						Log.i("onClick ", "menu");
						changePage(frag);
						requestNewInterstitial();

					}

					@Override
					public void onAdFailedToLoad(int errorCode) {

						// When the interstitial fails to load, Heli ads are fetched as a fallback.
						// Their listener shows the dialog if items arrive.
						hAd.HeliLoadAd(getApplicationContext(),"app.ralvoro.xxplayer");
					}
				});
				requestNewInterstitial();

			} catch (Exception e) {

			}

		}
	}

	@Override
	public void onNavigationDrawerItemSelected(int position) {



		 // Positions 0, 1, 4 and 5 go through the interstitial when one is loaded. In that case
		 // frag keeps its earlier value and the new page is built in onAdClosed. Positions 2 and 3
		 // always switch at once.
		 if (position == 0) {
			CurrentPageId = position;
			 pendingChoice = 1;
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();

			}else{
				 frag = new MainVideos();
				 mToolbar.setTitle("All Video");
			 }

		} else if (position == 1) {
			pendingChoice = 2;
			CurrentPageId = position;

			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}else{
				 frag = new MainCategories();
				 mToolbar.setTitle("Folder");
			 }

		} else if (position == 2) {
			CurrentPageId = position;
			frag = new MainLastView();
			 mToolbar.setTitle("Last Watched");

		}  else if (position == 3) {

			CurrentPageId = position;
			frag = new MainFavorite();
			 mToolbar.setTitle("Favorite");

		}  else if (position == 4) {
			 pendingChoice = 3;
			 CurrentPageId = position;
			 if (mInterstitialAd.isLoaded()){
				 mInterstitialAd.show();
			 }else {
				 frag = new MainSearch();
				 mToolbar.setTitle("Search");
			 }
	}
		else if (position == 5) {
			CurrentPageId = position;

		// Unlike the other branches, pendingChoice is set here only when the ad will actually be shown.
		if (mInterstitialAd.isLoaded()) {
			pendingChoice = 4;
			mInterstitialAd.show();
		}else{
			// Settings opens as its own activity, so frag keeps the previous page.
			startActivity(new Intent(Vdxx_MainActivity.this, SettingsActivity.class));
			 }
		} 
 
		// A position outside 0 to 5 leaves CurrentPageId unchanged, so the previous page id is
		// stored again.
		MyUtils.putGlobalPrefInt(this, Constant.PREF_LAST_OPEN_PAGE, CurrentPageId);
		Log.i("onClick ", "menu");
		changePage(frag);
	}

	 /**
	  * A null page is ignored; otherwise the page replaces whatever fragment is in R.id.container.
	  */
	 protected void changePage(Fragment page) {
			if (page != null) {
				getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commit();
				
			} 
	}
	
	 
	 @Override
     public void onBackPressed() {
         // Back closes an open drawer first, and leaves the activity only when the drawer is
         // already closed.
         if (mNavigationDrawerFragment.isDrawerOpen()) {
        	 mNavigationDrawerFragment.closeDrawer();
         } else {
        	 super.onBackPressed();
         }
     }
	 
	// Heli ad state
	private boolean isAdLoaded;
	/**
	 * These Heli fallback ad objects are created in onCreate, which is also the only place
	 * isAdLoaded is set.
	 */
	HeliInitAd hAd;
	private HeliAdDialog hAdDialog;

	
}
