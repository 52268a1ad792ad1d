/*
 * Builds a product page from one JSON object. onCreateView inflates one of two layouts by the
 * design setting and looks up the section views; bindProduct, called afterwards with the data,
 * fills each section and hands clicks to listener classes that keep a reference to this fragment.
 * Audio and video players go into lists held by the SingleActivity host, which bindProduct first
 * releases and replaces, so the fragment must sit in a SingleActivity. onActivityResult restores a
 * full-screen player's position, and onActivityCreated wires the text settings card.
 */
package app.register;

import android.content.Intent;
import android.graphics.Paint;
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

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.smarteist.autoimageslider.SliderView;
import com.sytelor.app.soorin.activity.SingleActivity;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.AudioRowPlayer;
import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.HtmlImageGetter;
import com.sytelor.app.soorin.utils.PlayerFactory;
import com.sytelor.app.soorin.utils.PriceFormatter;
import com.sytelor.app.soorin.utils.TextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one product from a JSON object: slider, prices and add to cart, attributes, vendor,
 * reviews, HTML description, audio and video, tags and related products.
 */
public class ProductSingleFragment extends Fragment {
    /**
     * View references found in onCreateView; bindProduct uses them, so it must run after the view
     * exists.
     */
    SliderView sliderView;
    TextView titleView;
    TextView salePriceTv;
    TextView regularPriceTv;
    CardView addToCartCard;
    LinearLayout buyLl;
    CardView attributesCard;
    CardView authorCard;
    CardView commentCard;
    CardView textSettingsCard;
    TextView htmlTextView;
    LinearLayout audioVideoLayout;
    RecyclerView tagRecycler;
    LinearLayout relatedLayout;
    RecyclerView relatedRecycler;
    /**
     * Set in onCreateView and read for the layout style, font size and currency.
     */
    AppPreferences prefs;

    /**
     * onActivityResult only reads this; while it is null, a result from the full-screen screen is
     * ignored.
     */
    SimpleExoPlayer fullScreenPlayer = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Preferences are loaded first because the layout choice below depends on them.
        prefs = AppPreferences.getInstance(getActivity());

        View v;
        // The layout follows the product design setting; only the first one has the buy row, so
        // buyLl is null with "style_two".
        if (prefs.getSingleShop().equalsIgnoreCase("style_two"))
            v = inflater.inflate(R.layout.product_single_fragment_second, container, false);
        else
            v = inflater.inflate(R.layout.product_single_fragment, container, false);
        // The lookups are kept in fields so that a later bindProduct, which binds into the same
        // view, reuses them.
        sliderView = v.findViewById(R.id.slider);
        titleView = v.findViewById(R.id.blog_title_tv);
        salePriceTv = v.findViewById(R.id.sale_price_tv);
        regularPriceTv = v.findViewById(R.id.regular_price_tv);
        addToCartCard = v.findViewById(R.id.add_to_cart_card);
        buyLl = v.findViewById(R.id.buy_ll);
        attributesCard = v.findViewById(R.id.attributes_card);
        authorCard = v.findViewById(R.id.author_card);
        commentCard = v.findViewById(R.id.comment_card);
        textSettingsCard = v.findViewById(R.id.card_text_settings);
        htmlTextView = v.findViewById(R.id.html_text);
        audioVideoLayout = v.findViewById(R.id.audioVideoLL);
        tagRecycler = v.findViewById(R.id.tag_recycler);
        relatedLayout = v.findViewById(R.id.relatedLL);
        relatedRecycler = v.findViewById(R.id.related_recycler);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // returning from the full-screen player: continue at its position and play state
        if (requestCode == 12) {
            // "seek" is the position in milliseconds and "isPlaying" whether playback resumes; any
            // error while applying them is swallowed.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null)
                    try {
                        if (fullScreenPlayer != null) {
                            fullScreenPlayer.seekTo(extras.getLong("seek"));
                            fullScreenPlayer.setPlayWhenReady(extras.getBoolean("isPlaying"));
                        }
                    } catch (Exception ex) {
                    }
            }
        }
    }

    /**
     * Each section has its own try/catch, as in BlogSingleFragment.bindBlog, so a missing or bad
     * field hides or blanks only that section.
     */
    public void bindProduct(JSONObject data) {
        // Old players are released and the host's lists replaced before anything new is added.
        // Missing "id", "title" or "post_type", or a host that is not a SingleActivity, throws to
        // the outer catch and leaves every later section unfilled.
        try {
            ((SingleActivity) getActivity()).releaseMediaPlayers();
            ((SingleActivity) getActivity()).releaseExoPlayers();
            ((SingleActivity) getActivity()).mediaPlayers = new ArrayList<>();
            ((SingleActivity) getActivity()).exoPlayers = new ArrayList<>();
            // The id feeds the add-to-cart and reviews listeners below.
            String productId = data.get("id").toString();
            String title = data.get("title").toString();
            titleView.setText(title);

            // the same sizes as the blog page
            int size = prefs.getCurrentFontSize();
            // The title is 8 above the stored size; e.g. a stored 16 becomes 24 dp, turned into
            // pixels for the screen density and also used for the body text.
            size = size + 8;
            float pixel = General.dpToPx(getActivity(), size);

            // COMPLEX_UNIT_PX is needed because pixel is already converted from dp.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
            // postType is used by the author, reviews and tag sections.
            String postType = data.get("post_type").toString();

            // The main image and "content_gallery" fill the slider; "false" or "" shows the
            // default image.
            try {
                // Any error in this section, such as a missing "image" key, leaves the slider
                // without an adapter.
                String url = data.get("image").toString();
                List<String> images = new ArrayList<>();
                JSONArray array = new JSONArray();
                // With no main image the list holds one empty string, the array passed on is null
                // and "content_gallery" is not read.
                if (url.equalsIgnoreCase("false") || url.equalsIgnoreCase("")) {
                    url = "";
                    images.add("");
                    array = null;
                } else {
                    images.add(url);
                    try {
                        // A missing or bad gallery leaves only the main image; empty gallery
                        // entries are skipped.
                        JSONArray gallery = data.getJSONArray("content_gallery");
                        for (int jj = 0; jj < gallery.length(); jj++) {
                            if (gallery.get(jj).toString().length() > 0) {
                                images.add(gallery.get(jj).toString());
                            }
                        }
                    } catch (Exception ex) {
                    }
                    // As on the blog page, the gallery handed on lists every image but the main one.
                    for (int jj = 1; jj < images.size(); jj++) {
                        // Index 0 is the main image, so e.g. a main image plus three gallery
                        // images gives four slides and a three-entry array.
                        JSONObject object = new JSONObject();
                        object.put("url", images.get(jj));
                        array.put(object);
                    }
                }
                // The main url goes separately, and the full-screen view treats position 0 as that
                // image.
                sliderView.setSliderAdapter(new SliderAdapter(getActivity(), images, array, url));
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The height is half the screen width plus 100 pixels; e.g. a 1080-pixel-wide
                // screen gives a 640-pixel-tall slider.
                float halfWidth = displayMetrics.widthPixels / 2.0f;
                sliderView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((int) halfWidth) + 100));
            } catch (Exception ex) {
            }

            // Prices as on the product lists: the sale price with the regular one struck through,
            // or the regular price alone; an item out of stock cannot be added.
            String isOnSale = "false";
            // isOnSale stays "false" if "special_offer" is missing, and the value read here also
            // goes to the add-to-cart listener.
            try {
                isOnSale = data.get("special_offer").toString();
                String regularPrice = data.get("regular_price").toString();
                String salePrice = data.get("sale_price").toString();
                // Stock is checked first, so an item out of stock shows the unavailable text even
                // when it is on sale.
                if (!data.get("in_stock").toString().equalsIgnoreCase("true")) {
                    salePriceTv.setTextColor(getResources().getColor(R.color.smooth_red));
                    salePriceTv.setText(getString(R.string.doesnt_available));
                    // INVISIBLE keeps the space of the hidden views, so the row keeps its layout.
                    regularPriceTv.setVisibility(View.INVISIBLE);
                    addToCartCard.setVisibility(View.INVISIBLE);
                } else if (isOnSale.equalsIgnoreCase("true")) {
                    salePriceTv.setText(PriceFormatter.format(salePrice) + " " + prefs.getCurrency());
                    regularPriceTv.setText(PriceFormatter.format(regularPrice) + " " + prefs.getCurrency());
                    // The strike-through flag is added to the existing paint flags rather than
                    // replacing them.
                    regularPriceTv.setPaintFlags(regularPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    salePriceTv.setText(PriceFormatter.format(regularPrice) + " " + prefs.getCurrency());
                    regularPriceTv.setVisibility(View.INVISIBLE);
                }
            } catch (Exception ex) {
            }

            try {
                // "type" is "variable" or "simple"; the listener takes the flags as "true"/"false".
                String isVariable = data.get("type").toString().equalsIgnoreCase("variable") + "";
                // If "type" is missing, this throws before the listener is set, so the add-to-cart
                // card gets no click handler.
                addToCartCard.setOnClickListener(new AddToCartClickListener(this, data, isVariable, isOnSale, productId, title));
            } catch (Exception ex) {
            }

            try {
                // The card opens the attribute list only when there is at least one entry; an
                // empty or missing array hides it.
                JSONArray attributes = data.getJSONArray("attributes");
                if (attributes.length() > 0)
                    attributesCard.setOnClickListener(new ShowAttributesClickListener(this, title, attributes));
                else
                    attributesCard.setVisibility(View.GONE);
            } catch (Exception ex) {
                attributesCard.setVisibility(View.GONE);
            }

            try {
                // A missing "author_id" hides the author card; otherwise the card opens an archive
                // for that author id and post type.
                String authorId = data.get("author_id").toString();
                authorCard.setOnClickListener(new VendorArchiveClickListener(this, postType, authorId));
            } catch (Exception ex) {
                authorCard.setVisibility(View.GONE);
            }

            try {
                // Reviews open only when "reviews_allowed" reads "true"; if a rating field is
                // missing, the card stays visible but gets no click handler.
                boolean openReviews = data.get("reviews_allowed").toString().equalsIgnoreCase("true");
                if (openReviews)
                    commentCard.setOnClickListener(new ProductCommentsClickListener(this, title, data.get("rating_count").toString(),
                            data.get("average_rating").toString(), productId, postType,
                            data.get("rating_open").toString(), data.get("rating_required").toString()));
                else
                    commentCard.setVisibility(View.GONE);
            } catch (Exception ex) {
            }

            try {
                // A missing "content" leaves the body text empty and at its layout size.
                String content = data.get("content").toString();
                // the same clean-up as the blog body
                content = content.replaceAll("\n", "<br />");
                content = content.replace("\r", "");
                // Entities are decoded after newlines become break tags, so encoded markup turns
                // into real tags before Html.fromHtml parses it.
                content = StringEscapeUtils.unescapeHtml4(content);
                content = content.replaceAll("<br />", "<br/>");
                // Each pass merges pairs of breaks; e.g. four breaks in a row become two after the
                // first pass and one after the second.
                content = content.replaceAll("<br/><br/>", "<br/>");
                content = content.replaceAll("<br/><br/>", "<br/>");
                // Paragraph and div tags are removed outright, so only break tags space the text,
                // and a further merge pass follows.
                content = content.replaceAll("<p>", "");
                content = content.replaceAll("<div>", "");
                content = content.replaceAll("</p>", "");
                content = content.replaceAll("</div>", "");
                content = content.replaceAll("<br/><br/>", "<br/>");
                // A break right before an image is dropped, so the image follows the text
                // directly.
                content = content.replaceAll("<br/><img", "<img");

                // Images in the HTML are resolved through HtmlImageGetter, built with the text
                // view and activity; no tag handler is passed.
                Spanned body = Html.fromHtml(content, new HtmlImageGetter(htmlTextView, getActivity()), null);
                htmlTextView.setText(body);
                // LinkMovementMethod makes the links in the body tappable.
                htmlTextView.setMovementMethod(LinkMovementMethod.getInstance());
                // The body uses the same pixel size as the title.
                htmlTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
                TextWrapper.wrapTextToView(getActivity(), htmlTextView);
            } catch (Exception ex) {
            }

            // A reload (text size) binds into the same view, so the rows of the last binding go first.
            audioVideoLayout.removeAllViews();
            try {
                // audio_gallery is an object whose values are the audio entries, read by index
                // through names(); each needs "guid" and "post_title".
                JSONObject obj = data.getJSONObject("audio_gallery");
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject d = obj.getJSONObject(obj.names().get(i).toString());
                    AudioRowPlayer audioRowPlayer = new AudioRowPlayer(getActivity(), d.get("guid").toString(), d.get("post_title").toString());
                    // Each player joins the host's list so the next binding releases it; an error
                    // stops the loop but keeps the rows already added.
                    audioVideoLayout.addView(audioRowPlayer.createView());
                    ((SingleActivity) getActivity()).mediaPlayers.add(audioRowPlayer.player);
                }
            } catch (Exception ex) {
            }

            try {
                // Extra audio entries are bare addresses and get an empty title.
                JSONArray arr = data.getJSONArray("audio_gallery_extra");
                for (int i = 0; i < arr.length(); i++) {
                    AudioRowPlayer audioRowPlayer = new AudioRowPlayer(getActivity(), arr.get(i).toString(), "");
                    audioVideoLayout.addView(audioRowPlayer.createView());
                    ((SingleActivity) getActivity()).mediaPlayers.add(audioRowPlayer.player);
                }
            } catch (Exception ex) {
            }

            try {
                JSONObject obj = data.getJSONObject("video_gallery");
                for (int i = 0; i < obj.length(); i++) {
                    JSONObject d = obj.getJSONObject(obj.names().get(i).toString());
                    String itemLink = d.get("guid").toString();
                    // A player is created before its view so that addVideo can attach it and
                    // register it with the host.
                    SimpleExoPlayer exoPlayer = new PlayerFactory().createPlayer(getActivity(), itemLink);
                    View fullscreenImg = addVideo(exoPlayer, d.get("post_title").toString());
                    // The fullscreen button gets a listener that holds this player and its link.
                    fullscreenImg.setOnClickListener(new ProductFullscreenVideoClickListener(this, exoPlayer, itemLink));
                }
            } catch (Exception ex) {
            }

            try {
                // Entries here are bare URLs with no title.
                JSONArray arr = data.getJSONArray("video_gallery_extra");
                for (int i = 0; i < arr.length(); i++) {
                    String itemLink = arr.get(i).toString();
                    SimpleExoPlayer exoPlayer = new PlayerFactory().createPlayer(getActivity(), itemLink);
                    View fullscreenImg = addVideo(exoPlayer, "");
                    // Extra videos use a separate listener class but the same player set-up.
                    fullscreenImg.setOnClickListener(new ProductExtraFullscreenVideoClickListener(this, exoPlayer, itemLink));
                }
            } catch (Exception ex) {
            }

            try {
                // Tags are built with woo set to true, so TagClickListener opens them in the
                // product tag taxonomy.
                List<TagItem> items = new ArrayList<>();
                JSONArray array = data.getJSONArray("post_tags");
                // With no tags the recycler gets no adapter and stays empty.
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        items.add(new TagItem(obj.get("name").toString(), obj.get("slug").toString(), obj.get("id").toString(), postType, true));
                    }
                    // Tags scroll in one horizontal row.
                    tagRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    tagRecycler.setAdapter(new TagAdapter(getActivity(), items));
                }
            } catch (Exception ex) {
            }

            try {
                JSONArray arr = data.getJSONArray("related_blog");
                // An empty list hides the section; a missing key or a bad entry hides it through
                // the catch.
                if (arr.length() == 0) {
                    relatedLayout.setVisibility(View.GONE);
                } else {
                    List<RelatedBlogItem> items = new ArrayList<>();
                    for (int j = 0; j < arr.length(); j++) {
                        JSONObject d = arr.getJSONObject(j);
                        // Price is passed as null and woo as true; the regular and sale prices,
                        // offer and stock are kept as text for the adapter.
                        items.add(new RelatedBlogItem(true, d.get("id").toString(), d.get("title").toString(), d.get("image").toString(),
                                d.get("post_type").toString(), null, d.get("regular_price").toString(), d.get("sale_price").toString(),
                                d.get("special_offer").toString(), d.get("in_stock").toString()));
                    }
                    // Visibility is set back to VISIBLE because an earlier binding may have hidden
                    // the section.
                    relatedLayout.setVisibility(View.VISIBLE);
                    relatedRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                    relatedRecycler.setAdapter(new ProductMainAdapter(getActivity(), items, true));
                }
            } catch (Exception ex) {
                relatedLayout.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Adds a player of 65% of the screen width in height under the video title, as the blog page
     * does, and returns its fullscreen button.
     */
    private View addVideo(SimpleExoPlayer exoPlayer, String itemTitle) {
        // Screen metrics are read from the window's display to size the player.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        PlayerView playerView = new PlayerView(getActivity());
        // The buffering indicator shows in any buffering state, not only while playing.
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 10, 0, 10);
        // E.g. a 1080-pixel-wide screen gives a 702-pixel-tall player; this replaces the
        // WRAP_CONTENT height set above.
        params.height = (int) (0.65 * (float) displayMetrics.widthPixels);
        playerView.setLayoutParams(params);
        playerView.setPlayer(exoPlayer);
        playerView.hideController();

        // The container layout supplies the title view and the holder the player view is placed
        // in.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.video_player_container, null, false);
        TextView videoTitleView = v.findViewById(R.id.video_title);
        videoTitleView.setText(itemTitle);
        LinearLayout containerLL = v.findViewById(R.id.videoPlayerContainerLL);
        containerLL.addView(playerView);

        // The row is appended to the shared audio and video layout, and the player is registered
        // with the host so the next binding releases it.
        audioVideoLayout.addView(v);
        ((SingleActivity) getActivity()).exoPlayers.add(exoPlayer);
        // The caller attaches the full-screen listener to this returned view.
        return v.findViewById(R.id.switch_fullscreen);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The card was found in onCreateView, which runs before this, so the field is set when the
        // listener is attached.
        textSettingsCard.setOnClickListener(new ProductTextSettingsClickListener(this));
    }
}
