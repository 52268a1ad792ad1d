/*
 * Fills a single blog post screen from one JSON object: title, header image slider, date, author,
 * category, HTML body, audio and video rows, tags, comment and share cards, and related posts.
 * onCreateView chooses one of two layouts from the blog design setting and looks up every view.
 * onActivityCreated colours the side bars and wires the text settings card. bindBlog, which needs
 * those views to exist, writes each section inside its own try, so a missing key hides or skips
 * only that section. Video rows hand their player to the fullscreen listeners, which store it in
 * currentPlayer; onActivityResult with request code 12 then restores that player's position and
 * play state. The audio and video player lists belong to the hosting SingleActivity, which
 * releases them at the start of every bind.
 */
package app.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ProductMainAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TagAdapter;
import app.model.RelatedBlogItem;
import app.model.TagItem;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.smarteist.autoimageslider.SliderView;
import com.sytelor.app.soorin.activity.SingleActivity;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.AudioRowPlayer;
import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.HtmlImageGetter;
import com.sytelor.app.soorin.utils.PlayerFactory;
import com.sytelor.app.soorin.utils.TextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class BlogSingleFragment extends Fragment {
    TextView authorNameView;
    CardView authorCard;
    SliderView sliderView;
    LinearLayout audioVideoLayout;
    LinearLayout relatedLayout;
    TextView blogTitleView;
    TextView dateView;
    TextView categoryView;
    TextView htmlTextView;
    CardView commentCard;
    CardView shareCard;
    CardView textSettingsCard;
    RecyclerView tagRecycler;
    RecyclerView relatedRecycler;
    View sideRelatedView;
    View sideRelatedView2;
    /**
     * Assigned in onCreateView and read by bindBlog and onActivityCreated, so neither of those may
     * run before the view is created.
     */
    AppPreferences settings;


    /**
     * Set by the fullscreen click listeners just before they start the full-screen activity. It
     * stays null until one is pressed, and while it is null a returning result is ignored.
     */
    SimpleExoPlayer currentPlayer = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        settings = AppPreferences.getInstance(getActivity());

        View v;
        // The check ignores case, and any value other than "style_two" selects the default layout,
        // so both layouts must contain every id looked up below.
        if (settings.getDesignBlog().equalsIgnoreCase("style_two"))
            v = inflater.inflate(R.layout.blog_single_fragment_second, container, false);
        else
            v = inflater.inflate(R.layout.blog_single_fragment, container, false);
        sideRelatedView = v.findViewById(R.id.view_side_related_text);
        sideRelatedView2 = v.findViewById(R.id.view_side_related_text2);

        sliderView = v.findViewById(R.id.slider);
        dateView = v.findViewById(R.id.date_tv);
        categoryView = v.findViewById(R.id.category_tv);
        blogTitleView = v.findViewById(R.id.blog_title_tv);
        htmlTextView = v.findViewById(R.id.html_text);
        commentCard = v.findViewById(R.id.comment_card);
        relatedLayout = v.findViewById(R.id.relatedLL);
        relatedRecycler = v.findViewById(R.id.related_recycler);
        tagRecycler = v.findViewById(R.id.tag_recycler);
        textSettingsCard = v.findViewById(R.id.card_text_settings);
        shareCard = v.findViewById(R.id.card_share);
        authorCard = v.findViewById(R.id.author_card);
        audioVideoLayout = v.findViewById(R.id.audioVideoLL);
        authorNameView = v.findViewById(R.id.author_name_tv);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // returning from the full-screen player: continue at its position and play state
        if (requestCode == 12) {
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null)
                    try {
                        if (currentPlayer != null) {
                            // Bundle.getLong returns 0 and getBoolean returns false when the key
                            // is absent, so a result without extras rewinds the player to the
                            // start and leaves it paused.
                            long seek = extras.getLong("seek");
                            currentPlayer.seekTo(seek);
                            boolean playWhenReady = extras.getBoolean("isPlaying");
                            currentPlayer.setPlayWhenReady(playWhenReady);
                        }
                    } catch (Exception ex) {
                    }
            }
        }


    }

    public void bindBlog(JSONObject data) {
        // The host must be a SingleActivity; binding again releases the earlier players before
        // their lists are replaced.
        try {
            ((SingleActivity) getActivity()).releaseMediaPlayers();
            ((SingleActivity) getActivity()).releaseExoPlayers();
            ((SingleActivity) getActivity()).mediaPlayers = new ArrayList<>();
            ((SingleActivity) getActivity()).exoPlayers = new ArrayList<>();
            // A missing "id", "title" or "post_type" throws into the outermost catch, which
            // abandons the whole bind after the old players have already been released.
            String postId = data.get("id").toString();
            String title = data.get("title").toString();
            blogTitleView.setText(title);

            int size = settings.getCurrentFontSize();
            // The title is 8 units above the stored step; the value is converted from dp to
            // pixels and then given to setTextSize as pixels.
            size = size + 8;
            // The same pixel value is reused for the body text further down, so the title and the
            // body get the same size.
            float pixel = General.dpToPx(getActivity(), size);

            blogTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
            String postType = data.get("post_type").toString();

            // url stays null only when "image" is missing, and in that case the slider is left
            // exactly as it was.
            String url = null;
            try {
                url = data.get("image").toString();
            } catch (Exception ex) {
            }

            if (url != null) {
                // the slider height is only adjusted once an adapter has been set
                boolean sliderReady = false;
                try {
                    // An image of "false" or an empty string jumps to the catch below, which shows
                    // a single empty slide instead.
                    if (url.equalsIgnoreCase("false")) {
                        throw new Exception();
                    } else if (url.equalsIgnoreCase("")) {
                        throw new Exception();
                    }

                    // The main image comes first, followed by every non-empty entry of
                    // "content_gallery"; a missing gallery just leaves the one image.
                    List<String> images = new ArrayList<>();
                    images.add(url);

                    JSONArray array = new JSONArray();


                    try {
                        array = data.getJSONArray("content_gallery");
                        for (int jj = 0; jj < array.length(); jj++) {
                            try {
                                if (array.get(jj).toString().length() > 0) {
                                    images.add(array.get(jj).toString());
                                }
                            } catch (Exception ex) {
                            }
                        }
                    } catch (Exception ex) {
                    }


                    try {
                        array = new JSONArray();

                        // The loop starts at 1, so the JSON array holds only the gallery images.
                        // For example, image A with gallery [B, ""] gives images [A, B] and array
                        // [{"url": B}].
                        for (int jj = 1; jj < images.size(); jj++) {
                            JSONObject object = new JSONObject();
                            object.put("url", images.get(jj));
                            array.put(object);
                        }

                        sliderView.setSliderAdapter(new SliderAdapter(getActivity(), images, array, url));
                        sliderReady = true;

                    } catch (Exception ex) {
                    }


                } catch (Exception ex) {
                    try {
                        List<String> images = new ArrayList<>();
                        images.add("");
                        sliderView.setSliderAdapter(new SliderAdapter(getActivity(), images, null, ""));
                        sliderReady = true;
                    } catch (Exception ex1) {
                    }
                }

                // The height is half the screen width plus 100 pixels, so a 1080-pixel-wide screen
                // gives 540 + 100 = 640.
                if (sliderReady) {
                    try {
                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                        int width = displayMetrics.widthPixels;
                        float halfWidth = width / 2.0f;
                        sliderView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((int) halfWidth) + 100));
                    } catch (Exception ex1) {
                    }
                }
            }


            try {

                // "disable" uses INVISIBLE rather than GONE, so the date keeps its space in the
                // layout. A missing "human_diff" clears the text through the catch below.
                if (settings.getBlogPublishDate().equalsIgnoreCase("disable")) {
                    dateView.setVisibility(View.INVISIBLE);
                } else {
                    String date = data.get("human_diff").toString();
                    dateView.setText(date);
                }
            } catch (Exception ex) {
                try {
                    dateView.setText("");
                } catch (Exception ex1) {
                    return;
                }
            }

            try {
                // The card is hidden when the flag is "disable" or when any of the author keys is
                // missing.
                if (data.get("show_author_blog").toString().equalsIgnoreCase("disable")) {
                    authorCard.setVisibility(View.GONE);
                } else {
                    String authorId = data.get("author_id").toString();

                    String authorName = data.get("author_name").toString();

                    authorNameView.setText(authorName);
                }
            } catch (Exception ex) {
                try {
                    authorCard.setVisibility(View.GONE);
                } catch (Exception ex1) {
                }
            }

            try {
                String cat;

                // isNull also covers a missing key, so a post without "cat" is treated like an
                // empty category.
                if (data.isNull("cat")) {
                    cat = "";
                } else
                    cat = data.get("cat").toString();

                String catId;
                if (data.isNull("cat_id")) {

                } else
                    catId = data.get("cat_id").toString();

                String catSlug;
                if (data.isNull("cat_slug")) {

                } else
                    catSlug = data.get("cat_slug").toString();

                // A non-empty category gets a listener that does nothing; an empty one gets
                // cleared text and is made not clickable.
                if (cat.length() > 0) {
                    categoryView.setText(cat);
                    categoryView.setOnClickListener(new NoOpClickListener(this));
                } else {
                    categoryView.setText("");
                    categoryView.setClickable(false);
                }
            } catch (Exception ex) {
            }


            try {
                String content = data.get("content").toString();
                // Newlines become breaks before entities are unescaped, so escaped tags such as
                // "&lt;p&gt;" are turned into real tags here and then stripped by the replacements
                // that follow.
                content = content.replaceAll("\n", "<br />");
                content = content.replace("\r", "");
                content = StringEscapeUtils.unescapeHtml4(content);
                content = content.replaceAll("<br />", "<br/>");
                // Each pass collapses non-overlapping pairs of breaks, so three breaks in a row
                // become two after this line and one after the next.
                content = content.replaceAll("<br/><br/>", "<br/>");
                content = content.replaceAll("<br/><br/>", "<br/>");
                content = content.replaceAll("<p>", "");
                content = content.replaceAll("<div>", "");
                content = content.replaceAll("</p>", "");
                content = content.replaceAll("</div>", "");
                content = content.replaceAll("<br/><br/>", "<br/>");
                // Dropping the break right before an image avoids an extra empty line above each
                // picture.
                content = content.replaceAll("<br/><img", "<img");

                // HtmlImageGetter is given the target view so that it can load the img sources for
                // it. LinkMovementMethod makes the anchors in the body clickable.
                Spanned body = Html.fromHtml(content, new HtmlImageGetter(htmlTextView, getActivity()), null);
                htmlTextView.setText(body);
                htmlTextView.setMovementMethod(LinkMovementMethod.getInstance());

                htmlTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
                TextWrapper.wrapTextToView(getActivity(), htmlTextView);
            } catch (Exception ex) {
            }

            // A reload (text size) binds into the same view, so the rows of the last binding go first.
            audioVideoLayout.removeAllViews();
            try {
                // "audio_gallery" is an object keyed by ids and is walked in names() order. An
                // entry missing "guid" or "post_title" ends the loop, but the rows already added
                // stay.
                JSONObject obj = data.getJSONObject("audio_gallery");
                if (obj.length() > 0) {
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject d = obj.getJSONObject(obj.names().get(i).toString());
                        String itemLink = d.get("guid").toString();
                        String itemTitle = d.get("post_title").toString();

                        // Each row's player goes into the activity's mediaPlayers list, so the
                        // next bind or the activity can release it.
                        AudioRowPlayer audioRowPlayer = new AudioRowPlayer(getActivity(), itemLink, itemTitle);
                        View view = audioRowPlayer.createView();
                        audioVideoLayout.addView(view);
                        ((SingleActivity) getActivity()).mediaPlayers.add(audioRowPlayer.player);
                    }
                }
            } catch (Exception ex) {
            }

            try {
                // Extra audio entries are plain URL strings, and their rows get an empty title.
                JSONArray arr = data.getJSONArray("audio_gallery_extra");
                for (int i = 0; i < arr.length(); i++) {
                    String itemLink = arr.get(i).toString();
                    String itemTitle = "";

                    AudioRowPlayer audioRowPlayer = new AudioRowPlayer(getActivity(), itemLink, itemTitle);
                    View view = audioRowPlayer.createView();
                    audioVideoLayout.addView(view);
                    ((SingleActivity) getActivity()).mediaPlayers.add(audioRowPlayer.player);
                }
            } catch (Exception ex) {
            }

            try {
                // Each video view is 0.65 of the screen width tall, so a width of 1080 gives 702
                // pixels, with 10-pixel margins above and below.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int deviceWidth = displayMetrics.widthPixels;

                JSONObject obj = data.getJSONObject("video_gallery");
                if (obj.length() > 0) {
                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject d = obj.getJSONObject(obj.names().get(i).toString());
                        String itemTitle = d.get("post_title").toString();
                        String itemLink = d.get("guid").toString();

                        // The player goes into the activity's exoPlayers list so that the next
                        // bind releases it.
                        SimpleExoPlayer exoPlayer = new PlayerFactory().createPlayer(getActivity(), itemLink);

                        PlayerView playerView = new PlayerView(getActivity());
                        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 10, 0, 10);
                        int height = (int) (0.65 * (float) deviceWidth);
                        params.height = height;
                        playerView.setLayoutParams(params);
                        playerView.setPlayer(exoPlayer);
                        // The view is flagged to always show buffering before the container is
                        // inflated.
                        playerView.hideController();

                        // The container is inflated without a parent and only later added to
                        // audioVideoLayout, which holds all the rows of this binding.
                        View v = LayoutInflater.from(getActivity()).inflate(R.layout.video_player_container, null, false);
                        TextView titleView = v.findViewById(R.id.video_title);
                        titleView.setText(itemTitle);

                        LinearLayout containerLL = v.findViewById(R.id.videoPlayerContainerLL);
                        containerLL.addView(playerView);
                        View fullscreenImg = v.findViewById(R.id.switch_fullscreen);

                        // The fullscreen button pauses this inline player and records it in
                        // currentPlayer before starting the full-screen activity.
                        fullscreenImg.setOnClickListener(new FullscreenVideoClickListener(this, exoPlayer, itemLink));

                        audioVideoLayout.addView(v);

                        ((SingleActivity) getActivity()).exoPlayers.add(exoPlayer);


                    }
                }
            } catch (Exception ex) {
            }

            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int deviceWidth = displayMetrics.widthPixels;

                // Extra videos are plain URL strings and get the same sizing as the gallery
                // videos, but with no title and without the always-show-buffering flag.
                JSONArray arr = data.getJSONArray("video_gallery_extra");
                for (int i = 0; i < arr.length(); i++) {

                    String itemLink = arr.get(i).toString();
                    SimpleExoPlayer exoPlayer = new PlayerFactory().createPlayer(getActivity(), itemLink);


                    PlayerView playerView = new PlayerView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 10, 0, 10);
                    int height = (int) (0.65 * (float) deviceWidth);
                    params.height = height;
                    playerView.setLayoutParams(params);
                    playerView.setPlayer(exoPlayer);
                    playerView.hideController();

                    View v = LayoutInflater.from(getActivity()).inflate(R.layout.video_player_container, null, false);
                    TextView titleView = v.findViewById(R.id.video_title);
                    titleView.setText("");


                    LinearLayout containerLL = v.findViewById(R.id.videoPlayerContainerLL);
                    containerLL.addView(playerView);
                    View fullscreenImg = v.findViewById(R.id.switch_fullscreen);


                    fullscreenImg.setOnClickListener(new ExtraFullscreenVideoClickListener(this, exoPlayer, itemLink));

                    audioVideoLayout.addView(v);
                    ((SingleActivity) getActivity()).exoPlayers.add(exoPlayer);


                }
            } catch (Exception ex) {
            }


            try {
                List<TagItem> items = new ArrayList<>();
                JSONArray array = data.getJSONArray("post_tags");
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String name = obj.get("name").toString();
                        String slug = obj.get("slug").toString();
                        String id = obj.get("id").toString();
                        // Every tag carries the post type of this post. When "post_tags" is empty,
                        // the tag list keeps whatever adapter it had before.
                        items.add(new TagItem(name, slug, id, postType, false));
                    }

                    tagRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    tagRecycler.setAdapter(new TagAdapter(getActivity(), items));
                }
            } catch (Exception ex) {
            }

            try {
                // Only the text "true" opens comments, with case ignored. A missing key throws and
                // leaves the card visible with whatever listener it already had.
                boolean openComment = data.get("comments_open").toString().equalsIgnoreCase("true");
                if (openComment)
                    commentCard.setOnClickListener(new CommentsClickListener(this, postId, title, postType));
                else
                    commentCard.setVisibility(View.GONE);
            } catch (Exception ex) {
            }

            try {
                // A missing "link" hides the share card.
                String link = data.get("link").toString();
                shareCard.setOnClickListener(new ShareClickListener(this, title, link));
            } catch (Exception ex) {
                try {
                    shareCard.setVisibility(View.GONE);
                } catch (Exception ex1) {
                    return;
                }
            }

            try {
                JSONArray arr = data.getJSONArray("related_blog");
                // An empty array hides the section. Each entry needs all six keys, and one missing
                // key hides the whole section through the catch.
                if (arr.length() == 0) {
                    relatedLayout.setVisibility(View.GONE);
                } else {
                    List<RelatedBlogItem> items = new ArrayList<>();
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject d = arr.getJSONObject(j);
                        String rTitle = d.get("title").toString();
                        String rId = d.get("id").toString();
                        String rDate = d.get("date").toString();
                        String rHuman = d.get("human_diff").toString();
                        String rImage = d.get("image").toString();
                        String type = d.get("post_type").toString();
                        RelatedBlogItem item = new RelatedBlogItem(false, rId, rTitle, rImage, type, null, "", "", null, null);
                        item.setDate(rDate);
                        item.setHumanDiff(rHuman);
                        items.add(item);
                    }

                    relatedLayout.setVisibility(View.VISIBLE);
                    // The old adapter is cleared before the new layout manager and adapter are
                    // set.
                    relatedRecycler.setAdapter(null);
                    relatedRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    relatedRecycler.setAdapter(new ProductMainAdapter(getActivity(), items, false));

                }
            } catch (Exception ex) {
                try {
                    relatedLayout.setVisibility(View.GONE);
                } catch (Exception ex1) {
                }
            }


        } catch (Exception ex) {
        }

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The stored primary colour has no leading '#', so "FF5722" becomes "#FF5722". A value
        // that parseColor cannot read throws here.
        sideRelatedView.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        sideRelatedView2.setBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));

        textSettingsCard.setOnClickListener(new BlogTextSettingsClickListener(this));
    }
}
