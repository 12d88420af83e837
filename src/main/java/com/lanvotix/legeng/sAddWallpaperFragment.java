/*
 * Drives the form for submitting a new wallpaper: an image from the device, a title, a rich-text
 * description in a RichEditor with a formatting toolbar, and a category chosen from a spinner.
 * onCreateView wires each button to its own listener class that holds this fragment. It also
 * starts an asynchronous category load answered through CategoriesLoadedListener. Picked images
 * arrive through onActivityResult or onRequestPermissionsResult and are kept in bitmap.
 * uploadWallpaper then queues a WallpaperUploadRequest, which reads these fields when the body is
 * built.
 */
package com.lanvotix.legeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import com.lanvotix.helpers.ImageHelper;
import com.lanvotix.helpers.VolleySingleton;
import com.mikepenz.iconics.view.IconicsImageView;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

public class sAddWallpaperFragment extends Fragment {

    EditText titleField;
    RichEditor editor;
    Spinner categorySpinner;

    /**
     * Last URI returned by the picker. Only the decoded bitmap is uploaded.
     */
    Uri imageUri;

    /**
     * The image that gets uploaded. It stays null until a pick succeeds, and uploadWallpaper
     * refuses to send while it is null.
     */
    Bitmap bitmap;

    IconicsImageView imageView;

    /**
     * Categories in spinner order. WallpaperUploadRequest uses the spinner position as an index
     * into this list, so the list must stay aligned with the spinner's rows.
     */
    List<Category> categories;

    /**
     * Set to the activity in both onCreateView and onActivityCreated. It is used for dp
     * conversions and credential lookups.
     */
    Context context;

    ImageHelper imageHelper;

    /**
     * onActivityResult compares incoming results against this code and ignores all others.
     */
    final int requestCode = 1;

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        if (getActivity() != null)
        {
            getActivity().setTitle(getString(2131624254));
        }

    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu below is called, where the menu is cleared.
        setHasOptionsMenu(true);
    }

    /**
     * Refuses to send without a picked image. Otherwise it queues the multipart upload to the
     * wallpaper API path. The outcome arrives through WallpaperUploadListener or
     * WallpaperUploadErrorListener.
     */
    public void uploadWallpaper()
    {
        String url = AppConstants.baseUrl + "api/wallpaper";

        if (bitmap == null)
        {
            Toast.makeText(getContext(), getString(2131623983), Toast.LENGTH_LONG).show();
            return;
        }

        // the upload is sent as a POST request
        Request<NetworkResponse> req = new WallpaperUploadRequest (this, Request.Method.POST, url,
                new WallpaperUploadListener(this),
                new WallpaperUploadErrorListener(this));

        // The timeout is 5000 ms, with one retry and a backoff multiplier of 1. Volley grows the
        // timeout by timeout × multiplier per retry, so the single retry gets 10000 ms after the
        // first 5000 ms attempt.
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));
        // Queues the request on the shared VolleySingleton queue. This needs the fragment to still
        // be attached, because it calls getActivity.
        VolleySingleton.getInstance(getActivity().getBaseContext()).addToRequestQueue(req);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2131427399, container, false);

        context = getActivity();

        Button pickImage = view.findViewById(2131231137);
        pickImage.setOnClickListener(new SelectImageClickListener(this));

        imageHelper = new ImageHelper(getActivity());

        imageView = view.findViewById(R.id.image);
        // Before a pick, the placeholder icon sits inside 20 dp padding and 30 dp margins, 100 dp
        // high. A successful pick in onActivityResult removes the padding and the top and side
        // margins and raises the height to 200 dp.
        imageView.setPadding(DialogHelper.dp(context, 20), DialogHelper.dp(context, 20),
                DialogHelper.dp(context, 20), DialogHelper.dp(context, 20));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        params.topMargin = DialogHelper.dp(context, 30);
        params.bottomMargin = DialogHelper.dp(context, 30);
        params.leftMargin = DialogHelper.dp(context, 30);
        params.rightMargin = DialogHelper.dp(context, 30);
        params.height = DialogHelper.dp(context, 100);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageView.setOnClickListener(new ImagePickClickListener(this));

        titleField = view.findViewById(R.id.title);

        editor = view.findViewById(2131230844);
        editor.setEditorHeight(200);
        editor.setEditorFontColor(Color.BLACK);
        editor.setPadding(10, 10, 10, 10);
        editor.setPlaceholder(getString(2131624256));

        editor.setOnTextChangeListener(new EditorTextListener(this));

        // Each formatting button gets a separate listener instance holding this fragment, which
        // gives the listener access to editor and the other fields.
        view.findViewById(2131230764).setOnClickListener(new UndoClickListener(this));

        view.findViewById(2131230758).setOnClickListener(new RedoClickListener(this));

        view.findViewById(2131230740).setOnClickListener(new BoldClickListener(this));

        view.findViewById(2131230751).setOnClickListener(new ItalicClickListener(this));

        view.findViewById(2131230760).setOnClickListener(new SubscriptClickListener(this));

        view.findViewById(2131230761).setOnClickListener(new SuperscriptClickListener(this));

        view.findViewById(2131230759).setOnClickListener(new StrikeThroughClickListener(this));

        view.findViewById(2131230763).setOnClickListener(new UnderlineClickListener(this));

        view.findViewById(2131230738).setOnClickListener(new BackgroundToggleClickListener(this));

        view.findViewById(2131230745).setOnClickListener(new IndentClickListener(this));

        view.findViewById(2131230757).setOnClickListener(new OutdentClickListener(this));

        view.findViewById(2131230729).setOnClickListener(new AlignLeftClickListener(this));

        view.findViewById(2131230728).setOnClickListener(new AlignCenterClickListener(this));

        view.findViewById(2131230730).setOnClickListener(new AlignRightClickListener(this));

        view.findViewById(2131230739).setOnClickListener(new BlockquoteClickListener(this));

       view.findViewById(2131230746).setOnClickListener(new BulletsClickListener(this));

        view.findViewById(2131230750).setOnClickListener(new NumbersClickListener(this));

        view.findViewById(2131230748).setOnClickListener(new InsertImageClickListener(this));

        view.findViewById(2131230749).setOnClickListener(new InsertLinkClickListener(this));

        view.findViewById(2131230747).setOnClickListener(new InsertTodoClickListener(this));

        // The spinner is assigned before the category load below starts, so it already exists when
        // that load's listener runs.
        categorySpinner = view.findViewById(2131230799);

        view.findViewById(R.id.upload_button).setOnClickListener(new UploadClickListener(this));

        // Requests categories with an empty search string. The reply comes asynchronously through
        // CategoriesLoadedListener, after this view has been returned.
        Category.loadCategoriesBySearch(getActivity(), "", new CategoriesLoadedListener(this));

        return view;
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a result with this fragment's request code, RESULT_OK and non-null data.
        // Cancelled or foreign results leave bitmap unchanged.
        if (requestCode == this.requestCode)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                if (data != null)
                {
                    imageUri = data.getData();
                    // The decode is bounded by 600 and 300. A null result leaves the previous
                    // image and layout in place.
                    Bitmap image = imageHelper.loadBitmap(imageUri, 600, 300);

                    if (image != null)
                    {
                        this.bitmap = image;
                        imageView.setImageBitmap(image);
                        imageView.setPadding(0, 0, 0, 0);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        // With a real image shown, the top and side margins drop to 0 and the
                        // height grows to 200 dp, while the 30 dp bottom gap stays.
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
                        params.topMargin = DialogHelper.dp(context, 0);
                        params.bottomMargin = DialogHelper.dp(context, 30);
                        params.leftMargin = DialogHelper.dp(context, 0);
                        params.rightMargin = DialogHelper.dp(context, 0);
                        params.height = DialogHelper.dp(context, 200);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // ImageHelper resolves the grant itself and may hand back a bitmap. Unlike
        // onActivityResult, this path leaves the placeholder padding and margins as they were.
        Bitmap image = imageHelper.handlePermissionResult(requestCode, permissions, grantResults);

        if (image != null)
        {
            this.bitmap = image;
            imageView.setImageBitmap(image);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu removes any items the host activity added, so this screen shows no
        // options.
        menu.clear();
    }
}
