/*
 * Shows one news article inside SingleNewsArticleActivity's pager, which passes the article id as
 * the EXTRA_ID argument. onCreateView inflates the layout, binds the views, and attaches the
 * page-load, feature-image and comments listeners. It hides the feature area unless the preference
 * is "1", then starts NewsContentTask. loadContent fetches the article by id and passes the result
 * to PostLoadedListener along with the comments button.
 */
package com.lanvotix.legeng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One article: title, date (with the author when "showauthorname" is "1"), content, the feature
 * image and image count when "showfeatureimage" is "1", and the comments button when the article
 * asks for it.
 */
public class NewsDetailFragment extends Fragment {

    NewsArticle newsItem;
    int newsId;
    boolean showFeature;

    TextView titleView;
    TextView dateView;
    WebView contentView;
    ImageView featureImageView;
    TextView featureCountView;
    Button commentsButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);

        // Arguments must be set before the view is created; SingleNewsArticleActivity's adapter
        // puts the id there for every page.
        newsId = getArguments().getInt(SingleNewsArticleActivity.EXTRA_ID);
        showFeature = PreferenceHelper.getPreference(getContext(), "showfeatureimage").equals("1");

        titleView = view.findViewById(R.id.title);
        dateView = view.findViewById(R.id.date);
        contentView = view.findViewById(R.id.webview);
        contentView.setWebViewClient(new PageLoadWebViewClient(this));
        featureImageView = view.findViewById(R.id.image);
        featureImageView.setOnClickListener(new FeatureImageClickListener(this));
        featureCountView = view.findViewById(R.id.feature_count);
        // GONE rather than INVISIBLE, so the hidden feature area takes up no space in the layout.
        view.findViewById(R.id.feature_layout).setVisibility(showFeature ? View.VISIBLE : View.GONE);
        commentsButton = view.findViewById(R.id.comments_button);
        commentsButton.setOnClickListener(new CommentsClickListener(this));

        // loadContent reads commentsButton, so the task starts only after every view field above
        // is bound.
        new NewsContentTask(this, getContext()).onLoad();
        return view;
    }

    public void loadContent() {
        NewsArticle.loadById(getActivity(), newsId, new PostLoadedListener(this, commentsButton));
    }
}
