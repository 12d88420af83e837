/*
 * Handles each click in the main navigation drawer. The clicked item's identifier picks the
 * action: 1 to 8 open fixed screens, some only after a login or profile check, and 9 logs out.
 * From 100 up, the identifier selects an entry of activity.items, which opens either a category
 * screen or a search screen. Every click, matched or not, ends by closing the drawer and returning
 * true.
 */
package com.lanvotix.legeng;

import android.content.Intent;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * Routes drawer clicks by the identifier of the clicked item. Values 1 to 9 open fixed
 * screens, and values from 100 up map to entries in activity.items.
 */
class MainDrawerClickListener implements Drawer.OnDrawerItemClickListener {

    final MainActivity activity;

    MainDrawerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // getIdentifier returns a long. It is cast to int for the switch, while the default branch
        // compares and subtracts on the long itself.
        switch ((int) drawerItem.getIdentifier()) {
            case 1: // favorite
                Intent intent = new Intent(activity.context, FavoriteActivity.class);
                activity.startActivity(intent);

                break;
            case 2:
                // The add screen opens only for a logged-in user; otherwise the click just closes
                // the drawer.
                if (ContentLoader.isLoggedIn(activity.context)) {
                    activity.startActivity(new Intent(activity.context, sAddWallpaperActivity.class));
                }
                break;
            case 3:
                Intent colorIntent = new Intent(activity.context, sCategoryActivity.class);
                // Reuses sCategoryActivity with the show_colors extra set to true, unlike the
                // category entries below, which pass a Category_id instead.
                colorIntent.putExtra("show_colors", true);
                activity.startActivity(colorIntent);
                break;
            case 4:
                Intent infoIntent = new Intent(activity.context, InfoActivity.class);
                activity.startActivity(infoIntent);
                break;
            case 5:
                Intent premiumIntent = new Intent(activity.context, PremiumActivity.class);
                activity.startActivity(premiumIntent);
                break;
            case 6:
                Intent settingsIntent = new Intent(activity.context, SettingsActivity.class);
                activity.startActivity(settingsIntent);
                break;
            case 7:
                Intent blogIntent = new Intent(activity.context, sBlogActivity.class);
                blogIntent.putExtra(sBlogActivity.modeKey, sBlogActivity.blogMode);
                activity.startActivity(blogIntent);
                break;

            case 8: // profile
                // The check is given activity.activity rather than the context. When it fails, no
                // screen opens.
                if (ContentLoader.canOpenProfile(activity.activity)) {
                    Intent profileIntent = new Intent(activity.context, ProfileActivity.class);
                    activity.startActivity(profileIntent);
                }
                break;
            case 9:
                // Logging out starts no activity; the drawer still closes below.
                ContentLoader.logout(activity.context);
                break;
            default:
                // Identifiers 0, negatives and 10 to 99 match no case and fail this test, so they
                // only close the drawer.
                if (drawerItem.getIdentifier() >= 100) {
                    // Subtracting 100 gives the index into activity.items, so identifier 103 maps
                    // to items.get(3). An identifier past the list's end throws
                    // IndexOutOfBoundsException.
                    int pos = (int) (drawerItem.getIdentifier() - 100);
                    // Category groups open sCategoryActivity and other entries open
                    // SearchActivity. Both pass the entry's id under "Category_id".
                    if (activity.items.get(pos).isCategoryGroup) {
                        Intent intentCategory = new Intent(activity.context, sCategoryActivity.class);
                        intentCategory.putExtra("Category_id", activity.items.get(pos).id);
                        activity.startActivity(intentCategory);
                    } else {
                        Intent intentCategory = new Intent(activity.context, SearchActivity.class);
                        intentCategory.putExtra("Category_id", activity.items.get(pos).id);
                        activity.startActivity(intentCategory);
                    }
                }
        }



        // The drawer is closed here explicitly on every path, and returning true reports the click
        // as handled.
        activity.drawer.closeDrawer();
        return true;
    }

}
