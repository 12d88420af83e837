/*
 * Robolectric tests that open the wallpaper app's screens through intents, tap their views, and
 * check both what they show and what the local server records. Each test builds activities with
 * open(to(...)), follows navigation by reading the next started intent with next(), and uses
 * waitFor because list, detail and comment data arrive asynchronously on the main looper. The http
 * and wallpaper helpers query the server directly, so counters such as viewed, downloaded, shared
 * and ratings can be compared before and after a tap. Sign-in comes from ContentLoader.saveLogin
 * and premium from IabHelper.setOwned, which is reset in finally.
 */
package com.lanvotix.legeng;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.IabHelper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanvotix.helpers.AppHelper;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallpaper screens driven as a user would, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WallpaperScreensTest extends ServerTest {

    /**
     * Credential query string for the demo account, appended to direct API calls that need a
     * signed-in user.
     */
    static final String DEMO = "email=demo@example.com&password=secret&usertoken=";

    // ---- categories, colours and lists ----

    @Test
    public void categoriesOpenGroupsListsAndColours() {
        // show_colors makes the top screen fill the colour strip as well; the seed is expected to
        // give four categories and five colours.
        sCategoryActivity top = open(to(sCategoryActivity.class).putExtra("show_colors", true));
        RecyclerView cats = top.findViewById(R.id.categoryList), colors = top.findViewById(R.id.colorList);
        waitFor(() -> count(cats) == 4 && count(colors) == 5);
        assertEquals("Categories", top.getTitle().toString());
        // A category with children starts another sCategoryActivity titled after it, with the
        // colour strip hidden.
        tap(cats, 0, R.id.image);                                   // Nature is a group
        sCategoryActivity nature = open(next(top, sCategoryActivity.class));
        RecyclerView sub = nature.findViewById(R.id.categoryList);
        waitFor(() -> count(sub) == 2 && "Nature".contentEquals(nature.getTitle()));
        assertEquals(View.GONE, nature.findViewById(R.id.colorList).getVisibility());
        tap(sub, 0, R.id.image);                                    // Mountains is not
        // A leaf category starts SearchActivity carrying its id; the default 0 makes a missing
        // extra fail the check.
        assertEquals(2, next(nature, SearchActivity.class).getIntExtra("Category_id", 0));

        tap(colors, 0, R.id.codeFab);                               // Red
        Intent red = next(top, SearchActivity.class);
        assertEquals("Red", red.getStringExtra("color_name"));
        SearchActivity redList = open(red);
        // A colour list paints the toolbar with the colour itself and the status bar with the
        // shade from ColorItem.darken.
        assertEquals(0xffe53935, ((ColorDrawable) redList.toolbar.getBackground()).getColor());
        assertEquals(ColorItem.darken(0xffe53935), redList.getWindow().getStatusBarColor());
        // The red list is expected to hold wallpapers 10, 5 and 1 in that order.
        waitFor(() -> "Red".contentEquals(redList.getTitle()) && ids(list(redList)).equals("[10, 5, 1]"));

        // Clearing the adapter makes count() return -1, so the next wait passes only after the
        // pull reloads and sets a new adapter.
        cats.setAdapter(null);
        pull(top.findViewById(R.id.refreshLayout));
        waitFor(() -> count(cats) == 4);
    }

    @Test
    public void categoryListIsAStaggeredGridWithARatingRowAndOpensTheTappedWallpaper() {
        // Category 6 is expected to be titled Minimal and to hold wallpapers 11, 10 and 9.
        SearchActivity search = open(to(SearchActivity.class).putExtra("Category_id", 6));
        WallpaperListFragment list = list(search);
        waitFor(() -> "Minimal".contentEquals(search.getTitle()) && ids(list).equals("[11, 10, 9]"));
        assertTrue(list.wallpaperList.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // Three wallpapers plus one banner row give four items; view type 1 at index 3 is the
        // banner after them.
        assertEquals(4, list.adapter.getItemCount());
        assertEquals(1, list.adapter.getItemViewType(3));            // the rating banner row
        // Tapping row 1 passes all of the list's ids and the tapped position, so the detail pager
        // can swipe across the same list.
        tap(list.wallpaperList, 1, R.id.image);
        Intent detail = next(search, SingleWallpaperActivity.class);
        assertEquals("[11, 10, 9]", Arrays.toString(detail.getIntArrayExtra(SingleWallpaperActivity.EXTRA_IDS)));
        assertEquals(1, detail.getIntExtra(SingleWallpaperActivity.EXTRA_POSITION, -1));
    }

    @Test
    public void listPagesOnScrollAndShowsAdRowsOnlyWithoutPremium() {
        WallpaperListFragment list = list(open(to(SearchActivity.class)));
        // The first page is expected to hold ten wallpapers; a child count above zero means rows
        // are laid out, which the scroll below needs.
        waitFor(() -> list.wallpapers.size() == 10 && list.wallpaperList.getChildCount() > 0);
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", shown(list));
        // Scrolling far past the end triggers the next page, which brings the total to twelve.
        list.wallpaperList.smoothScrollBy(0, 100000);                // a fling to the end
        waitFor(() -> list.wallpapers.size() == 12);
        // Position 10 is an ad row (type 2), and shown() skips it, so the wallpaper indexes still
        // run from 0 to 11 without a gap.
        assertEquals(2, list.adapter.getItemViewType(10));           // an ad row
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11]", shown(list));

        // Reset in finally so a failure here cannot leave premium on for later tests that expect
        // ad rows.
        IabHelper.setOwned("premium", true);
        try {
            open(to(PremiumActivity.class));                         // the billing helper reports premium
            WallpaperListFragment premium = list(open(to(SearchActivity.class)));
            waitFor(() -> premium.wallpapers.size() == 10 && premium.wallpaperList.getChildCount() > 0);
            premium.wallpaperList.smoothScrollBy(0, 100000);
            waitFor(() -> premium.wallpapers.size() == 12);
            // With premium, twelve wallpapers plus one non-wallpaper row give thirteen items, and
            // position 10 is a plain wallpaper row (type 0) rather than an ad.
            assertEquals(13, premium.adapter.getItemCount());
            assertEquals(0, premium.adapter.getItemViewType(10));
        } finally {
            IabHelper.setOwned("premium", false);
        }
    }

    @Test
    public void listRefreshesOnPullAndFallsBackToTheCacheOffline() throws Exception {
        WallpaperListFragment list = list(open(to(SearchActivity.class).putExtra("color_id", 3)));
        // Colour 3 is expected to list 12, 8 and 4, with wallpaper 12 starting at one rating.
        waitFor(() -> ids(list).equals("[12, 8, 4]"));
        assertEquals(1, list.wallpapers.get(0).totalRatings);
        // Rates wallpaper 12 on the server without the app, so only a refresh can show the second
        // rating.
        http("POST", "api/rating?" + DEMO, "rating=5&placeid=12");
        pull(list.refreshLayout);
        waitFor(() -> list.wallpapers.get(0).totalRatings == 2 && !list.refreshLayout.isRefreshing());

        // With the server stopped, a pull must still end its spinner and keep the cached list.
        offline(() -> {
            pull(list.refreshLayout);
            waitFor(() -> !list.refreshLayout.isRefreshing());
            assertEquals("[12, 8, 4]", ids(list));
            assertTrue(list.loadingMore);                            // no further pages from the cache
            // A colour never fetched online has no cache, so its list ends empty; the wait still
            // needs an adapter and a stopped spinner.
            WallpaperListFragment never = list(open(to(SearchActivity.class).putExtra("color_id", 2)));
            waitFor(() -> never.adapter != null && !never.refreshLayout.isRefreshing());
            assertEquals(0, never.wallpapers.size());
        });
    }

    // ---- wallpaper detail ----

    @Test
    public void detailShowsTheWallpaperAndTheAuthorOpensTheirList() throws Exception {
        // Read before the detail screen opens, since opening it raises the server's viewed count.
        int viewed = wallpaper(1).getInt("viewed");
        // Ids 3 and 1 at position 1, so the current page is wallpaper 1.
        Fixture f = detail(1, 3, 1);                                 // opened at the second
        assertEquals(1, f.page.wallpaper.id);
        assertEquals("40x60", text(f.page.resolutionLabel));
        assertEquals("png", text(f.page.typeLabel));
        // Compared with the model's own size formatting rather than a fixed string.
        assertEquals(f.page.wallpaper.getSizeText(), text(f.page.sizeLabel));
        assertEquals("Demo User", text(f.page.authorView));
        waitFor(() -> wallpaper(1).optInt("viewed") > viewed);
        // The author's name opens a list of their uploads; the demo user is expected to own the
        // odd ids from 11 down to 1.
        f.page.authorView.performClick();
        SearchActivity author = open(next(f.activity, SearchActivity.class));
        waitFor(() -> ids(list(author)).equals("[11, 9, 7, 5, 3, 1]"));
    }

    @Test
    public void fabMenuSavesWithPermissionAndRationaleSetsAsAndReports() throws Exception {
        // Signed in as the demo account, so the report below is posted as that user.
        ContentLoader.saveLogin(RuntimeEnvironment.getApplication(), "demo@example.com", "secret", 1);
        JSONObject before = wallpaper(1);
        Fixture f = detail(0, 1);
        // The main button only expands the menu; save, share and report act after it.
        f.page.fabMain.performClick();
        assertTrue(f.page.fabsExpanded);

        f.page.fabSave.performClick();                               // no permission yet: asked with the page's code
        assertEquals(1 + 254, shadowOf(f.activity).getLastRequestedPermission().requestCode);
        // Once a rationale is flagged, a second tap shows an explanation dialog first, and its
        // positive button makes the request.
        shadowOf(f.activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        f.page.fabSave.performClick();
        MaterialDialog rationale = (MaterialDialog) ShadowDialog.getLatestDialog();
        rationale.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(255, shadowOf(f.activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not deliver a permission result, so the test calls the callback itself
        // with the same code and a grant.
        f.activity.onRequestPermissionsResult(255, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The saved file is named after wallpaper id 1 in Pictures; bytes 1 to 3 of a PNG
        // signature read PNG, so real image bytes were written.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "w1.png");
        waitFor(saved::exists);
        assertEquals("PNG", new String(java.nio.file.Files.readAllBytes(saved.toPath()), 1, 3, UTF_8));
        waitFor(() -> "Image saved to Pictures".equals(ShadowToast.getTextOfLatestToast()));
        // The server's downloaded count is expected to rise by two over this sequence.
        waitFor(() -> wallpaper(1).optInt("downloaded") == before.optInt("downloaded") + 2);

        // sent() finds the chooser whose wrapped intent carries the share action.
        f.page.fabTwo.performClick();                                // shares the saved image
        waitFor(() -> sent(f.activity, Intent.ACTION_SEND));
        Toolbar bar = f.activity.findViewById(R.id.toolbar);
        // The menu item may not exist right after the screen opens, so the test waits for it
        // before invoking it.
        waitFor(() -> bar.getMenu().findItem(R.id.action_set_as_wallpaper) != null);
        bar.getMenu().performIdentifierAction(R.id.action_set_as_wallpaper, 0);
        waitFor(() -> sent(f.activity, Intent.ACTION_ATTACH_DATA));
        // Sharing and set-as are each expected to raise their server counter by one.
        waitFor(() -> wallpaper(1).optInt("shared") == before.optInt("shared") + 1
                && wallpaper(1).optInt("used") == before.optInt("used") + 1);

        f.page.fabThree.performClick();                              // report
        MaterialDialog report = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialogText().contains("replaces"));              // it becomes the user's comment
        report.getInputEditText().setText("Wrong category");
        // The typed text is sent as the user's comment on wallpaper 1.
        report.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "Thanks! It has been added.".equals(ShadowToast.getTextOfLatestToast()));
        // The reviews endpoint for wallpaper 1 is expected to contain the report text.
        assertTrue(http("GET", "api/reviews/1/0/10", null).contains("Wrong category"));
    }

    @Test
    public void starsRateOnlyWhenSignedInAndShowMyRating() throws Exception {
        Fixture out = detail(0, 2);
        // Signed out, the fourth star changes nothing, so even the first star stays empty.
        out.page.starViews[3].performClick();                        // signed out: nothing happens
        assertEquals(star(false), text(out.page.starViews[0]));

        ContentLoader.saveLogin(RuntimeEnvironment.getApplication(), "demo@example.com", "secret", 1);
        Fixture in = detail(0, 2);
        // Signed in, tapping index 3 sends a rating of 4, giving one rating with an average of
        // 4.0.
        in.page.starViews[3].performClick();
        waitFor(() -> wallpaper(2).optInt("totalratings") == 1);
        assertEquals(4.0, wallpaper(2).getDouble("avgrating"), 0.01);
        // Reopening loads the user's own rating back: stars up to index 3 are filled and index 4
        // is empty.
        Fixture again = detail(0, 2);
        waitFor(() -> star(true).equals(text(again.page.starViews[3])));
        assertEquals(star(false), text(again.page.starViews[4]));
    }

    @Test
    public void commentsAreListedPagedAndSentFromTheCommentBox() throws Exception {
        for (int k = 0; k < 4; k++) {                                // four more users comment: six in all
            http("POST", "api/register", "email=u" + k + "@example.com&password=p&confirm=p");
            // Each new user registers, then posts one report, which the server stores as a comment
            // on wallpaper 1.
            http("POST", "api/report?email=u" + k + "@example.com&password=p&usertoken=", "itemid=1&message=Note+" + k);
        }
        Fixture out = detail(0, 1);                                  // signed out: "Load more" loads a page too
        out.activity.findViewById(R.id.comments_read_more).performClick();
        // Signed out, the first load plus one tap is expected to show five of the six comments.
        waitFor(() -> out.page.reviewAdapter.getItemCount() == 5);

        ContentLoader.saveLogin(RuntimeEnvironment.getApplication(), "demo@example.com", "secret", 1);
        Fixture f = detail(0, 1);
        waitFor(() -> f.page.reviewAdapter != null && f.page.reviewAdapter.getItemCount() == 5);
        f.activity.findViewById(R.id.comments_read_more).performClick();
        // Signed in, five comments show after loading, and one more tap reaches all six.
        waitFor(() -> f.page.reviewAdapter.getItemCount() == 6);

        f.page.commentBox.setText("Lovely shade");
        f.activity.findViewById(R.id.submit).performClick();
        // The wait needs both the submit button enabled again and the comment stored on the
        // server.
        waitFor(() -> f.activity.findViewById(R.id.submit).isEnabled() && http("GET", "api/review/1?" + DEMO, null).contains("Lovely shade"));
        // A fresh detail screen loads the signed-in user's comment back into the box and lists it
        // among the reviews.
        Fixture again = detail(0, 1);
        waitFor(() -> "Lovely shade".equals(text(again.page.commentBox)) && again.page.reviewAdapter != null
                && ((ReviewAdapter) again.page.reviewAdapter).reviews.stream().anyMatch(r -> "Lovely shade".equals(r.body)));
    }

    // ---- favourites ----

    @Test
    public void favouriteMenuTogglesTheLocalFavouriteListedOnItsScreen() {
        Fixture f = detail(0, 3);
        Toolbar bar = f.activity.findViewById(R.id.toolbar);
        waitFor(() -> bar.getMenu().findItem(R.id.action_favorite) != null);
        // Toggling from the toolbar stores wallpaper 3 as a local favourite and swaps the icon to
        // a filled star.
        bar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertTrue(Wallpaper.isFavorite(f.activity, 3));
        assertEquals(CommunityMaterial.Icon2.cmd_star, ((IconicsDrawable) bar.getMenu().findItem(R.id.action_favorite).getIcon()).getIcon());

        FavoriteActivity favourites = open(to(FavoriteActivity.class));
        sBookmarkFragment bookmarks = (sBookmarkFragment) favourites.getSupportFragmentManager().findFragmentById(R.id.bookmarks);
        waitFor(() -> bookmarks.bookmarks != null && bookmarks.bookmarks.size() == 1);
        assertEquals(favourites.getString(R.string.title_favorites), favourites.getTitle().toString());
        // Adding 5 outside the UI shows on the screen only after a pull reloads the bookmarks.
        Wallpaper.toggleFavorite(favourites, true, 5);
        pull(bookmarks.refreshLayout);
        waitFor(() -> bookmarks.bookmarks.size() == 2 && !bookmarks.refreshLayout.isRefreshing());
        tap(favourites.findViewById(R.id.list), 1, R.id.image);
        // Bookmarks open the detail pager at the tapped position, as the lists do.
        assertEquals(1, next(favourites, SingleWallpaperActivity.class).getIntExtra(SingleWallpaperActivity.EXTRA_POSITION, -1));

        // The detail toolbar still belongs to wallpaper 3, so toggling again removes only 3 and
        // leaves 5.
        bar.getMenu().performIdentifierAction(R.id.action_favorite, 0);
        assertFalse(Wallpaper.isFavorite(f.activity, 3));
        assertTrue(Wallpaper.isFavorite(f.activity, 5));
        assertEquals(CommunityMaterial.Icon2.cmd_star_outline, ((IconicsDrawable) bar.getMenu().findItem(R.id.action_favorite).getIcon()).getIcon());
    }

    // ---- premium, settings, about, web ----

    @Test
    public void purchaseEndsUnpaidSoAdsStay() {
        PremiumActivity premium = open(to(PremiumActivity.class));
        // IabHelper counts launched flows; one click launches exactly one, and without ownership
        // premium stays off and ads stay.
        int launched = IabHelper.flowsLaunched();
        premium.findViewById(R.id.purchase_button).performClick();
        assertEquals(launched + 1, IabHelper.flowsLaunched());
        assertFalse(AppHelper.isPremium(premium));
        assertFalse(WallpaperAdapter.shouldHideAds(premium));
    }

    @Test
    public void settingsSwitchFollowsTheNewsTopicAndOpensThePages() {
        SettingsActivity settings = open(to(SettingsActivity.class));
        // The preference list sits inside a framework PreferenceFragment; item 0 is the news
        // switch, and items 1 and 2 open web pages.
        ListView prefs = ((PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.settings_container))
                .getView().findViewById(android.R.id.list);
        // The test starts subscribed, so the first click must unsubscribe and the second
        // resubscribe.
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        prefs.performItemClick(null, 0, 0);                         // switch off
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("news"));
        prefs.performItemClick(null, 0, 0);
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("news"));
        prefs.performItemClick(null, 1, 1);
        // Both pages open in WebActivity at paths relative to the server's base URL.
        assertEquals(AppConstants.baseUrl + "privacypolicy", next(settings, WebActivity.class).getStringExtra("url"));
        prefs.performItemClick(null, 2, 2);
        assertEquals(AppConstants.baseUrl + "terms", next(settings, WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void aboutShowsTheInfoPreferenceAndReloadsOnPull() {
        InfoActivity info = open(to(InfoActivity.class));
        waitFor(() -> shadowOf(info.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(info.webView).getLastLoadDataWithBaseURL().data.contains("<h2>Wallpapers</h2>"));
        // Blanking the loaded HTML lets the pull prove a reload.
        info.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        pull(info.refreshLayout);
        waitFor(() -> shadowOf(info.webView).getLastLoadDataWithBaseURL().data.contains("<h2>Wallpapers</h2>"));
    }

    @Test
    public void webPageShowsItsUrlAndTitleAndReloadsOnPull() {
        String url = AppConstants.baseUrl + "terms";
        WebActivity web = open(to(WebActivity.class).putExtra("url", url).putExtra("title", "Terms"));
        assertEquals("Terms", web.getTitle().toString());
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        // Loading about:blank first means the check right after the pull passes only if the
        // original url was loaded again.
        web.webView.loadUrl("about:blank");
        pull(web.refreshLayout);
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
    }

    // ---- helpers ----

    static class Fixture {
        /**
         * The detail activity and the detail page the pager currently shows.
         */
        SingleWallpaperActivity activity;
        WallpaperDetailFragment page;
    }

    /** Opens the detail screen for these ids at position; waits until the pager's current page shows its wallpaper. */
    static Fixture detail(int position, int... ids) {
        Fixture f = new Fixture();
        f.activity = open(to(SingleWallpaperActivity.class).putExtra(SingleWallpaperActivity.EXTRA_IDS, ids)
                .putExtra(SingleWallpaperActivity.EXTRA_POSITION, position));
        // The wait assigns f.page inside the stream as a side effect, and it passes only when that
        // page's wallpaper id matches the id at the pager's current item and its title is bound;
        // for example, detail(1, 3, 1) waits for the page of wallpaper 1.
        waitFor(() -> f.activity.getSupportFragmentManager().getFragments().stream().anyMatch(p -> p instanceof WallpaperDetailFragment
                && (f.page = (WallpaperDetailFragment) p).wallpaper.id == ids[f.activity.pager.getCurrentItem()]
                && f.page.wallpaper.name.equals(text(f.page.titleView))));
        return f;
    }

    static Intent to(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) {
        try {
            // Builds the activity class named by the intent's component with this intent, and runs
            // it through setup() to a resumed, visible state.
            return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the screen started next, checked to be of class c. */
    static Intent next(Activity a, Class<?> c) {
        // Takes the next started intent from the shadow; if nothing started, the null fails the
        // test on the following line.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static boolean sent(Activity a, String action) {
        // Consumes started intents until one wraps, in EXTRA_INTENT, an intent with this action;
        // every intent read on the way is gone for later next() calls.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getParcelableExtra(Intent.EXTRA_INTENT) != null
                    && action.equals(((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getAction())) return true;
        return false;
    }

    static WallpaperListFragment list(SearchActivity a) {
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        return (WallpaperListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String ids(WallpaperListFragment list) {
        // Arrays.toString gives the form [12, 8, 4], so the tests compare ids as plain strings.
        return Arrays.toString(list.getWallpaperIds());
    }

    /** The wallpaper indexes that the grid's wallpaper rows show, in row order. */
    static String shown(WallpaperListFragment list) {
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        // Only type 0 rows are wallpapers; wallpaperIndex maps an adapter position to its
        // wallpaper index, so positions and indexes drift apart after each ad row.
        for (int p = 0; p < list.adapter.getItemCount(); p++)
            if (list.adapter.getItemViewType(p) == 0) shown.add(WallpaperAdapter.wallpaperIndex(p, list.getActivity()));
        return shown.toString();
    }

    static int count(RecyclerView rv) {
        // Returns -1 when no adapter is set, so a wait for an exact count cannot pass on an unset
        // or cleared list.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static String star(boolean filled) {
        // Compared as text because the stars are characters from string resources.
        return RuntimeEnvironment.getApplication().getString(filled ? R.string.star_filled : R.string.star_empty);
    }

    static JSONObject wallpaper(int id) {
        try {
            // Reads the wallpaper's current JSON straight from the server, bypassing the app and
            // its cache.
            return new JSONObject(http("GET", "api/wallpaper/" + id, null));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String http(String method, String path, String form) {
        // Form bodies default to URL-encoded.
        return http(method, path, form, "application/x-www-form-urlencoded");
    }

    static String http(String method, String path, String form, String type) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.baseUrl + path).openConnection();
            c.setRequestMethod(method);
            // Only a form request writes a body, which also switches the connection to output
            // mode.
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                c.getOutputStream().write(form.getBytes(UTF_8));
            }
            // HttpURLConnection throws on an error status, which becomes an AssertionError, so
            // callers only ever get success bodies.
            return new String(c.getInputStream().readAllBytes(), UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
