/*
 * Main screen that sets up a toolbar, a tab pager whose pages come from
 * AppConstants.optionIndexes, a navigation drawer, a billing broadcast receiver and, for
 * non-premium users only, banner and interstitial ads. It then requests the top-level categories
 * and two server preferences. buildDrawerItems supplies the drawer entries both when the drawer is
 * built and when setItems rebuilds it with categories. adCounter and interstitial are shared with
 * maybeShowInterstitial, which shows an interstitial every ad_view_count calls. Activity results
 * and permission results are forwarded to every attached fragment.
 */
package com.lanvotix.legeng;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.android.vending.billing.IabBroadcastReceiver;
import com.applovin.sdk.AppLovinSdk;
import com.lanvotix.helpers.AppHelper;
import com.lanvotix.helpers.InterstitialAdManager;
import com.lanvotix.helpers.NDViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements IabBroadcastReceiver.IabBroadcastListener {

    /**
     * Set to this in onCreate, as is activity.
     */
    Context context;
    AppCompatActivity activity;
    NDViewPager viewPager;
    PagerAdapter pagerAdapter;
    AppHelper appHelper;

    Toolbar toolbar;

    Drawer drawer;

    LinearLayout adContainer;
    AdView adView;

    /**
     * Categories last passed to setItems, null until then; drawer identifier categoryCodeBase + i
     * was built from items.get(i).
     */
    List<Category> items;

    /**
     * Counts maybeShowInterstitial calls by non-premium users since the last interstitial was
     * shown; reset to 0 each time one is shown.
     */
    int adCounter = 0;

    /**
     * Created in onCreate only for users without premium, so it stays null otherwise; the
     * lifecycle methods check it for null.
     */
    InterstitialAdManager interstitial;

    /**
     * The fixed entries, plus one entry per top-level category (categoryCodeBase + position) once they
     * have loaded; null (before loading) gives the fixed entries only.
     */
    public IDrawerItem[] buildDrawerItems(List<Category> categories){
        // Entries keep this order: home, featured, colors, one per category, add wallpaper,
        // premium, account, about, settings, then the last fixed entry.
        List<IDrawerItem> drawerItems = new ArrayList<>();

        //home
        drawerItems.add(new PrimaryDrawerItem()
            .withIdentifier( homeCode )
            .withName(R.string.page_home).withIcon( FontAwesome.Icon.faw_newspaper_o ) );

        drawerItems.add( new PrimaryDrawerItem()
            .withIdentifier( favoritesCode )
            .withName( R.string.page_featured ).withIcon( FontAwesome.Icon.faw_star_o ) );

        drawerItems.add( new PrimaryDrawerItem()
            .withIdentifier( colorsCode )
            .withName( R.string.page_colors ).withIcon( FontAwesome.Icon.faw_paint_brush ) );

        // categoryCodeBase is 100, so three categories get identifiers 100, 101 and 102, all above
        // the fixed identifiers, which are below 10.
        for (int i = 0; categories != null && i < categories.size(); i++)
            drawerItems.add( new PrimaryDrawerItem()
                .withIdentifier( categoryCodeBase + i )
                .withName( categories.get(i).name ).withIcon( FontAwesome.Icon.faw_folder_o ) );

        drawerItems.add( new PrimaryDrawerItem()
            .withIdentifier( 2L )
            .withName( R.string.page_add_wallpaper ).withIcon( FontAwesome.Icon.faw_upload ) );

        drawerItems.add( new PrimaryDrawerItem()
            .withIdentifier( premiumCode )
            .withName( R.string.page_premium ).withIcon( FontAwesome.Icon.faw_diamond ) );

        drawerItems.add( new PrimaryDrawerItem()
            .withIdentifier( accountCode )
            .withName( R.string.page_account ).withIcon( FontAwesome.Icon.faw_user ) );

        drawerItems.add( new PrimaryDrawerItem()
            .withIdentifier( aboutCode )
            .withName( R.string.page_about ).withIcon( FontAwesome.Icon.faw_question ) );


        drawerItems.add( new PrimaryDrawerItem()
            .withIdentifier( settingsCode )
            .withName( R.string.page_settings ).withIcon( FontAwesome.Icon.faw_cog ) );

        drawerItems.add(new PrimaryDrawerItem()
                .withIdentifier( signOutCode )
                .withName(R.string.page_policy).withIcon(FontAwesome.Icon.faw_sign_out));

        // Passing a zero-length array lets toArray allocate an IDrawerItem array of the right
        // size.
        return drawerItems.toArray( new IDrawerItem[0] );
    }

    /**
     * Stores the top-level categories and rebuilds the drawer with one entry for each of them.
     */
    public void setItems(List<Category> items){
        this.items = items;
        // buildDrawerItems adds the fixed entries again, so clearing first keeps them from
        // appearing twice; drawer must already be built by onCreate.
        drawer.removeAllItems();
        drawer.addItems(buildDrawerItems(items));
    }


    /**
     * Drawer identifiers passed to withIdentifier in buildDrawerItems; each fixed one is below 10,
     * so none collides with categoryCodeBase plus an index.
     */
    final int favoritesCode = 1;
    final int colorsCode = 3;

    final int aboutCode = 4;
    final int premiumCode = 5;
    final int settingsCode = 6;
    final int homeCode = 7;
    final int accountCode = 8;
    final int signOutCode = 9;
    final int categoryCodeBase= 100;

    @Override
    public void receivedBroadcast() {
        // Called through the purchases-updated receiver registered in onCreate, and refreshes the
        // views through AppHelper.
        appHelper.updateViews();
    }


    /**
     * Returns true only when an interstitial was shown; premium users never count. With
     * ad_view_count 3, the first and second calls return false and the third shows the ad and
     * resets the counter to 0.
     */
    public boolean maybeShowInterstitial(){
        if ( !AppHelper.isPremium(context) ) {
            adCounter++;
            if (adCounter >= getResources().getInteger(R.integer.ad_view_count)) {
                interstitial.show(new MainInterstitialListener(this));
                adCounter = 0;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        appHelper.handleActivityResult(requestCode, resultCode, intent);
        // Each attached, non-null fragment gets the result too, after AppHelper has handled it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (null != fragment)
                    fragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_slide_main );

        activity = this;
        context = this;

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The ad SDKs are initialized before the banner and interstitial are created later in this
        // method.
        AppLovinSdk.initializeSdk(context);
        MobileAds.initialize( this, getString(R.string.admob_app_id) );

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The topic subscription follows the preference on every launch; with no saved value the
        // default true subscribes.
        if(prefs.getBoolean("pref_enable_push_notifications", true)){
            FirebaseMessaging.getInstance().subscribeToTopic("news");}
        else{
            FirebaseMessaging.getInstance().unsubscribeFromTopic("news");}


        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets tabs beyond the screen width stay reachable.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Instantiate a ViewPager and a PagerAdapter.
        tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this, viewPager));
        viewPager = (NDViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new ScreenSlidePagerAdapter( getSupportFragmentManager() );
        viewPager.setAdapter(pagerAdapter);
        viewPager.requestDisallowInterceptTouchEvent(true);
        // setupWithViewPager takes tab titles from the adapter's getPageTitle, so tabs follow
        // AppConstants.optionLabelIds.
        tabLayout.setupWithViewPager(viewPager);



        DrawerBuilder drawerBuilder = new DrawerBuilder();
        drawerBuilder.withActivity(this);
        drawerBuilder.withToolbar( toolbar );
        drawerBuilder.withRootView(2131230860);
        drawerBuilder.withActionBarDrawerToggle( true );
        drawerBuilder.withActionBarDrawerToggleAnimated( true );
        // Null gives the fixed entries only; setItems adds the categories once they load.
        drawerBuilder.addDrawerItems( buildDrawerItems(null) );

        drawerBuilder.withOnDrawerItemClickListener( new MainDrawerClickListener(this) );
        // The drawer must exist before setItems runs, since setItems clears and refills it.
        drawer = drawerBuilder.build();

        // AppHelper gets refresh, purchase-finished and consume-finished listeners, each bound to
        // this activity.
        appHelper = new AppHelper(this, new MainRefreshListener(this), new PurchaseFinishedListener(this), new ConsumeFinishedListener2(this), "");
        appHelper.broadcastReceiver = new IabBroadcastReceiver(this);
        // we register the broadcast receiver after app helper is created
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // The receiver listens for the billing purchases-updated action and is unregistered in
        // onDestroy.
        registerReceiver(appHelper.broadcastReceiver, filter);



        // adview setup
        adContainer = (LinearLayout) findViewById( R.id.adContainer );
        adView = (AdView) findViewById(R.id.adView);
        // Ads are only set up for users without premium
        if ( !AppHelper.isPremium(context) ) {
            // interstitial ad
            interstitial = new InterstitialAdManager(this, getResources().getString(R.string.interstitial_ad_unit_id), null);
            // Loading starts now so an ad can be ready when maybeShowInterstitial reaches the
            // threshold.
            interstitial.loadAd(AppConstants.testDeviceIds);

            // banner ad
            AdRequest.Builder builder = new AdRequest.Builder();
            // for quick debugging
            builder.addTestDevice("YOUR_TEST_DEVICE_ID");

            // Each entry of AppConstants.testDeviceIds is added the same way as the line above. With
            // no entries, nothing is added.
            for (int i=0; i< AppConstants.testDeviceIds.length; i++)
                builder.addTestDevice(AppConstants.testDeviceIds[i]);

            AdRequest adRequest = builder.build();
            // An ad_unit_id of one character or less counts as not configured, so the banner is
            // destroyed and removed instead of loaded.
            if ( getResources().getString(R.string.ad_unit_id).length() > 1) {
                adView.loadAd(adRequest);
            } else {
                if (null != adView) adView.destroy();
                if (null != adContainer) adContainer.removeView(adView);
            }
        } else {
            // Premium users never see the banner: it is destroyed and removed from its container.
            if (null != adView) adView.destroy();
            if (null != adContainer) adContainer.removeView(adView);
        }

        Map<String, String> categoryQuery = new HashMap<>();
        // Only categories with parent "0" are requested, the top-level ones listed in the drawer.
        categoryQuery.put("parent", "0");

        Category.requestCategories(context, categoryQuery, new CategoriesDownloadedListener(this));

        // Each preference is fetched with its own request and listener instance, so the two
        // responses may arrive in either order.
        PreferenceHelper.fetchPreference(context, "showauthorname", new MainPreferenceListener(this));

        PreferenceHelper.fetchPreference(context, "showfeatureimage", new MainPreferenceListener(this));

    }

    /**
     * Pager adapter that creates the fragment for each configured tab.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Maps the position to an option code through AppConstants.optionIndexes: 0 gives
         * CategoryFragment, 2, 3 and 4 give a WallpaperListFragment sorted by avgrating, viewed or
         * used, and 1 or any other code gives an unsorted WallpaperListFragment.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            int option = AppConstants.optionIndexes[position];
            // A new Bundle is made on each call, so fragments never share arguments.
            Bundle args = new Bundle();
            switch ( option ) {
                case 0:
                    fragment = new CategoryFragment();
                    break;
                case 1:
                    fragment = new WallpaperListFragment();
                    break;
                case 2:
                    fragment = new WallpaperListFragment();
                    args.putString("sort", "avgrating");
                    fragment.setArguments( args );
                    break;
                case 3:
                    fragment = new WallpaperListFragment();
                    args.putString("sort", "viewed");
                    fragment.setArguments( args );
                    break;
                case 4:
                    fragment = new WallpaperListFragment();
                    args.putString("sort", "used");
                    fragment.setArguments( args );
                    break;
                default:
                    fragment = new WallpaperListFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // getPageTitle indexes optionLabelIds by the same position, so it needs at least as
            // many entries as optionIndexes.
            return AppConstants.optionIndexes.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString( AppConstants.optionLabelIds[position] );
        }
    }

    @Override
    public void onDestroy() {
        // The interstitial exists only for non-premium users, hence the null check.
        if ( null != interstitial)
            interstitial.destroy();

        super.onDestroy();

        // make sure to unregister broadcast receiver
        if ( null != appHelper.broadcastReceiver) unregisterReceiver(appHelper.broadcastReceiver);

        if ( null != appHelper) appHelper.dispose();
    }

    @Override
    public void onPause () {
        if ( null != interstitial)
            interstitial.pause();

        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Permission results go to each attached, non-null fragment, the same way as activity
        // results.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (null != fragment)
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ( null != interstitial)
            interstitial.resume();

        // AppHelper is resumed after the interstitial, once the activity itself has resumed.
        if ( null != appHelper)
            appHelper.resume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
