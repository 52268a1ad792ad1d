/*
 * Binds RelatedBlogItem entries into archive rows, as product cards or as blog rows depending on
 * the showProducts flag set at construction. onCreateViewHolder picks the matching layout.
 * onBindViewHolder sets the title, loads the image through Glide with a spinner tinted in the
 * primary color or with a fallback image, and attaches a PostClickListener. Product rows then show
 * availability, prices and a discount badge, while blog rows show a date unless a preference
 * disables it. addItems appends to the same list and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import app.model.RelatedBlogItem;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.PriceFormatter;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class ProductArchiveAdapter extends RecyclerView.Adapter<ProductArchiveAdapter.ProductArchiveViewHolder> {

    /**
     * Read by both onCreateViewHolder and onBindViewHolder, so the inflated layout and the bind
     * path stay matched.
     */
    boolean showProducts ;
    Context context;
    List<RelatedBlogItem> items;

    public ProductArchiveAdapter(Context context, List<RelatedBlogItem> items, boolean showProducts) {
        this.showProducts = false;
        this.context = context;
        this.items = items;
        this.showProducts = showProducts;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ProductArchiveViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView titleText, dateText, regularPriceText, salePriceText, discountPercentText;
        public LinearLayout specialOfferLayout;
        public CardView discountCard;

        /**
         * Views are looked up once per inflated row; findViewById returns null for any id the
         * chosen layout lacks.
         */
        public ProductArchiveViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_iv);
            titleText = itemView.findViewById(R.id.my_title_tv);
            salePriceText = itemView.findViewById(R.id.sale_price_tv);
            dateText = itemView.findViewById(R.id.date_tv);
            regularPriceText = itemView.findViewById(R.id.regular_price_tv);
            specialOfferLayout = itemView.findViewById(R.id.special_offer_ll);
            discountPercentText = itemView.findViewById(R.id.discount_percent_tv);
            discountCard = itemView.findViewById(R.id.discount_card);

        }
    }

    @Override
    public void onBindViewHolder(ProductArchiveViewHolder holder, int position) {

        AppPreferences preferences = AppPreferences.getInstance(context);


        RelatedBlogItem item = items.get(position);
        // HTML entities in the title, such as &amp;, are turned back into plain characters before
        // display.
        holder.titleText.setText(StringEscapeUtils.unescapeHtml4(item.title));

        // A title image that is not blank loads with a spinner placeholder; a blank one falls back
        // to the default image from preferences, or to the bundled drawable when that preference
        // is empty.
        if (item.image.trim().length() > 0)  {

            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(30f);
            // The stored primary color carries no leading '#', so one is prepended for
            // Color.parseColor, which throws IllegalArgumentException on a value it cannot parse.
            progressDrawable.setColorFilter(Color.parseColor("#" + preferences.getPrimaryColor()),
                    PorterDuff.Mode.SRC);
            progressDrawable.start();

            RequestBuilder<Drawable> req = Glide.with(context)
                    .load(item.image);
            req.apply(new RequestOptions().placeholder(progressDrawable));
            req.into(holder.image);

        }
        else {

            RequestBuilder<Drawable> req;
            if(preferences.getDefImg().length()>0){
                req = Glide.with(context)
                        .load(preferences.getDefImg());
                req.apply(new RequestOptions());
            }else{
                req = Glide.with(context)
                        .load(R.drawable.no_image_available);
            }

            req.into(holder.image);

        }


        // Set on every bind because holders are recycled; the new listener carries this row's
        // item.
        holder.itemView.setOnClickListener(new PostClickListener(this, item));

        if (showProducts) {

            try {
                // Green color and visibility are reset on every bind, since the unavailable and
                // no-price branches leave a recycled row red or hidden.
                holder.salePriceText.setTextColor(context.getResources().getColor(R.color.price_green));
                holder.salePriceText.setVisibility(View.VISIBLE);

                // Availability and sale state count as true only for the string "true", in any
                // case; any other value takes the else branch.
                if (item.available.equalsIgnoreCase("true")) {

                    if (item.onSale.equalsIgnoreCase("true")) {

                        holder.salePriceText.setText(PriceFormatter.format(item.salePrice) + " " + preferences.getCurrency());
                        // The struck-through regular price and the discount badge appear only when
                        // both prices are non-empty.
                        if (item.regularPrice == null || item.regularPrice.length() <= 0 || item.salePrice == null ||
                                item.salePrice.length() <= 0) {
                            holder.regularPriceText.setVisibility(View.INVISIBLE);
                            holder.discountCard.setVisibility(View.INVISIBLE);
                        } else {
                            holder.regularPriceText.setText(PriceFormatter.format(item.regularPrice) + " " + preferences.getCurrency());
                            holder.regularPriceText.setVisibility(View.VISIBLE);
                            holder.regularPriceText.setPaintFlags(holder.regularPriceText
                                    .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            holder.discountCard.setVisibility(View.VISIBLE);
                            // With a sale price of "80" and a regular price of "120", 80/120*100
                            // gives 66.67, 100 minus that gives 33.33, and the int cast truncates
                            // it to "33%".
                            String discount = (int) (100 - (Double.parseDouble(item.salePrice) /
                                    Double.parseDouble(item.regularPrice)) * 100) + "%";
                            holder.discountPercentText.setText(discount);
                        }

                    } else {

                        // Not on sale: the regular price goes in the green sale view, and the
                        // struck-through view and badge stay hidden; with no regular price the
                        // sale view is cleared and hidden.
                        if (item.regularPrice == null || item.regularPrice.length() <= 0) {
                            holder.regularPriceText.setVisibility(View.INVISIBLE);
                            holder.discountCard.setVisibility(View.INVISIBLE);
                            holder.salePriceText.setVisibility(View.INVISIBLE);
                            holder.salePriceText.setText("");
                        } else {
                            holder.regularPriceText.setVisibility(View.INVISIBLE);
                            holder.discountCard.setVisibility(View.INVISIBLE);
                            holder.salePriceText.setVisibility(View.VISIBLE);
                            holder.salePriceText.setText(PriceFormatter.format(item.regularPrice) + " " + preferences.getCurrency());
                        }
                    }

                } else {

                    // Unavailable: the price view stays visible from the reset above but shows a
                    // red not-available label instead of a price.
                    holder.regularPriceText.setVisibility(View.INVISIBLE);
                    holder.discountCard.setVisibility(View.INVISIBLE);
                    holder.salePriceText.setTextColor(context.getResources().getColor(R.color.smooth_red));
                    holder.salePriceText.setText(context.getString(R.string.doesnt_available));
                }

            } catch (Exception ex) {

                holder.regularPriceText.setVisibility(View.INVISIBLE);
                holder.discountCard.setVisibility(View.INVISIBLE);
                holder.salePriceText.setVisibility(View.VISIBLE);
                holder.salePriceText.setText("");
            }
        }

        if (!showProducts) {
            // Any value other than "disable", in any case, shows the date; INVISIBLE rather than
            // GONE keeps the date's space in the row.
            if (!preferences.getBlogPublishDate().equalsIgnoreCase("disable")) {
                holder.dateText.setText(item.date);
                holder.dateText.setVisibility(View.VISIBLE);
            } else
                holder.dateText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Appends newItems in order to the list given to the constructor, so the caller's list grows
     * as well.
     */
    public void addItems(List<RelatedBlogItem> newItems) {

        for (int i = 0 ; i < newItems.size() ; i ++)
            items.add(newItems.get(i));

        // Rebinds every row, not only the appended ones, and still runs when newItems is empty.
        notifyDataSetChanged();

    }

    @Override
    public ProductArchiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (showProducts)
            return new ProductArchiveViewHolder(LayoutInflater.from(context).inflate
                    (R.layout.product_archive_row, parent, false));
        else
            return new ProductArchiveViewHolder(LayoutInflater.from(context).inflate
                    (R.layout.blog_archive_row, parent, false));

    }

}
