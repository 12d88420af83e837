/*
 * Starts real activities under Robolectric against the stub wallpaper server and checks what each
 * screen shows, what it saves and which activity it starts next. Most steps go through a few
 * helpers: start builds and sets up an activity, started waits for the next activity a screen
 * launches, and pick drives the navigation drawer. Volley answers arrive asynchronously, so each
 * step waits with waitFor or idleUntil before asserting. All tests in the class share the server's
 * state, while premium ownership is reset after each one.
 */
package com.lanvotix.legeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.android.vending.billing.IabHelper;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.WallpaperServer;

/** The main screen, the account screens, news and adding a wallpaper, driven against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreensTest extends ServerTest {

    /** The seed plus twelve more blog posts, so that the blog list has a second page. */
    @BeforeClass
    public static void moreBlogPosts() throws Exception {
        // The server from ServerTest is replaced for this class, so it is stopped before a new one
        // is built on the copied seed.
        server.stop();
        Path seed = Files.createTempDirectory("seed");
        seed.toFile().deleteOnExit();                                // after the files, which are marked later
        // Each seed file is copied, so the append below never touches the stubs/server/seed
        // directory itself.
        for (File f : new File("stubs/server/seed").listFiles()) Files.copy(f.toPath(), seed.resolve(f.getName())).toFile().deleteOnExit();
        StringBuilder rows = new StringBuilder();
        // Twelve tab-separated rows with ids 100 to 111, titled Post 0 to Post 11.
        for (int i = 0; i < 12; i++)
            rows.append(100 + i).append("\t1\t0\t0\t2022-01-").append(10 + i).append(" 10:00:00\tAnna Berg\tp.png\t888888\tPost ")
                .append(i).append("\t<p>More</p>\n");
        Files.write(seed.resolve("news.tsv"), rows.toString().getBytes(), StandardOpenOption.APPEND);
        server = new WallpaperServer(seed);
        // AppConstants.baseUrl is set again after the restart, so the app talks to the new server
        // and not the stopped one.
        server.start(0);
        AppConstants.baseUrl = server.baseUrl();
    }

    @After
    public void notPremium() {
        // A test that sets premium as owned would otherwise leave it set for later tests, which
        // expect ads.
        IabHelper.setOwned("premium", false);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void signIn() {
        ContentLoader.saveLogin(app(), "demo@example.com", "secret", 1);
    }

    /**
     * setup takes the activity through create, start and resume, so its views exist on return.
     */
    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> c) {
        return start(c, new Intent(app(), c));
    }

    /** The next activity started (waiting up to ten seconds for Volley), or null if none in two seconds. */
    static Intent started(Activity a, Class<?> expected) {
        Intent[] next = new Intent[1];
        // Ten seconds when an activity is expected, since it may only follow a server answer; two
        // seconds of quiet when none is.
        idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, expected == null ? 2000 : 10000);
        // With expected null this asserts that nothing started; otherwise the class names must
        // match.
        assertEquals(expected == null ? null : expected.getName(), next[0] == null ? null : next[0].getComponent().getClassName());
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the drawer, picks the entry and checks that the drawer closed; returns what started. */
    static Intent pick(MainActivity main, long id, Class<?> expected) {
        // Opened without animation, so the drawer counts as open at once.
        main.drawer.getDrawerLayout().openDrawer(GravityCompat.START, false);
        assertTrue(main.drawer.isDrawerOpen());
        // The second argument makes setSelection run the drawer's click handling, as a real tap
        // would.
        main.drawer.setSelection(id, true);
        Intent i = started(main, expected);
        // the drawer slides shut as frames are drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        // At most 60 frames of 20 ms each, which gives the drawer about 1.2 seconds to close.
        for (int k = 0; k < 60 && main.drawer.isDrawerOpen(); k++) {
            main.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(main.drawer.isDrawerOpen());
        return i;
    }

    @Test
    public void mainTabsAndEveryDrawerEntry() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        String[] labels = {"Categories", "Latest", "Top rated", "Most viewed", "Most used"};
        for (int t = 0; t < 5; t++) assertEquals(labels[t], tabs.getTabAt(t).getText());
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) main.pagerAdapter;
        assertTrue(pages.getItem(0) instanceof CategoryFragment);
        // Latest has no arguments at all, while the other wallpaper tabs carry their sort key.
        assertNull(pages.getItem(1).getArguments());
        assertEquals("avgrating", pages.getItem(2).getArguments().getString("sort"));
        assertEquals("used", pages.getItem(4).getArguments().getString("sort"));

        // the top-level categories join the drawer once they load: Nature (a group), Abstract, ...
        waitFor(() -> main.drawer.getDrawerItem(103L) != null);
        // Drawer ids 100 to 103 belong to the four top-level categories, so once 103 appears all
        // four have been added.
        assertEquals(4, main.items.size());
        assertEquals("Nature", ((PrimaryDrawerItem) main.drawer.getDrawerItem(100L)).getName().getText());
        // Entry 3 opens the category screen with show_colors set; Nature, a group, opens the same
        // screen with its id 1, while Abstract, id 4, opens the search screen.
        assertTrue(pick(main, 3, sCategoryActivity.class).getBooleanExtra("show_colors", false));
        assertEquals(sBlogActivity.blogMode, pick(main, 7, sBlogActivity.class).getIntExtra(sBlogActivity.modeKey, 0));
        assertEquals(1, pick(main, 100, sCategoryActivity.class).getIntExtra("Category_id", 0));
        assertEquals(4, pick(main, 101, SearchActivity.class).getIntExtra("Category_id", 0));
        pick(main, 1, FavoriteActivity.class);
        pick(main, 4, InfoActivity.class);
        pick(main, 5, PremiumActivity.class);
        pick(main, 6, SettingsActivity.class);
    }

    @Test
    public void adsAndInterstitialsOnlyWithoutPremium() {
        MainActivity main = start(MainActivity.class);
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
        int every = main.getResources().getInteger(R.integer.ad_view_count);
        // Later counts are compared with the value read here rather than with zero.
        int shown = InterstitialAd.timesShown();
        WallpaperListFragment list = null;                           // the "Latest" tab
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof WallpaperListFragment) list = (WallpaperListFragment) f;
        WallpaperListFragment tab = list;
        waitFor(() -> tab.wallpapers.size() > 0);
        for (int round = 1; round <= 2; round++) {
            // In each round, every minus one taps on the first wallpaper show no interstitial, and
            // the next tap shows one.
            for (int i = 1; i < every; i++) tap(tab.wallpaperList, 0, R.id.image);
            assertEquals(shown + round - 1, InterstitialAd.timesShown());
            tap(tab.wallpaperList, 0, R.id.image);                  // every ad_view_count-th opened wallpaper
            assertEquals(shown + round, InterstitialAd.timesShown());
        }

        IabHelper.setOwned("premium", true);
        MainActivity premium = start(MainActivity.class);
        // With premium owned there is no ad view, and maybeShowInterstitial returns false for a
        // full cycle of taps, so the count stays at two rounds.
        assertNull(premium.findViewById(R.id.adView));
        for (int i = 0; i < every; i++) assertFalse(premium.maybeShowInterstitial());
        assertEquals(shown + 2, InterstitialAd.timesShown());
    }

    @Test
    public void pullOnTheLatestTabShowsTheNewWallpaperInTheGrid() {
        MainActivity main = start(MainActivity.class);
        // The Latest tab is the list fragment with no arguments.
        WallpaperListFragment latest = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof WallpaperListFragment && f.getArguments() == null) latest = (WallpaperListFragment) f;
        WallpaperListFragment tab = latest;
        waitFor(() -> tab.wallpapers.size() == 10 && tab.wallpaperList.getChildCount() > 0);
        String boundary = "b0undary";
        // The upload goes straight to the server rather than through the app, so only the refresh
        // can bring it into the list.
        WallpaperScreensTest.http("POST", "api/wallpaper?email=demo@example.com&password=secret&usertoken=", "--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\nFresh\r\n--" + boundary
                + "\r\nContent-Disposition: form-data; name=\"image\"; filename=\"f.png\"\r\n\r\nx\r\n--" + boundary + "--\r\n",
                "multipart/form-data; boundary=" + boundary);
        pull(tab.refreshLayout);
        // The newest wallpaper comes first, so after the refresh the upload sits at index 0.
        waitFor(() -> !tab.refreshLayout.isRefreshing() && "Fresh".equals(tab.wallpapers.get(0).name));
        waitFor(() -> tab.wallpaperList.getChildCount() > 0);
    }

    @Test
    public void newsTopicFollowsPushSettingAndStartPreferencesAreStored() {
        // Subscribing first shows that starting with push turned off actively unsubscribes, rather
        // than just skipping the subscription.
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("pref_enable_push_notifications", false).commit();
        start(MainActivity.class);
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("news"));
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("pref_enable_push_notifications", true).commit();
        start(MainActivity.class);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("news"));
        // Starting the main screen also fetches and stores these two preferences.
        waitFor(() -> PreferenceHelper.getPreference(app(), "showauthorname").equals("1")
                && PreferenceHelper.getPreference(app(), "showfeatureimage").equals("1"));
    }

    @Test
    public void signInRefusedShowsServerErrorThenSignsInAndOpensMain() {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        type(splash, R.id.email, "demo@example.com");
        type(splash, R.id.password, "wrong");
        splash.findViewById(R.id.login_button).performClick();
        waitFor(() -> dialogText() != null);
        assertEquals("Wrong email or password", dialogText());
        // A refused sign-in stays on the splash screen: nothing starts within two seconds.
        started(splash, null);
        assertFalse(ContentLoader.isLoggedIn(app()));

        type(splash, R.id.password, "secret");
        splash.findViewById(R.id.login_button).performClick();
        started(splash, MainActivity.class);
        assertEquals("demo@example.com", ContentLoader.getEmail(app()));
    }

    @Test
    public void splashContinueRegisterLinkAndSignedInUser() {
        SplashScreenActivity splash = start(SplashScreenActivity.class);
        splash.findViewById(R.id.skip_login).performClick();
        started(splash, MainActivity.class);
        splash.findViewById(R.id.register_button).performClick();
        started(splash, RegisterActivity.class);

        signIn();
        // A fresh splash screen with a saved login goes straight to the main screen.
        started(start(SplashScreenActivity.class), MainActivity.class);
    }

    @Test
    public void registerNeedsTheTermsThenSignsInAndOpensMain() {
        RegisterActivity reg = start(RegisterActivity.class);
        // the screen passes its fields on as email (username id), password, confirm (email id)
        type(reg, R.id.username, "new@example.com");
        type(reg, R.id.password, "pw123");
        type(reg, R.id.email, "pw123");
        reg.findViewById(R.id.register_button).performClick();
        // Without the terms box checked, the toast shows and nothing starts.
        assertEquals(reg.getString(R.string.terms_not_checked), ShadowToast.getTextOfLatestToast());
        started(reg, null);

        ((CheckBox) reg.findViewById(R.id.terms_checkbox)).setChecked(true);
        reg.findViewById(R.id.register_button).performClick();
        // the email was still free, so the first click sent nothing
        started(reg, MainActivity.class);
        assertEquals("new@example.com", ContentLoader.getEmail(app()));

        TextView terms = reg.findViewById(R.id.terms_text);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] words = {reg.getString(R.string.register_terms), reg.getString(R.string.register_privacy)};
        String[] pages = {"terms", "privacypolicy"};
        // The two clickable spans cover the terms word and the privacy word in order, and each
        // opens WebActivity on its page under baseUrl.
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(terms);
            assertEquals(AppConstants.baseUrl + pages[i], started(reg, WebActivity.class).getStringExtra("url"));
        }
    }

    @Test
    public void drawerProfileAndUploadOnlyWhenSignedInAndSignOutReturnsToSignIn() {
        MainActivity main = start(MainActivity.class);
        // Profile (8) and upload (2) start nothing while signed out.
        pick(main, 8, null);
        pick(main, 2, null);
        signIn();
        pick(main, 8, ProfileActivity.class);
        pick(main, 2, sAddWallpaperActivity.class);
        // Entry 9 signs out and returns to the sign-in screen; its label comes from the
        // page_policy string.
        pick(main, 9, SplashScreenActivity.class);
        assertFalse(ContentLoader.isLoggedIn(app()));
        assertEquals("Sign out", main.getString(R.string.page_policy));
    }

    @Test
    public void profileLoadsTheUsernameAndSavesEachFieldUnderItsOwnName() throws Exception {
        String form = "email=vera@example.com&password=p";
        // The account is made directly through the server API with a display name, and the id it
        // returns is saved as the login.
        int id = new JSONObject(WallpaperScreensTest.http("POST", "api/register", form + "&confirm=p&name=Vera+Kolar")).getInt("id");
        ContentLoader.saveLogin(app(), "vera@example.com", "p", id);
        for (String name : new String[]{"Vera K.", "Vera K. Novak"}) {
            ProfileActivity profile = start(ProfileActivity.class);
            // The username shown comes from the server, so each round waits for it before editing.
            waitFor(() -> profile.usernameInput.getText().toString().equals("vera"));
            type(profile, R.id.password, name);                     // the layout's name field has the id password
            profile.saveButton.performClick();
            // Save disables the button until the server answers, so the second round cannot
            // overlap the first.
            assertFalse(profile.saveButton.isEnabled());
            waitFor(() -> profile.saveButton.isEnabled());
        }
        JSONObject user = new JSONObject(WallpaperScreensTest.http("GET", "api/user?" + form + "&usertoken=", null));
        // Only the name changed: the username and email come back as created, and the name is the
        // last one saved.
        assertEquals("vera, Vera K. Novak, vera@example.com", user.getString("username") + ", " + user.getString("name") + ", " + user.getString("email"));
    }

    @Test
    public void newsListPagesSearchesAsYouTypeAndRefreshes() throws Exception {
        sBlogActivity blog = start(sBlogActivity.class, new Intent(app(), sBlogActivity.class).putExtra(sBlogActivity.modeKey, sBlogActivity.blogMode));
        // The first page holds 10 posts, and scrolling to the end loads the remaining 5, fifteen
        // in all with the added rows.
        waitFor(() -> blog.adapter != null && blog.adapter.getItemCount() == 10);
        blog.blogList.scrollBy(0, 100000);
        waitFor(() -> blog.adapter.getItemCount() == 15);

        SearchView search = (SearchView) ((androidx.appcompat.widget.Toolbar) blog.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // setQuery with submit false still filters the list, so the search runs as the text
        // changes.
        search.setQuery("battery", false);
        waitFor(() -> blog.adapter.getItemCount() == 1 && blog.items.get(0).title.equals("Dark themes save battery"));

        Object before = blog.adapter;
        pull(blog.refreshLayout);
        // A refresh builds a new adapter but keeps the search term, so the list still holds the
        // one match.
        waitFor(() -> !blog.refreshLayout.isRefreshing() && blog.adapter != before);
        assertEquals(1, blog.adapter.getItemCount());
    }

    static NewsDetailFragment article(SingleNewsArticleActivity a, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (((NewsDetailFragment) f).newsId == id) {
                waitFor(() -> ((NewsDetailFragment) f).newsItem != null);
                return (NewsDetailFragment) f;
            }
        throw new AssertionError("no page for article " + id);
    }

    @Test
    public void articlePagesShowDetailsCommentsAndFullScreenImage() throws Exception {
        sBlogActivity news = start(sBlogActivity.class);
        // Without the mode extra, the screen lists three articles.
        waitFor(() -> news.adapter != null && news.adapter.getItemCount() == 3);
        news.blogList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardview).performClick();
        Intent open = started(news, SingleNewsArticleActivity.class);

        // nothing stored yet: no author, no feature image
        NewsDetailFragment first = article(start(SingleNewsArticleActivity.class, open), 1);
        assertFalse(first.dateView.getText().toString().contains("Demo User"));
        assertEquals(View.GONE, first.getView().findViewById(R.id.feature_layout).getVisibility());

        PreferenceHelper.fetchPreference(app(), "showauthorname", value -> { });
        PreferenceHelper.fetchPreference(app(), "showfeatureimage", value -> { });
        waitFor(() -> PreferenceHelper.getPreference(app(), "showfeatureimage").equals("1"));
        // The same intent is opened again now that both preferences are stored.
        SingleNewsArticleActivity pager = start(SingleNewsArticleActivity.class, open);
        assertEquals(pager.getString(R.string.title_news), pager.getTitle().toString());
        NewsDetailFragment f = article(pager, 1);
        assertEquals("New wallpapers every week", f.titleView.getText().toString());
        assertTrue(shadowOf(f.contentView).getLastLoadDataWithBaseURL().data.contains("<b>every week</b>"));
        assertTrue(f.dateView.getText().toString().endsWith(" - Demo User"));
        assertEquals("Images: 1", f.featureCountView.getText().toString());
        assertEquals(View.VISIBLE, f.commentsButton.getVisibility());
        // Article 2 hides the comments button, unlike article 1.
        assertEquals(View.GONE, article(pager, 2).commentsButton.getVisibility());

        f.featureImageView.performClick();
        // The feature image opens a FullScreenImage dialog holding the article's image url.
        FullScreenImage full = (FullScreenImage) ShadowDialog.getLatestDialog();
        assertTrue(full.isShowing());
        assertEquals(AppConstants.baseUrl + "uploads/news1.png", full.imageUrls[0]);

        f.commentsButton.performClick();
        Intent comments = started(pager, CommentsActivity.class);
        assertEquals(AppConstants.baseUrl + "news/1", comments.getStringExtra("url"));
        CommentsActivity page = start(CommentsActivity.class, comments);
        // The comments page loads the url given in its extra.
        assertEquals(AppConstants.baseUrl + "news/1", shadowOf(page.webView).getLastLoadedUrl());
        pull(page.refreshLayout);
        // Pull-to-refresh reloads the web view instead of loading a new url.
        assertEquals(1, shadowOf(page.webView).getReloadInvocations());
        // a window the page opens shows over it until the page closes it, then the page reloads
        shadowOf(page.webView).getWebChromeClient().onCreateWindow(page.webView, false, true,
                Message.obtain(new Handler(Looper.getMainLooper()), 0, page.webView.new WebViewTransport()));
        WebView popup = (WebView) page.popupView;
        assertEquals(page.webViewContainer, popup.getParent());
        shadowOf(page.webView).getWebChromeClient().onCloseWindow(popup);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup.getParent());
        // Closing the popup removes it from the container and reloads the page, the second reload
        // in all.
        assertEquals(2, shadowOf(page.webView).getReloadInvocations());
    }

    @Test
    public void addWallpaperPicksTextsAndUploads() throws Exception {
        signIn();
        sAddWallpaperActivity add = start(sAddWallpaperActivity.class);
        sAddWallpaperFragment form = (sAddWallpaperFragment) add.getSupportFragmentManager().getFragments().get(0);
        // The form is ready once the spinner holds its six entries.
        waitFor(() -> form.categorySpinner.getCount() == 6);
        add.findViewById(R.id.upload_button).performClick();
        // Uploading with no image picked only shows a toast.
        assertEquals(add.getString(R.string.select_image_first), ShadowToast.getTextOfLatestToast());

        File png = File.createTempFile("pick", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().setData(Uri.fromFile(png));
        add.findViewById(R.id.pick_image_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, picked);
        // a file needs the storage permission: asked for, the image shows once it is granted
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        add.onRequestPermissionsResult(shadowOf(add).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the grant is passed on, the picked file is decoded and shown as a bitmap.
        assertTrue(form.imageView.getDrawable() instanceof BitmapDrawable);
        form.imageView.performClick();
        // Tapping the shown image clears the bitmap, and tapping again opens the picker; its
        // result sets the bitmap without a new permission request, since the permission is already
        // granted.
        assertNull(form.bitmap);
        form.imageView.performClick();
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, picked);
        assertTrue(form.bitmap != null);

        type(add, R.id.title, "Sunset Upload");
        // the editor's page has loaded: its toolbar commands now run in it
        shadowOf(form.editor).getWebViewClient().onPageFinished(form.editor, "file:///android_asset/editor.html");
        // Bold and undo each evaluate a script in the editor that names the command.
        add.findViewById(R.id.action_bold).performClick();
        assertTrue(shadowOf(form.editor).getLastEvaluatedJavascript().contains("setBold"));
        add.findViewById(R.id.action_undo).performClick();
        assertTrue(shadowOf(form.editor).getLastEvaluatedJavascript().contains("undo"));
        // Position 2 is Forests, category id 3, which is checked after the upload.
        form.categorySpinner.setSelection(2);
        offline(() -> {
            // Offline, the upload shows the network error dialog and the screen stays open for the
            // retry below.
            add.findViewById(R.id.upload_button).performClick();
            waitFor(() -> add.getString(R.string.network_error_message).equals(dialogText()));
        });
        // an email with '+' and a password with '&', '#' and a space reach the server unchanged
        String user = WallpaperScreensTest.http("POST", "api/register", "email=a%2Bb%40example.com&password=p%26s+%231&confirm=p%26s+%231");
        ContentLoader.saveLogin(app(), "a+b@example.com", "p&s #1", new JSONObject(user).getInt("id"));
        add.findViewById(R.id.upload_button).performClick();
        // A successful upload finishes the screen and shows the success toast.
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());

        // the newest wallpaper is the upload, in category Forests (id 3)
        Wallpaper[] found = new Wallpaper[1];
        java.util.Map<String, String> query = new java.util.HashMap<>();
        query.put("category", "3");
        // Category 3 is listed newest first, so the upload is element 0.
        new Wallpaper().loadList(add, 0, 10, query, false, new Wallpaper.onMultipleDownloadedListener() {
            public void onLoaded(java.util.List<Wallpaper> list, boolean cached) { found[0] = list.get(0); }
            public void onCacheMiss() { }
        });
        waitFor(() -> found[0] != null);
        assertEquals("Sunset Upload", found[0].name);
        assertEquals("", found[0].text);                             // the description was never touched
    }
}
