/*
 * Shows one wallpaper, looked up by the id in the fragment arguments. onCreateView builds the
 * layout, gives each button and star its own listener object that holds this fragment, and starts
 * loading the wallpaper into the wallpaper field. The remaining methods load comments, the user's
 * own review and the rating, or fetch the image with Glide into an ImageSaver to save, set or
 * share it, each passing a listener object for the result. Saving checks storage permission first,
 * and the grant comes back to onRequestPermissionsResult under a code built from the wallpaper id.
 */
package com.lanvotix.legeng;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanvotix.helpers.ImageSaver;
import com.lanvotix.helpers.UiHelper;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one wallpaper, with the image viewer, bottom sheet, rating stars, comments
 * and action buttons.
 */
public class WallpaperDetailFragment extends Fragment {

    /**
     * Starts as an empty Wallpaper that onCreateView loads by id. Its id and imageUrl feed the
     * later comment, rating, report, save and share calls.
     */
    Wallpaper wallpaper = new Wallpaper();
    ProgressBar progressBar;
    LinearLayout retryLayout;
    /**
     * Set by showReviews to the list that the current adapter shows.
     */
    List<Review> reviews;

    /**
     * Read from the arguments. The favorite menu item uses it, while the comment, rating and
     * report calls use wallpaper.id instead.
     */
    int wallpaperId;

    BigImageView imageView;

    TextView resolutionLabel, typeLabel, sizeLabel;
    TextView titleView, authorView;

    WebView webView;

    BottomSheetBehavior bottomSheet;
    ImageView closeImageView;
    /**
     * fabMain rotates when toggled; the other three are moved by expandFabs and collapseFabs.
     */
    FloatingActionButton fabMain, fabTwo, fabSave, fabThree;
    /**
     * True after expandFabs and false after collapseFabs. toggleFabAnimation reads it to choose
     * the rotation direction.
     */
    boolean fabsExpanded = false;
    private Animation rotateForwardAnimation;
    private Animation rotateBackAnimation;
    Animation slideUpAnimation;
    Animation slideDownAnimation;

    RecyclerView reviewList;
    RecyclerView.Adapter reviewAdapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Added to wallpaper.id to form the permission request code, so wallpaper id 10 asks with code
     * 264.
     */
    final int permissionRequestCode = 254;

    LinearLayout actionBar;

    EditText commentBox;
    Typeface titleTypeface;

    /**
     * Five star views, at indexes 0 to 4, built in onCreateView and relabeled by
     * updateRatingStars.
     */
    TextView[] starViews = new TextView[5];

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu is not called and the favorite toggle and set-as items
        // never appear.
        setHasOptionsMenu(true);

        // Set up before the layout is inflated, because the BigImageView inside it uses the
        // Glide-backed image loader.
        BigImageViewer.initialize(GlideImageLoader.with(getActivity()));


        final ViewGroup rootView = (ViewGroup) inflater.inflate(
                 2131427403, container, false);


        // Loaded from the app's assets and applied to a section label further down.
        titleTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Medium.ttf");

        titleView = (TextView) rootView.findViewById(R.id.title);

        authorView = (TextView) rootView.findViewById(2131230777);
        authorView.setOnTouchListener(new TextColorTouchListener(this));
        authorView.setOnClickListener(new AuthorClickListener(this));

        resolutionLabel = (TextView) rootView.findViewById(2131231065);

        typeLabel = (TextView) rootView.findViewById(2131231174);

        sizeLabel = (TextView) rootView.findViewById(2131231108);

        // The forward and back rotations for fabMain; toggleFabAnimation picks between them.
        rotateForwardAnimation = AnimationUtils.loadAnimation(getActivity(),
                2130771994);
        rotateBackAnimation = AnimationUtils.loadAnimation(getActivity(),
                2130771991);

        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), 2130771993);
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), 2130771992);

        webView = (WebView) rootView.findViewById(2131230845);
        // Each setWebViewClient call replaces the previous client, so the DetailWebViewClient set
        // next is the one in effect.
        webView.setWebViewClient(new DetailWebViewClient(this));
        // JavaScript is turned on in the settings; the settings belong to the WebView, so they
        // stay in effect when the client is replaced.
        webView.getSettings().setJavaScriptEnabled(true);

        DetailWebViewClient webViewClient = new DetailWebViewClient(this);
        webView.setWebViewClient(webViewClient);

        imageView = (BigImageView) rootView.findViewById(R.id.image);
        imageView.setInitScaleType(2);
        // BigImageViewer 1.8.1 makes getSSIV() only when an image is shown; zoom and pan are on by default.

        LinearLayout layoutBottomSheet = (LinearLayout) rootView.findViewById(2131230786);
        bottomSheet = BottomSheetBehavior.from(layoutBottomSheet);
        // The bottom sheet is given half the display height in pixels. Integer division rounds
        // down, so a 1921-pixel-tall display gives a 960-pixel sheet.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        layoutBottomSheet.getLayoutParams().height = height / 2;
        // Sheet state changes are reported to DetailBottomSheetCallback.
        bottomSheet.setBottomSheetCallback(new DetailBottomSheetCallback(this));

        closeImageView = (ImageView) rootView.findViewById(2131230875);
        closeImageView.setOnClickListener(new BottomSheetToggleClickListener(this));

        fabMain = (FloatingActionButton) rootView
                .findViewById(2131230877);
        // fabMain, fabTwo, fabSave and fabThree each get a different listener class. fabSave is
        // the one wired to SaveWallpaperClickListener.
        fabMain.setOnClickListener(new FabMenuClickListener(this));

        fabTwo = (FloatingActionButton) rootView.findViewById(2131230878);
        fabTwo.setOnClickListener(new ShareClickListener(this));

        fabSave = (FloatingActionButton) rootView.findViewById(2131230879);
        fabSave.setOnClickListener(new SaveWallpaperClickListener(this));

        fabThree = (FloatingActionButton) rootView
                .findViewById(2131230880);
        fabThree.setOnClickListener(new ReportClickListener(this));

        actionBar = (LinearLayout) rootView.findViewById(2131231067);


        // rate bars

        LinearLayout rateLayout = (LinearLayout) rootView.findViewById(2131231128);

        // The stars are text glyphs drawn in this icon font, so the string resource chosen for a
        // star decides its shape.
        Typeface face = UiHelper.getTypeface(getActivity(), "fontawesome-webfont.ttf");

        // Converts 4 density-independent pixels to pixels, and the int cast truncates the result.
        // At density 1.5 this gives 6.0, so the margin is 6 pixels.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getActivity().getResources()
                .getDisplayMetrics());

        // One LayoutParams object with equal margins on all sides is shared by all five stars.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(margin, margin, margin, margin);

        // The tag holds the star's index 0 to 4, so LikeClickListener can tell which star was
        // tapped.
        for (int i=0; i<5; i++) {
            starViews[i] = new TextView(getActivity());
            // Each star starts with the same string that updateRatingStars uses for positions
            // beyond the rating.
            starViews[i].setText(getActivity().getString(2131624228));
            starViews[i].setTypeface(face);
            starViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            starViews[i].setLayoutParams(lp);
            starViews[i].setTextColor(ContextCompat.getColor(getContext(), 2131034136));
            starViews[i].setTag(i);
            // Each star gets its own LikeClickListener.
            starViews[i].setOnClickListener(new LikeClickListener(this));
            rateLayout.addView(starViews[i]);
        }

        TextView labelView = (TextView) rootView.findViewById(2131231070);
        labelView.setTypeface(titleTypeface);

        reviewList = (RecyclerView) rootView.findViewById(2131230938);
        // Declares that adapter changes won't resize the RecyclerView, so it can skip a full
        // layout pass on item changes.
        reviewList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        reviewList.setLayoutManager(layoutManager);
        // Installs an empty adapter right away, so the list has one before any reviews arrive.
        showReviews(new ArrayList<Review>());

        TextView relatedReadMore = (TextView) rootView.findViewById(2131230941);
        relatedReadMore.setOnTouchListener(new TextHighlightTouchListener(this));
        // Both read-more links and the retry layout are wired to RetryClickListener.
        relatedReadMore.setOnClickListener(new RetryClickListener(this));

        commentBox = (EditText) rootView.findViewById(2131231019);

        final TextView submitView = (TextView) rootView.findViewById(2131231068);
        submitView.setOnTouchListener(new DarkTextTouchListener(this));
        submitView.setOnClickListener(new SubmitClickListener(this, submitView));

        TextView commentsReadMore = (TextView) rootView.findViewById(2131231064);
        commentsReadMore.setOnTouchListener(new CommentsReadMoreTouchListener(this));
        commentsReadMore.setOnClickListener(new RetryClickListener(this));

        progressBar = (ProgressBar) rootView.findViewById(2131230921);

        retryLayout = (LinearLayout) rootView.findViewById(2131231049);
        retryLayout.setOnClickListener(new RetryClickListener(this));

        // The wallpaper id is read under SingleWallpaperActivity.EXTRA_ID. Favorites and the
        // menu use this id.
        wallpaperId = getArguments().getInt(SingleWallpaperActivity.EXTRA_ID);

        // Loading starts here, and the result goes to WallpaperLoadedListener.
        wallpaper.loadById(getActivity(), wallpaperId, new WallpaperLoadedListener(this));

        return rootView;
    }

    /**
     * Does nothing when getActivity() is null. Passing false to swapAdapter keeps existing item views
     * instead of removing and recycling them.
     */
    public void showReviews(List<Review> list) {
        if (getActivity() == null) {
            return;
        }
        // Each call builds a new adapter around the given list instead of updating the previous
        // one.
        reviews = list;
        reviewAdapter = new ReviewAdapter(reviews, getActivity());
        reviewList.swapAdapter(reviewAdapter, false);
    }

    /**
     * Fetches reviews for wallpaper.id only when ContentLoader.canLoad allows it. Otherwise
     * nothing happens and no listener is called.
     */
    public void loadComments() {
        if (ContentLoader.canLoad(getActivity())) {
            Review.loadForWallpaper(getActivity(), wallpaper.id, new ReviewsLoadedListener(this));
        }
    }

    /**
     * The user's own comment goes back into the comment box, under the same canLoad gate.
     */
    public void loadOwnReview() {
        if (ContentLoader.canLoad(getActivity())) {
            Review.loadMine(getActivity(), wallpaper.id, new ReviewDownloadedListener(this));
        }
    }

    /**
     * The rating comes through RatingUpdater.update, under the same canLoad gate as comments.
     */
    public void loadRating() {
        if (ContentLoader.canLoad(getActivity())) {
            RatingUpdater.update(getActivity(), wallpaper.id, new RatingDownloadedListener(this));
        }
    }

    /**
     * Used by downloadWallpaper, setAsWallpaper and shareWallpaper before their fetch starts;
     * hideProgress is the counterpart.
     */
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Opens a one-line text input dialog with sentence capitalization. The entered text goes to
     * DialogInputListener.
     */
    public void showReportDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());

        // The positive button goes to SubmitCallback, which is separate from the
        // DialogInputListener that receives the typed text.
        builder.onPositive(new SubmitCallback(this));
        builder.title(2131624226);
        builder.positiveText(2131624225);
        builder.content(2131624222);
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // input() sets up the text field and returns the builder, so show() is chained on its
        // result.
        builder.input(2131624223, 0,
                new DialogInputListener(this)
        ).show();
    }

    void sendReport(String message) {
        // Sends the message together with wallpaper.id, and the outcome goes to
        // ToastOnDoneListener.
        ReportSubmitter.submitReport(getActivity(), message, wallpaper.id, new ToastOnDoneListener(this));
    }

    public void loadReviewPage(int offset) {
        // Each page requests 5 reviews starting at offset. The id is sent as a string made by
        // concatenation, and results go to ReviewsPageLoadedListener.
        int limit = 5;
        Review.loadPage(getActivity(), offset, limit, "" + wallpaper.id, new ReviewsPageLoadedListener(this)) ;
    }

    /**
     * The first batch holds 4 reviews, one fewer than the page size used by loadReviewPage.
     */
    public void loadFirstReviews() {
        // Results go to ReviewsLoadedListener, the same listener loadComments uses, not the page
        // listener used by loadReviewPage. No canLoad check is made here.
        Review.loadPage(getActivity(), 0, 4, "" + wallpaper.id, new ReviewsLoadedListener(this));
    }

    /**
     * Does nothing when getActivity() is null. Otherwise it saves into the public Pictures directory.
     */
    public void downloadWallpaper() {
        if (getActivity() == null) {
            return;
        }

        showProgress();

        // The shared Pictures folder of external storage, not an app-private directory.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // Creates the folder and any missing parent folders when it is absent.
        if(!directory.exists())
            directory.mkdirs();

        // The file name is the part of imageUrl after its last slash, so a URL ending in
        // /img/sea.jpg saves as sea.jpg. A URL with no slash makes lastIndexOf return -1, so the
        // whole URL becomes the name.
        File picFile = new File(directory, wallpaper.imageUrl.substring(wallpaper.imageUrl.lastIndexOf('/') + 1));
        Log.v("Downloading", "To:" + picFile.getAbsolutePath());

        // Glide decodes the image as a Bitmap, and the ImageSaver target gets the path, a mode
        // constant and DoneToastListener for the outcome.
        RequestBuilder<Bitmap> loader = Glide.with(getActivity())
                .asBitmap();

        loader.load(wallpaper.imageUrl);
        loader.into(new ImageSaver(picFile.getPath(), getActivity(), ImageSaver.MODE_NONE, new DoneToastListener(this)));
    }

    /**
     * Writes to a fixed file, wallpaper.jpg, under the external cache's "wallpapers" folder. Every
     * call overwrites it, and the save outcome arrives through SetAsDoneListener.
     */
    public File setAsWallpaper() {
        // markUsed runs first, before the image is fetched or written.
        wallpaper.markUsed(getActivity());
        showProgress();
        // The target is the wallpapers folder inside the app's external cache directory, created
        // on demand.
        String root = getContext().getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/wallpapers";
        File wallpaperDirectory = new File(root);
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        File picFile = new File(root, "wallpaper.jpg");

        RequestBuilder<Bitmap> loader = Glide.with(getActivity())
                .asBitmap();

        loader.load(wallpaper.imageUrl);
        loader.into(new ImageSaver(picFile.getPath(), getActivity(), ImageSaver.MODE_SET_AS, new SetAsDoneListener(this)));

        // Returns the target path. The write is reported through SetAsDoneListener.
        return picFile;
    }

    /**
     * Uses the same wallpaper.jpg file as setAsWallpaper, so either call overwrites the other's
     * file.
     */
    public void shareWallpaper() {
        // markSharedFrom runs before the fetch. The same cache folder and file as setAsWallpaper
        // are used, with ShareDoneListener receiving the outcome.
        wallpaper.markSharedFrom(getActivity());
        showProgress();
        String root = getContext().getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/wallpapers";
        File wallpaperDirectory = new File(root);
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        File picFile = new File(root, "wallpaper.jpg");

        RequestBuilder<Bitmap> loader = Glide.with(getActivity())
                .asBitmap();

        loader.load(wallpaper.imageUrl);
        loader.into(new ImageSaver(picFile.getPath(), getActivity(), ImageSaver.MODE_SHARE, new ShareDoneListener(this)));
    }

    /**
     * Downloads straight away when write permission is already held. Otherwise it shows a
     * rationale dialog or asks for the permission directly, and the download then waits for the
     * grant in onRequestPermissionsResult.
     */
    public void saveWallpaper() {
        // markDownloaded runs before the getActivity() null check.
        wallpaper.markDownloaded(getActivity());

        if (getActivity() == null) {
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // The rationale dialog's positive button goes to PermissionRequestCallback. No
                // callback is set for the negative button.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title(2131623943);
                builder.content(2131623941);
                builder.positiveText(2131623940);
                builder.negativeText(2131623942);
                builder.onPositive(new PermissionRequestCallback(this));
                builder.show();

            } else {

                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        wallpaper.id + permissionRequestCode);
            }
        } else {
            downloadWallpaper();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only a result whose code equals wallpaper.id plus 254 is handled; with id 10 that is
        // 264. Any other code falls through and does nothing.
        if (requestCode == wallpaper.id + permissionRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Reached only when the arrays are not empty and the first entry is a grant. A
                // denial or a cancelled request ends without a download.
                downloadWallpaper();
            }
            return;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(2131492867, menu);


        // The star icon is picked from wallpaperId's favorite state when the menu is created: filled
        // for a favorite, outline otherwise.
        if (Wallpaper.isFavorite(getActivity(), wallpaperId)) {

            // Both branches use the same color resource and an 18dp size; only the glyph differs.
            MenuItem fav = menu.findItem(2131230886);
            IconicsDrawable icon = new IconicsDrawable(getActivity());
            icon.icon(CommunityMaterial.Icon2.cmd_star);
            icon.color(ContextCompat.getColor(getActivity(), 2131034578));
            icon.sizeDp(18);
            fav.setIcon(icon);

        } else {

            MenuItem fav = menu.findItem(2131230886);
            IconicsDrawable icon = new IconicsDrawable(getActivity());
            icon.icon(CommunityMaterial.Icon2.cmd_star_outline);
            icon.color(ContextCompat.getColor(getActivity(), 2131034578));
            icon.sizeDp(18);
            fav.setIcon(icon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case 2131230886:
                // Reads the current state and stores the opposite. The icon then shows the new
                // state: outline when the wallpaper was a favorite and is now removed, filled when
                // it was not.
                boolean hasFav = Wallpaper.isFavorite(getActivity(), wallpaperId);
                Wallpaper.toggleFavorite(getActivity(), !hasFav, wallpaperId);
                if (hasFav) {
                    IconicsDrawable icon = new IconicsDrawable(getActivity());
                    icon.icon(CommunityMaterial.Icon2.cmd_star_outline);
                    icon.color(ContextCompat.getColor(getActivity(), 2131034578));
                    icon.sizeDp(18);
                    item.setIcon(icon);
                } else {
                    IconicsDrawable icon = new IconicsDrawable(getActivity());
                    icon.icon(CommunityMaterial.Icon2.cmd_star);
                    icon.color(ContextCompat.getColor(getActivity(), 2131034578));
                    icon.sizeDp(18);
                    item.setIcon(icon);
                }
                return true;

            case 2131231102:

                // The File returned by setAsWallpaper is not used here.
                setAsWallpaper();

                return true;
            default:
                // Items not matched above go to the base Fragment handling.
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Gives the first rate stars the filled string and the rest the empty one, so rate 3 fills
     * stars 0 to 2 and empties 3 and 4. rate must be 0 to 5: above 5 the first loop indexes past
     * the array, and below 0 the second loop starts at a negative index, and both throw
     * ArrayIndexOutOfBoundsException.
     */
    void updateRatingStars(int rate) {

        // A detached fragment has no activity to read strings from, so the stars are left
        // unchanged.
        if (getActivity() == null) return;

        for (int i=0; i<rate; i++) {
            starViews[i].setText(getActivity().getString(2131624227));
        }
        // At rate 5 every star is already filled, so the reset loop is skipped.
        if (rate != 5) {
            for (int i=rate; i<5; i++) {
                starViews[i].setText(getActivity().getString(2131624228));
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes the WebView's own processing, matching the pause in onPause while the fragment
        // is not in the foreground.
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed after super.onDestroy() and can't be used again.
        super.onDestroy();
        webView.destroy();
    }

    /**
     * Picks the rotation from the current fabsExpanded without changing it: back while expanded,
     * forward while collapsed. Whether it is called before or after expandFabs or collapseFabs
     * decides which rotation plays.
     */
    public void toggleFabAnimation() {
        if (fabsExpanded) {
            fabMain.startAnimation(rotateBackAnimation);
        } else {
            fabMain.startAnimation(rotateForwardAnimation);
        }
    }

    final void expandFabs() {
        fabsExpanded = true;
        // Each FAB slides up by its own dimension resource, negated so it moves upward.
        // collapseFabs animates all three back to 0.
        fabTwo.animate().translationY(-getResources().getDimension(2131100017));
        fabSave.animate().translationY(-getResources().getDimension(2131100014));
        fabThree.animate().translationY(-getResources().getDimension(2131100015));
    }

    final void collapseFabs() {
        fabsExpanded = false;
        fabTwo.animate().translationY(0);
        fabSave.animate().translationY(0);
        fabThree.animate().translationY(0);
    }
}
