/*
 * Exercises the app's static data loaders against the test server that ServerTest provides, one
 * scenario per test. Every loader answers through a listener. The helpers here turn each answer
 * into something a test can compare: an AtomicReference box, or a comma-joined string of ids or
 * names. Several requests are often sent before the first await, so answers can arrive in any
 * order and each gets its own box.
 */
package com.lanvotix.legeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer (Category, ColorItem, Wallpaper, PreferenceHelper) against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends ServerTest {

    /** Collects one category answer; an error answer is an empty list marked by errors[0]. */
    static Category.onCategoriesDownloadedListener into(AtomicReference<List<Category>> box, boolean[] errors) {
        return new Category.onCategoriesDownloadedListener() {
            public void onCategoriesLoaded(List<Category> items) { box.set(items); }
            // The empty list still fills the box, so a test waiting on it sees the error answer
            // rather than nothing; every listener built with the same errors array shares that
            // flag.
            public void onCategoriesError() { errors[0] = true; box.set(new ArrayList<>()); }
        };
    }

    /** Collects the ids of one wallpaper list answer, or "miss" for a cache miss. */
    static Wallpaper.onMultipleDownloadedListener ids(AtomicReference<String> box, boolean[] fromCache) {
        return new Wallpaper.onMultipleDownloadedListener() {
            public void onLoaded(List<Wallpaper> list, boolean cached) {
                fromCache[0] = cached;
                // Ids are joined in the order the list arrives, so the expected strings also check
                // the server's ordering.
                box.set(list.stream().map(w -> "" + w.id).collect(Collectors.joining(",")));
            }
            // A miss has no list, so the box holds this marker string instead.
            public void onCacheMiss() { box.set("miss"); }
        };
    }

    static String names(List<Category> items) {
        return items.stream().map(c -> c.name).collect(Collectors.joining(","));
    }

    Map<String, String> query(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    @Test
    public void categoriesByParentAndBySearch() {
        AtomicReference<List<Category>> top = new AtomicReference<>(), children = new AtomicReference<>(), found = new AtomicReference<>();
        boolean[] errors = new boolean[1];
        // Parent 0 gives the top level and parent 1 the children of Nature, which the top level
        // lists first and marks as a group.
        Category.requestCategories(activity, query("parent", "0"), into(top, errors));
        Category.requestCategories(activity, query("parent", "1"), into(children, errors));
        Category.loadCategoriesBySearch(activity, "for", into(found, errors));
        List<Category> topLevel = await(top);
        assertEquals("Nature,Abstract,Cities,Minimal", names(topLevel));
        assertTrue(topLevel.get(0).isCategoryGroup);
        // imageUrl is expected to be a full url under AppConstants.baseUrl.
        assertEquals(AppConstants.baseUrl + "uploads/nature.png", topLevel.get(0).imageUrl);
        assertEquals("Mountains,Forests", names(await(children)));
        assertEquals("Forests", names(await(found)));
    }

    @Test
    public void colourList() {
        AtomicReference<List<ColorItem>> colours = new AtomicReference<>();
        ColorItem.fetchColors(activity, colours::set);
        List<ColorItem> all = await(colours);
        assertEquals(5, all.size());
        assertEquals("Red", all.get(0).colorName);
        assertEquals(0xffe53935, all.get(0).getColor());
    }

    @Test
    public void wallpaperListFilteredAndPagedThenOneById() {
        AtomicReference<String> first = new AtomicReference<>(), second = new AtomicReference<>();
        boolean[] fromCache = new boolean[1];
        // Offset 0 and then 2 with a limit of 2: category 6 has three wallpapers, newest id first,
        // so the first page is 11,10 and the second only 9.
        new Wallpaper().loadList(activity, 0, 2, query("category", "6"), false, ids(first, fromCache));
        new Wallpaper().loadList(activity, 2, 2, query("category", "6"), false, ids(second, fromCache));
        assertEquals("11,10", await(first));
        assertEquals("9", await(second));
        // Both calls write the same fromCache slot, so this only shows that the answer written
        // last was live.
        assertFalse(fromCache[0]);

        AtomicReference<Wallpaper> one = new AtomicReference<>();
        new Wallpaper().loadById(activity, 5, one::set);
        Wallpaper w = await(one);
        assertEquals("Red Swirl", w.name);
        assertEquals("Demo User", w.author);
        assertEquals(3.0, w.avgRating, 0.001);
        assertEquals(AppConstants.baseUrl + "uploads/thumb_w5.png", w.thumbUrl);
    }

    @Test
    public void offlineUsesCachedReplyAndReportsMiss() throws Exception {
        AtomicReference<String> live = new AtomicReference<>(), cached = new AtomicReference<>(), missed = new AtomicReference<>();
        AtomicReference<List<Category>> categories = new AtomicReference<>();
        AtomicReference<Wallpaper> one = new AtomicReference<>();
        boolean[] fromCache = new boolean[1], errors = new boolean[1];
        // This live request stores the reply that the offline request with the same query must get
        // back; loading wallpaper 6 does the same for loadById.
        new Wallpaper().loadList(activity, 0, 10, query("color", "4"), false, ids(live, fromCache));
        assertEquals("7,6", await(live));
        new Wallpaper().loadById(activity, 6, one::set);
        await(one);
        offline(() -> {
            new Wallpaper().loadList(activity, 0, 10, query("color", "4"), false, ids(cached, fromCache));
            assertEquals("7,6", await(cached));
            assertTrue(fromCache[0]);
            new Wallpaper().loadById(activity, 6, one::set);
            assertEquals("Black Waves", await(one).name);

            // Colour 5 was never fetched online, so nothing is cached for it: the listener gets
            // onCacheMiss and the network error dialog is shown.
            new Wallpaper().loadList(activity, 0, 10, query("color", "5"), false, ids(missed, fromCache));
            assertEquals("miss", await(missed));
            assertEquals(activity.getString(R.string.network_error_message), dialogText());
            // Categories under parent 4 were never fetched either, and this uncached request ends
            // in onCategoriesError.
            Category.requestCategories(activity, query("parent", "4"), into(categories, errors));
            await(categories);
            assertTrue(errors[0]);
        });
        // Cleared so that the next assertion depends only on parseCategories.
        errors[0] = false;
        Category.parseCategories("{\"success\":false}", into(categories, errors));    // not a list: an error too
        assertTrue(errors[0]);
    }

    @Test
    public void favouritesToggleListAndRemoveOnlyThatId() {
        // toggleFavorite with true adds an id and with false removes it.
        Wallpaper.toggleFavorite(activity, true, 3);
        Wallpaper.toggleFavorite(activity, true, 8);
        assertTrue(Wallpaper.isFavorite(activity, 3));
        AtomicReference<String> listed = new AtomicReference<>();
        new Wallpaper().loadFavorites(activity, ids(listed, new boolean[1]));
        // The list comes back with the most recently added first, since 8 was added after 3.
        assertEquals("8,3", await(listed));

        Wallpaper.toggleFavorite(activity, false, 3);
        assertFalse(Wallpaper.isFavorite(activity, 3));
        assertTrue(Wallpaper.isFavorite(activity, 8));
    }

    @Test
    public void preferenceFetchedStoredAndReadBack() {
        AtomicReference<String> value = new AtomicReference<>();
        // Nothing is stored yet, so getPreference gives an empty string rather than null.
        assertEquals("", PreferenceHelper.getPreference(activity, "showauthorname"));
        PreferenceHelper.fetchPreference(activity, "showauthorname", value::set);
        // fetchPreference hands the server's value to the listener and also stores it, as the read
        // that follows shows without any request.
        assertEquals("1", await(value));
        assertEquals("1", PreferenceHelper.getPreference(activity, "showauthorname"));
    }
}
