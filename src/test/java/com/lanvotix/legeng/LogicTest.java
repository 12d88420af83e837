/*
 * Drives the account, rating, comment and news helpers through real requests to the test server,
 * checking both what the listeners receive and what ends up saved. Sign-in state matters: login
 * saves the credentials, and the rating, report and own-comment calls then run as that user.
 * Refusals are checked through the dialog text the helpers show. The last test checks that user
 * and comment pages fall back to earlier replies when offline.
 */
package com.lanvotix.legeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account, rating, comments and news classes against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LogicTest extends ServerTest {

    /** Records "ok" or "failed"; a rating's done listener is also a ReportSubmitter one. */
    static class Done implements RatingUpdater.onDoneListener {
        /**
         * One box per instance, and a later answer overwrites the earlier one; the rating test
         * relies on this when it reuses the same Done.
         */
        final AtomicReference<String> box = new AtomicReference<>();
        public void onSuccess() { box.set("ok"); }
        public void onFailure() { box.set("failed"); }
    }

    static String bodies(List<Review> reviews) {
        return reviews.stream().map(r -> r.title + ": " + r.body).collect(Collectors.joining(" | "));
    }

    static String titles(List<NewsArticle> news) {
        return news.stream().map(n -> n.title).collect(Collectors.joining(","));
    }

    /** The listener checks that the login was saved before it runs. */
    void login(String email, String password, int id) {
        AtomicReference<String> who = new AtomicReference<>();
        ContentLoader.login(activity, email, password, (mail, userId) -> who.set(ContentLoader.getEmail(activity) + "/" + userId));
        // The expected string joins the saved email with the id the server returned, so both must
        // match.
        assertEquals(email + "/" + id, await(who));
    }

    @Test
    public void loginRefusedShowsErrorAndSavesNothingThenLoginSaved() {
        // This listener throws if it runs, so a refused login that still reported success would
        // fail the test.
        ContentLoader.login(activity, "demo@example.com", "wrong", (mail, id) -> { throw new AssertionError(); });
        waitFor(() -> dialogText() != null);
        assertEquals("Wrong email or password", dialogText());
        assertFalse(ContentLoader.isLoggedIn(activity));

        login("demo@example.com", "secret", 1);
        assertTrue(ContentLoader.isLoggedIn(activity));
        assertEquals("secret", ContentLoader.getPassword(activity));
        // A successful login leaves a non-empty user token behind.
        assertFalse(ContentLoader.getUserToken().isEmpty());
    }

    @Test
    public void registerThenLoggedInAndTakenEmailRefused() {
        AtomicReference<String> registered = new AtomicReference<>();
        ContentLoader.register(activity, "a+b@example.com", "p&s #1", "p&s #1", (mail, id) -> registered.set(mail + "/" + id));
        // The new account gets id 3; ids 1 and 2 belong to the accounts the other tests sign in
        // with.
        assertEquals("a+b@example.com/3", await(registered));
        assertTrue(ContentLoader.isLoggedIn(activity));
        Done sent = new Done();     // an email with '+' and a password with '&', '#' and a space reach the server unchanged
        ReportSubmitter.submitReport(activity, "Mine too", 10, sent);
        assertEquals("ok", await(sent.box));

        // Logging out first means the refused registration below cannot leave the earlier account
        // looking signed in.
        ContentLoader.logout(activity);
        ContentLoader.register(activity, "demo@example.com", "x", "x", (mail, id) -> registered.set(mail));
        waitFor(() -> dialogText() != null);
        assertEquals("This email is already registered", dialogText());
        assertFalse(ContentLoader.isLoggedIn(activity));
    }

    @Test
    public void ratingPostedReadBackAndAverageChanged() {
        login("anna@example.com", "anna123", 2);
        AtomicReference<RatingUpdater> mine = new AtomicReference<>();
        Done posted = new Done();
        AtomicReference<Wallpaper> wallpaper = new AtomicReference<>();
        RatingUpdater.update(activity, 3, mine::set);
        // Until this user rates wallpaper 3, reading their rating reports success as false.
        assertFalse(await(mine).success);

        // The four-argument update posts rating 2 for wallpaper 3 and reports through
        // onDoneListener.
        RatingUpdater.update(activity, 2, 3, posted);
        assertEquals("ok", await(posted.box));
        RatingUpdater.update(activity, 3, mine::set);
        assertEquals(2, (int) await(mine).rating);
        new Wallpaper().loadById(activity, 3, wallpaper::set);
        Wallpaper w = await(wallpaper);
        // With this rating of 2, an average of 4.0 over 3 ratings means the other two ratings sum
        // to 10.
        assertEquals(4.0, w.avgRating, 0.001);
        assertEquals(3, w.totalRatings);

        // A rating of 9 is outside 1 to 5, so it is refused: the same Done box now reads failed,
        // and the message is shown in a dialog.
        RatingUpdater.update(activity, 9, 3, posted);
        assertEquals("failed", await(posted.box));
        assertEquals("The rating must be from 1 to 5", dialogText());
    }

    @Test
    public void commentsPagedNewestFirst() {
        AtomicReference<List<Review>> page = new AtomicReference<>();
        // loadPage takes an offset, a limit and the wallpaper id as a string; with a limit of 1,
        // offset 0 gives the newest comment and offset 1 the older one.
        Review.loadPage(activity, 0, 1, "1", page::set);
        assertEquals("Demo User: Thanks, glad you like it.", bodies(await(page)));
        Review.loadPage(activity, 1, 1, "1", page::set);
        assertEquals("Anna Berg: Lovely colours!", bodies(await(page)));
        // loadForWallpaper takes the id as an int and returns the whole list, here both comments.
        Review.loadForWallpaper(activity, 1, page::set);
        assertEquals(2, await(page).size());
    }

    @Test
    public void commentSentThroughReportSubmitterIsListedAndReadBackAsMine() {
        login("demo@example.com", "secret", 1);
        AtomicReference<Review> mine = new AtomicReference<>();
        Done sent = new Done();
        AtomicReference<List<Review>> listed = new AtomicReference<>();
        Review.loadMine(activity, 9, mine::set);
        // hasReview stays false until this user has commented on wallpaper 9.
        assertFalse(await(mine).hasReview);

        // submitReport posts the text as a comment by the signed-in user, so it is then listed
        // under that user's display name.
        ReportSubmitter.submitReport(activity, "So calm", 9, sent);
        assertEquals("ok", await(sent.box));
        Review.loadForWallpaper(activity, 9, listed::set);
        assertEquals("Demo User: So calm", bodies(await(listed)));
        Review.loadMine(activity, 9, mine::set);
        Review review = await(mine);
        assertTrue(review.hasReview);
        assertEquals("So calm", review.text);
    }

    @Test
    public void newsSearchedPagedAndOneById() {
        AtomicReference<List<NewsArticle>> news = new AtomicReference<>();
        AtomicReference<NewsArticle> one = new AtomicReference<>();
        Map<String, String> search = new HashMap<>();
        // The boolean picks between two separate article lists: false gives three articles, paged
        // two and then one, while true gives three others.
        NewsArticle.fetchNews(activity, 0, 2, search, false, news::set);
        List<NewsArticle> first = await(news);
        assertEquals("Top rated list,New wallpapers every week", titles(first));
        // The first article in the list is typed as a headline.
        assertEquals(NewsArticle.TYPE_HEADLINE, first.get(0).viewType);
        NewsArticle.fetchNews(activity, 2, 2, search, false, news::set);
        assertEquals("Colour filters", titles(await(news)));
        NewsArticle.fetchNews(activity, 0, 5, search, true, news::set);
        assertEquals("Behind the mountains series,How to pick a wallpaper,Dark themes save battery", titles(await(news)));
        // Adding a search entry to the same map narrows the list to the one matching title.
        search.put("search", "colour");
        NewsArticle.fetchNews(activity, 0, 5, search, false, news::set);
        assertEquals("Colour filters", titles(await(news)));

        NewsArticle.loadById(activity, 4, one::set);
        NewsArticle article = await(one);
        // images is read after prepare, and its first entry is a full url under baseUrl.
        article.prepare(activity);
        assertEquals("How to pick a wallpaper", article.title);
        assertTrue(article.images[0].startsWith(AppConstants.baseUrl + "uploads/"));
    }

    @Test
    public void cachedFallbacksForUserAndComments() throws Exception {
        login("demo@example.com", "secret", 1);
        AtomicReference<String> name = new AtomicReference<>();
        AtomicReference<List<Review>> page = new AtomicReference<>();
        ContentLoader.loadUser(activity, user -> name.set(user.name));
        assertEquals("demo", await(name));
        // Both requests run online first, so their replies exist for the offline repeats below.
        Review.loadPage(activity, 0, 5, "3", page::set);
        assertEquals("Anna Berg: My new home screen.", bodies(await(page)));
        offline(() -> {
            ContentLoader.loadUser(activity, user -> name.set(user.name));
            assertEquals("demo", await(name));
            Review.loadPage(activity, 0, 5, "3", page::set);
            assertEquals("Anna Berg: My new home screen.", bodies(await(page)));

            // Offset 5 was never requested online, so there is no reply to fall back on: the
            // network error dialog shows and the box stays empty.
            Review.loadPage(activity, 5, 5, "3", page::set);
            waitFor(() -> dialogText() != null);
            assertEquals(activity.getString(R.string.network_error_message), dialogText());
            assertNull(page.get());
        });
    }
}
