/*
 * Renders a home-screen feed from a JSONArray in which each JSON object describes one section, and
 * the section's "item_type" string selects how it is shown. getItemViewType maps that string to an
 * int code, onCreateViewHolder inflates the layout and holder for the code, and onBindViewHolder
 * fills the holder. Binding first applies the header title and section background that every row
 * shares, then casts to the concrete holder for content such as nested horizontal lists, an image
 * slider, two image cards, a divider line or a contact card. Most parse and color errors are
 * caught near where they occur. Anything that escapes reaches the outer catch, which prints the
 * stack trace and leaves the rest of that row unbound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.model.Category;
import app.model.ImageItem;
import app.model.RelatedBlogItem;
import app.model.SliderItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.smarteist.autoimageslider.SliderView;
import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.General;
import com.sytelor.app.soorin.utils.HtmlImageGetter;
import com.sytelor.app.soorin.utils.TextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every holder it creates extends HeaderHolder, so the header and background step at the start of
 * onBindViewHolder can run on any row before the type-specific cast.
 */
public class HomeItemsAdapter extends RecyclerView.Adapter<HomeItemsAdapter.HeaderHolder> {

    /**
     * The feed data, kept by reference. Positions index directly into it, and getItemViewType and
     * onBindViewHolder each re-read the entry at that position on every call.
     */
    JSONArray items;
    /**
     * Used to inflate rows, read preferences and screen metrics, start Glide loads and build the
     * nested adapters.
     */
    Context context;

    public HomeItemsAdapter(Context context, JSONArray items) {
        this.items = items;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        // Each JSON entry becomes one row, including entries whose type is unknown, which are
        // drawn as a line row.
        return items.length();
    }

    @Override
    public void onBindViewHolder(final HeaderHolder holder, final int position) {
        AppPreferences viewPreferences = AppPreferences.getInstance(context);
        try {
            // If the entry is not a JSON object this throws straight to the outer catch, and
            // nothing in the row is rebound.
            final JSONObject item = items.getJSONObject(position);
            try{
            String headerTitle = item.get("header_title").toString();
                if(headerTitle.length()==0)
                    holder.headerText.setVisibility(View.GONE);
                else{
                    holder.headerText.setVisibility(View.VISIBLE);
                    holder.headerText.setText(headerTitle);}
                // Black is the default when "color_of_title" is absent. The value is hex without
                // '#', e.g. "ff0000" becomes "#ff0000". An unparsable value throws into the same
                // catch, so the header is hidden even though its text was set.
                String textColor = "000000";
                try {
                    textColor = item.get("color_of_title").toString();
                }catch (Exception e){}
                holder.headerText.setTextColor(Color.parseColor("#"+textColor));}catch (Exception e){
                holder.headerText.setVisibility(View.GONE);
            }

            String bgColor = item.get("full_background_color").toString();
            try {
                holder.itemView.setBackgroundColor(Color.parseColor("#" + bgColor));
                float padding = General.dpToPx(context,5);
                float margin = General.dpToPx(context,5);
                // Sections whose color differs from the main page background get 5dp top padding
                // and a 5dp bottom margin so they stand apart, and matching sections sit flush.
                // The strings are compared ignoring case, so "FFFFFF" equals "ffffff", but a value
                // written with '#' would not match one written without it.
                if(!bgColor.equalsIgnoreCase(viewPreferences.getMainPageBg())) {
                    holder.itemView.setPadding(0, (int)padding, 0, 0);
                    // Both branches build fresh layout params on every bind, because a reused
                    // holder can move between the spaced and flush styles.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, (int) margin);
                    holder.itemView.setLayoutParams(layoutParams);
                }else {
                    holder.itemView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    holder.itemView.setLayoutParams(layoutParams);

                }
            } catch (Exception e) {
                holder.itemView.setBackgroundColor(Color.WHITE);
            }



            // The view type is recomputed from the same entry, so it matches the code used in
            // onCreateViewHolder and the cast below holds.
            if (getItemViewType(position) == 2) {
                RecyclerSliderHolder recyclerSliderHolder = (RecyclerSliderHolder) holder;
                try {
                    // Detaching the old adapter first means that if parsing below throws, the row
                    // shows no images instead of the previous row's gallery.
                    recyclerSliderHolder.recycler.setAdapter(null);

                    List<ImageItem> gallery = new ArrayList<>();
                    JSONObject innerGallery = item.getJSONObject("gallery");
                    JSONArray images = innerGallery.getJSONArray("images");
                    JSONArray links = innerGallery.getJSONArray("links");
                    JSONArray texts = innerGallery.getJSONArray("text_of_slider");
                    JSONArray colors = innerGallery.getJSONArray("color_of_text");
                    JSONArray sizes = innerGallery.getJSONArray("size_of_text");
                    // The five gallery arrays are parallel and indexed by the same position. If a
                    // companion array is shorter, get throws for that index and only that image is
                    // dropped: 3 images with 2 links give a 2-item gallery. Entries with an empty
                    // image string are skipped.
                    for (int index = 0; index < images.length(); index++) {
                        try {
                            if(images.get(index).toString().length() > 0)
                                gallery.add(new ImageItem(images.get(index).toString(),links.get(index).toString(),texts.get(index).toString(),colors.get(index).toString(),sizes.get(index).toString()));
                        }catch (Exception e){

                        }
                    }
                    // A horizontal, non-reversed list, rebuilt on every bind together with a new
                    // ImageAdapter below.
                    recyclerSliderHolder.recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));

                    recyclerSliderHolder.recycler.setAdapter(null);
                    recyclerSliderHolder.recycler.setAdapter(new ImageAdapter(context, gallery));
                } catch (Exception e) {
                }
            }
            else if (getItemViewType(position) == 1) {
                try {
                    SingleSliderHolder singleSliderHolder = (SingleSliderHolder) holder;
                    List<SliderItem> gallery = new ArrayList<>();
                    JSONObject innerGallery = item.getJSONObject("gallery");
                    JSONArray images = innerGallery.getJSONArray("images");
                    JSONArray links = innerGallery.getJSONArray("links");
                    // The same parallel-array rule applies with only "images" and "links". An
                    // empty image string, or an index missing from links, drops that slide.
                    for (int index = 0; index < images.length(); index++) {
                        try {
                            if(images.get(index).toString().length() > 0)
                                gallery.add(new SliderItem(images.get(index).toString(), links.get(index).toString()));
                        }catch (Exception e){

                        }
                    }
                    // The slider is half as tall as the screen is wide, e.g. a 1080 px wide screen
                    // gives a 540 px slider.
                    float height = (float) context.getResources().getDisplayMetrics().widthPixels / 2;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)height);
                    singleSliderHolder.slider.setLayoutParams(layoutParams);

                    // The old slider adapter is cleared before the newly built one is attached.
                    singleSliderHolder.slider.setSliderAdapter(null);
                    SliderAdapter adapter = new SliderAdapter(context, gallery);
                    singleSliderHolder.slider.setSliderAdapter(adapter);
                } catch (Exception e) {
                }
            }else if (getItemViewType(position) == 3) {
                try {
                    TwoImagesHolder twoImagesHolder = (TwoImagesHolder) holder;

                    // spinner shown while the images load
                    CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
                    // This one spinner is the placeholder for both image requests below. It is
                    // started here so it animates while Glide loads.
                    progressDrawable.setStrokeWidth(5f);
                    progressDrawable.setCenterRadius(30f);
                    progressDrawable.setColorFilter(Color.parseColor("#" + viewPreferences.getPrimaryColor()), PorterDuff.Mode.SRC);
                    progressDrawable.start();

                    float screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                    // Two cards share the screen width minus four 10dp gaps, and the height is 5/6
                    // of the width. If dpToPx(context, 10) returns 30 on a 1080 px screen: width =
                    // (1080 − 120) / 2 = 480, height = 480 × 5/6 = 400.
                    double width = (screenWidth - (General.dpToPx(context, 10) * 4.0)) / 2;
                    double height = width * (5.0 / 6);
                    // The cards' existing layout params are changed in place, so the new size
                    // takes effect when the cards are next laid out.
                    ViewGroup.LayoutParams layoutParams = twoImagesHolder.imageOneCard.getLayoutParams();
                    layoutParams.width = (int) width;
                    layoutParams.height = (int) height;
                    ViewGroup.LayoutParams layoutParams2 = twoImagesHolder.imageTwoCard.getLayoutParams();
                    layoutParams2.width = (int) width;
                    layoutParams2.height = (int) height;

                    try {
                        // "first_image" is read as a two-element array: index 0 is the image URL
                        // and index 1 is the link. A missing key or a shorter array throws and
                        // hides the card. INVISIBLE rather than GONE keeps the card's space in the
                        // layout.
                        JSONArray imageOneArray = item.getJSONArray("first_image");
                        String imageOne = imageOneArray.get(0).toString();
                        String imageOneUrl = imageOneArray.get(1).toString();
                        // The URL is trimmed before the check, so a whitespace-only URL counts as
                        // empty.
                        if (imageOne.trim().length() > 0) {
                            twoImagesHolder.imageOneCard.setVisibility(View.VISIBLE);
                            twoImagesHolder.imageOne.setScaleType(ImageView.ScaleType.FIT_XY);
                            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageOne);
                            // Glide decodes at the card's computed pixel size and shows the
                            // spinner until the image arrives.
                            requestBuilder.apply(new RequestOptions().override((int) width, (int) height).placeholder(progressDrawable));
                            requestBuilder.into(twoImagesHolder.imageOne);
                            // The listener is set on every bind with this entry's link, so a
                            // reused card does not keep an earlier row's link.
                            twoImagesHolder.imageOneCard.setOnClickListener(new UrlClickListener(this, imageOneUrl));
                        } else {
                            twoImagesHolder.imageOneCard.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        twoImagesHolder.imageOneCard.setVisibility(View.INVISIBLE);
                    }
                    try {
                        // Follows the same two-element rule as the first image, reading
                        // "second_image" and using its own click listener class.
                        JSONArray imageTwoArray = item.getJSONArray("second_image");
                        String imageTwo = imageTwoArray.get(0).toString();
                        String imageTwoUrl = imageTwoArray.get(1).toString();
                        if (imageTwo.trim().length() > 0) {
                            twoImagesHolder.imageTwoCard.setVisibility(View.VISIBLE);
                            twoImagesHolder.imageTwo.setScaleType(ImageView.ScaleType.FIT_XY);
                            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageTwo);
                            requestBuilder.apply(new RequestOptions().override((int) width, (int) height).placeholder(progressDrawable));
                            requestBuilder.into(twoImagesHolder.imageTwo);
                            twoImagesHolder.imageTwoCard.setOnClickListener(new ImageTwoUrlClickListener(this, imageTwoUrl));
                        } else {
                            twoImagesHolder.imageTwoCard.setVisibility(View.INVISIBLE);
                        }

                    } catch (Exception e) {
                        twoImagesHolder.imageTwoCard.setVisibility(View.INVISIBLE);

                    }
                } catch (Exception e) {
                }

            }else if (getItemViewType(position) == 4) {
                try {
                    // Type 4 (posts or products) and type 5 (categories) share this holder and
                    // layout.
                    final BlogListHolder blogListHolder = (BlogListHolder) holder;
                    // The "show all" link follows the header decided earlier: no title means no
                    // link.
                    if(holder.headerText.getVisibility()==View.GONE)
                        blogListHolder.showAllText.setVisibility(View.GONE);
                    else
                        blogListHolder.showAllText.setVisibility(View.VISIBLE);


                    List<RelatedBlogItem> relatedBlog = new ArrayList<>();


                    // A "list_type" of "woocommerce", in any case, switches to product parsing. A
                    // missing key ends binding of this section through the catch.
                    boolean isWooCommerce = item.get("list_type").toString().equalsIgnoreCase("woocommerce");

                    JSONArray posts = item.getJSONArray("posts");
                    for (int index = 0; index < posts.length(); index++) {

                        // This runs outside the per-post try, so a non-object entry ends the whole
                        // section's binding rather than skipping one post.
                        JSONObject post = posts.getJSONObject(index);
                        try {
                            String title = post.get("title").toString();
                            String id = post.get("id").toString();
                            String publish = post.get("date").toString();
                            String humanDiff = post.get("human_diff").toString();
                            String image = post.get("image").toString();
                            String postType = post.get("post_type").toString();
                            String price = null;
                            String salePrice = "";
                            String regularPrice = "";
                            String specialOffer = null;
                            String inStock = null;
                            RelatedBlogItem relatedBlogItem = null;
                            // For products, "sale_price", "regular_price", "special_offer" and
                            // "in_stock" are all required, and a missing one drops that post. For
                            // other lists the price strings stay empty and the offer and stock
                            // values stay null.
                            if(isWooCommerce) {
                                salePrice = post.get("sale_price").toString();
                                regularPrice = post.get("regular_price").toString();
                                try {
                                    specialOffer = post.get("special_offer").toString();
                                    inStock = post.get("in_stock").toString();
                                    relatedBlogItem = new RelatedBlogItem(true, id, title, image, postType, price, regularPrice, salePrice, specialOffer, inStock);

                                } catch (Exception e) {
                                    continue;
                                }
                            }else{
                                try {
                                    relatedBlogItem = new RelatedBlogItem(false, id, title, image, postType, price, regularPrice, salePrice, specialOffer, inStock);

                                } catch (Exception e) {
                                    relatedBlogItem = new RelatedBlogItem(false, id, title, image, postType, price, regularPrice, salePrice, specialOffer, inStock);
                                }

                            }
                            // Date and relative time are set after construction for both item
                            // kinds. A post missing either key, or any of title, id, image or
                            // post_type, is dropped by the catch below.
                            relatedBlogItem.setDate(publish);
                            relatedBlogItem.setHumanDiff(humanDiff);
                            relatedBlog.add(relatedBlogItem);


                        }catch (Exception e){

                        }
                    }
                    // Uses the same default-black rule as the header, so the link matches the
                    // title color.
                    String textColor = "000000";
                    try {
                        textColor = item.get("color_of_title").toString();
                    }catch (Exception e){
                    }

                    blogListHolder.showAllText.setTextColor(Color.parseColor("#" + textColor));
                    // The click listener receives the whole section JSON and the product flag, not
                    // just a URL.
                    blogListHolder.showAllText.setOnClickListener(new ShowAllClickListener(this, item, isWooCommerce));
                    // A new horizontal adapter is built on every bind from the posts parsed above.
                    ProductMainAdapter adapter = new ProductMainAdapter(context, relatedBlog,  isWooCommerce);
                    blogListHolder.recycler.setAdapter(adapter);
                    // Keeps up to 20 off-screen item views before they are returned to the
                    // recycled pool.
                    blogListHolder.recycler.setItemViewCacheSize(20);
                    blogListHolder.recycler.setDrawingCacheEnabled(true);
                    blogListHolder.recycler.hasFixedSize();
                    blogListHolder.recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                    blogListHolder.recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                } catch (Exception e) {
                }
            }else if (getItemViewType(position) == 5) {
                try {
                    BlogListHolder blogCategoryHolder = (BlogListHolder) holder;
                    // Category sections never show the "show all" link, whatever the header state.
                    blogCategoryHolder.showAllText.setVisibility(View.GONE);
                    List<Category> categories = new ArrayList<>();


                    // These six keys are required. A missing one ends binding of this section
                    // through the catch before any list is built.
                    boolean isWooCommerce = item.get("list_type").toString().equalsIgnoreCase("woocommerce");
                    String designStyle = item.get("item_design_style").toString();
                    String postType = item.get("post_type").toString();
                    String selectedTaxonomy = item.get("selected_taxonomy").toString();
                    String textItemColor = item.get("item_text_color").toString();
                    String backItemColor = item.get("item_bg_color").toString();

                    // Categories are listed only when "selected_taxonomy" is non empty and not
                    // "false", compared without case; otherwise the list is left empty.
                    blogCategoryHolder.recycler.setAdapter(null);
                    if (selectedTaxonomy.length() > 0) {
                        if (!selectedTaxonomy.equalsIgnoreCase("false")) {
                            // Each category needs "id", "title" and "slug", or it is skipped.
                            // "image" is optional and defaults to an empty string.
                            JSONArray posts = item.getJSONArray("categories");
                            for (int index = 0; index < posts.length(); index++) {

                                JSONObject post = posts.getJSONObject(index);
                                try {
                                    String id = post.get("id").toString();
                                    String title = post.get("title").toString();
                                    String slug = post.get("slug").toString();
                                    String imageUrl = "";
                                    try {
                                        imageUrl = post.get("image").toString();
                                    }catch (Exception e){

                                    }

                                    categories.add(new Category(slug, id, title, imageUrl));

                                } catch (Exception e) {
                                }
                            }

                            // The category adapter receives the section-level post type, taxonomy,
                            // product flag, design style and item colors, which apply to every
                            // category in the list.
                            CategoryAdapter adapter = new CategoryAdapter(context, categories, postType, selectedTaxonomy, isWooCommerce, designStyle, textItemColor, backItemColor);
                            blogCategoryHolder.recycler.setAdapter(adapter);
                            blogCategoryHolder.recycler.setItemViewCacheSize(20);
                            blogCategoryHolder.recycler.setDrawingCacheEnabled(true);
                            blogCategoryHolder.recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                            blogCategoryHolder.recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

                        }
                    }
                } catch (Exception e) {
                }
            }else if(getItemViewType(position)==6){
                // Line rows are also the fallback for unknown types. A missing or unparsable
                // "line_color" ends the bind at the outer catch.
                LineHolder lineHolder = (LineHolder) holder;
                String bgColorLine = item.get("line_color").toString();
                lineHolder.line.setBackgroundColor(Color.parseColor("#" + bgColorLine));
            }else if(getItemViewType(position)==7){
                ContactUsHolder contactUsHolder = (ContactUsHolder) holder;
                // The description is rendered as HTML, with inline images fetched through
                // HtmlImageGetter and no custom tag handler. LinkMovementMethod makes its links
                // tappable.
                contactUsHolder.descText.setText(Html.fromHtml(item.get("description").toString(), new HtmlImageGetter(contactUsHolder.descText, context), null));
                contactUsHolder.descText.setMovementMethod(LinkMovementMethod.getInstance());
                // All seven contact keys must exist, or the bind stops at the outer catch with the
                // row partly filled.
                String logoContactUrl = item.get("logo_image_contact").toString();
                String phone = item.get("phone").toString();
                String address = item.get("address").toString();
                String email = item.get("email").toString();
                String backColor = item.get("background_color").toString();
                String textColor = item.get("text_color").toString();
                String iconColor = item.get("icons_color").toString();
                // This parse has no local try, so an unparsable "icons_color" ends the bind before
                // the per-field fallbacks below can apply.
                contactUsHolder.descText.setLinkTextColor(Color.parseColor("#"+iconColor));
                // Phone, email and address rows each show only when their string is non-empty.
                // Phone and email fall back to white when a color fails to parse, while address
                // keeps its previous color.
                if(phone.length()>0){
                    contactUsHolder.phoneLayout.setVisibility(View.VISIBLE);
                    contactUsHolder.phoneText.setText(phone);
                    // Only the phone and email rows get click listeners, each given the adapter
                    // and its value. The email listener also receives the preferences.
                    contactUsHolder.phoneLayout.setOnClickListener(new PhoneClickListener(this, phone));
                    try {
                        contactUsHolder.phoneText.setTextColor(Color.parseColor("#"+textColor));
                    }catch (Exception e){
                        contactUsHolder.phoneText.setTextColor(Color.WHITE);
                    }
                    try {
                        contactUsHolder.phoneIcon.setColorFilter(Color.parseColor("#"+iconColor));
                    }catch (Exception e){
                        contactUsHolder.phoneIcon.setColorFilter(Color.WHITE);
                    }
                }else {
                    contactUsHolder.phoneLayout.setVisibility(View.GONE);

                }
                if(email.length()>0){
                    contactUsHolder.emailLayout.setVisibility(View.VISIBLE);
                    contactUsHolder.emailText.setText(email);
                    contactUsHolder.emailLayout.setOnClickListener(new EmailClickListener(this, email, viewPreferences));
                    try {
                        contactUsHolder.emailText.setTextColor(Color.parseColor("#"+textColor));
                    }catch (Exception e){
                        contactUsHolder.emailText.setTextColor(Color.WHITE);
                    }
                    try {
                        contactUsHolder.emailIcon.setColorFilter(Color.parseColor("#"+iconColor));
                    }catch (Exception e){
                        contactUsHolder.emailIcon.setColorFilter(Color.WHITE);
                    }
                }else {
                    contactUsHolder.emailLayout.setVisibility(View.GONE);

                }
                if(address.length()>0){
                    contactUsHolder.addressLayout.setVisibility(View.VISIBLE);
                    contactUsHolder.addressText.setText(address);
                    try {
                        contactUsHolder.addressText.setTextColor(Color.parseColor("#"+textColor));
                    }catch (Exception e){
                    }
                    try {
                        contactUsHolder.addressIcon.setColorFilter(Color.parseColor("#"+iconColor));
                    }catch (Exception e){
                    }
                }else {
                    contactUsHolder.addressLayout.setVisibility(View.GONE);

                }
                if(logoContactUrl.length()>0){
                    contactUsHolder.logoLayout.setVisibility(View.VISIBLE);
                    // The logo is loaded at Glide's default size with no placeholder.
                    Glide.with(context).load(logoContactUrl).into(contactUsHolder.logoContact);
                }else {
                    contactUsHolder.logoLayout.setVisibility(View.GONE);
                }
                // The card background and description color are parsed without a fallback. A bad
                // value ends the bind before the text wrapping below runs.
                contactUsHolder.insideCard.setCardBackgroundColor(Color.parseColor("#"+backColor));
                contactUsHolder.descText.setTextColor(Color.parseColor("#"+textColor));
                // Runs last, after the description's text and color are set.
                TextWrapper.wrapTextToView(context, contactUsHolder.descText);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            JSONObject item = items.getJSONObject(position);
            if (item.get("item_type").toString().equalsIgnoreCase("recycler_slider"))
                return 2;
            else if (item.get("item_type").toString().equalsIgnoreCase("single_slider")) {
                return 1;
            } else if (item.get("item_type").toString().equalsIgnoreCase("two_images")) {
                return 3;
            }else if(item.get("item_type").toString().equalsIgnoreCase("line")){
                return 6;
            }else if (item.get("item_type").toString().equalsIgnoreCase("blog_list")) {
                return 4;
            } else if (item.get("item_type").toString().equalsIgnoreCase("blog_category")) {
                return 5;
            }else if (item.get("item_type").toString().equalsIgnoreCase("contact_us")) {
                return 7;
            }
        }catch (Exception e){
        }
        return 6;
    }

    @Override
    public HeaderHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        HeaderHolder viewHolder;
        if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.recycler_slider_row, parent, false);
            viewHolder = new RecyclerSliderHolder(v);
        }else if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.single_slider_row, parent, false);
            viewHolder = new SingleSliderHolder(v);
        }else if (viewType == 6) {
            View v = LayoutInflater.from(context).inflate(R.layout.line_row, parent, false);
            viewHolder = new LineHolder(v);
        }  else if (viewType == 3) {
            View v = LayoutInflater.from(context).inflate(R.layout.two_images_row, parent, false);
            viewHolder = new TwoImagesHolder(v);
        }else if (viewType == 4) {
            View v = LayoutInflater.from(context).inflate(R.layout.blog_or_category_row, parent, false);
            viewHolder = new BlogListHolder(v);
        }  else if (viewType == 5) {
            View v = LayoutInflater.from(context).inflate(R.layout.blog_or_category_row, parent, false);
            viewHolder = new BlogListHolder(v);
        }else if (viewType == 7) {
            View v = LayoutInflater.from(context).inflate(R.layout.contact_us_row, parent, false);
            viewHolder = new ContactUsHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.line_row, parent, false);
            viewHolder = new LineHolder(v);
        }
        return viewHolder;
    }

    /**
     * Base holder for every row type. It looks up header_text_tv in whichever layout was inflated,
     * and onBindViewHolder touches headerText for all types.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        TextView headerText;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.header_text_tv);
        }
    }

    /**
     * Holds the image slider whose height is set to half the screen width when bound.
     */
    public class SingleSliderHolder extends HeaderHolder {
        SliderView slider;

        public SingleSliderHolder(View itemView) {
            super(itemView);
            // Keeps RecyclerView from placing this holder in its recycle pool, so each slider row
            // keeps its own view.
            setIsRecyclable(false);

            slider = (SliderView) itemView.findViewById(R.id.slider);

        }
    }

    /**
     * Holds the nested horizontal list for the multi-image gallery.
     */
    public class RecyclerSliderHolder extends HeaderHolder {

        RecyclerView recycler;

        public RecyclerSliderHolder(View itemView) {
            super(itemView);

            recycler = (RecyclerView) itemView.findViewById(R.id.recycler_slider);
        }
    }

    /**
     * Holds the divider view whose background is set from "line_color".
     */
    public class LineHolder extends HeaderHolder {

        View line;

        public LineHolder(View itemView) {
            super(itemView);

            line = itemView.findViewById(R.id.view);
        }

    }

    /**
     * Holds the nested horizontal list and the "show all" link used by both post and category
     * sections.
     */
    public class BlogListHolder extends HeaderHolder {

        RecyclerView recycler;
        TextView showAllText;

        public BlogListHolder(View itemView) {
            super(itemView);
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler_blog_cat);
            showAllText = (TextView) itemView.findViewById(R.id.show_all_tv);
        }
    }

    /**
     * Holds two images, each inside a card that is sized and hidden or shown independently during
     * binding.
     */
    public class TwoImagesHolder extends HeaderHolder {

        ImageView imageOne;
        ImageView imageTwo;
        CardView imageOneCard;
        CardView imageTwoCard;

        public TwoImagesHolder(View itemView) {
            super(itemView);
            imageOne = (ImageView) itemView.findViewById(R.id.image_one);
            imageTwo = (ImageView) itemView.findViewById(R.id.image_two);
            imageOneCard = (CardView) itemView.findViewById(R.id.image_one_card);
            imageTwoCard = (CardView) itemView.findViewById(R.id.image_two_card);
            getAdapterPosition();

        }
    }

    /**
     * Holds the contact card's description, phone, email, address and logo views. The phone,
     * email, address and logo layouts are toggled as whole rows.
     */
    public class ContactUsHolder extends HeaderHolder {

        TextView descText,emailText,phoneText,addressText;
        LinearLayout addressLayout,phoneLayout,emailLayout,logoLayout;
        CardView insideCard;
        ImageView logoContact,phoneIcon,addressIcon,emailIcon;
        public ContactUsHolder(View itemView) {
            super(itemView);
            descText = (TextView) itemView.findViewById(R.id.desc_tv);
            phoneText = (TextView) itemView.findViewById(R.id.phone_tv);
            addressText = (TextView) itemView.findViewById(R.id.address_tv);
            emailText = (TextView) itemView.findViewById(R.id.email_tv);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.address_ll);
            phoneLayout = (LinearLayout) itemView.findViewById(R.id.phone_ll);
            addressIcon = (ImageView) itemView.findViewById(R.id.iv_address);
            phoneIcon= (ImageView) itemView.findViewById(R.id.iv_phone);
            emailIcon = (ImageView) itemView.findViewById(R.id.iv_email);
            insideCard = (CardView) itemView.findViewById(R.id.inside_card);
            logoContact = (ImageView) itemView.findViewById(R.id.logo_contact);
            logoLayout = (LinearLayout) itemView.findViewById(R.id.ll_logo);
            emailLayout = (LinearLayout) itemView.findViewById(R.id.email_ll);
        }
    }
}
