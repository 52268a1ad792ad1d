/*
 * Binds RelatedBlogItem entries into main-screen rows for products or blog posts, choosing one of
 * four layouts from the showProducts flag and a poster style stored in preferences. Each bind sets
 * the unescaped title, loads the image through Glide with a tinted spinner or a default image, and
 * attaches a ProductMainClickListener. For product rows that have a price view, it shows the sale
 * or regular price, a discount percentage when the item is on sale, or a red not-available label.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ProductMainAdapter extends RecyclerView.Adapter<ProductMainAdapter.ProductMainViewHolder> {

    boolean showProducts ;
    Context context;
    List<RelatedBlogItem> items;
    /**
     * Read once here for the poster styles that onCreateViewHolder uses; onBindViewHolder fetches
     * the preferences again on its own.
     */
    AppPreferences settings;

    public ProductMainAdapter(Context context, List<RelatedBlogItem> items, boolean showProducts) {
        this.showProducts = false;
        this.context = context;
        this.items = items;
        this.showProducts = showProducts;
        settings = AppPreferences.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ProductMainViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView titleText,salePriceText;

        CardView discountCard;
        TextView discountPercentText;

        public ProductMainViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_iv);
            titleText = itemView.findViewById(R.id.item_tv);

            salePriceText = itemView.findViewById(R.id.sale_price_tv);
            discountCard = itemView.findViewById(R.id.discount_card);

            discountPercentText = itemView.findViewById(R.id.discount_percent_tv);

        }
    }

    @Override
    public void onBindViewHolder(ProductMainViewHolder holder, int position) {

        AppPreferences preferences = AppPreferences.getInstance(context);

        RelatedBlogItem item = items.get(position);
        holder.titleText.setText(StringEscapeUtils.unescapeHtml4(item.title));

        if (item.image.trim().length() > 0)  {

            CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
            progressDrawable.setStrokeWidth(5f);
            progressDrawable.setCenterRadius(30f);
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


        holder.itemView.setOnClickListener(new ProductMainClickListener(this, item));

        if (showProducts) {

            // A layout without a sale_price_tv view leaves this null, and such rows skip all price
            // and badge work.
            if (!(holder.salePriceText == null)) {

                try {
                    // Reset to green on every bind, since the not-available branch turns a
                    // recycled row red.
                    holder.salePriceText.setTextColor(context.getResources().getColor(R.color.price_green));

                    if (item.available.equalsIgnoreCase("true")) {

                        // Unlike the archive adapter, this does not check that both prices exist
                        // before working out the discount. An empty or missing regular price
                        // throws, and the catch then clears the text and hides the badge.
                        if (item.onSale.equalsIgnoreCase("true")) {

                            holder.salePriceText.setText(PriceFormatter.format(item.salePrice) + " " + preferences.getCurrency());
                            holder.discountCard.setVisibility(View.VISIBLE);
                            // With a sale price of "45" and a regular price of "60", 45/60*100
                            // gives 75, and 100 minus 75 gives "25%"; any fraction left is
                            // truncated by the int cast.
                            String discount = (int) (100 - (Double.parseDouble(item.salePrice) /
                                    Double.parseDouble(item.regularPrice)) * 100) + "%";
                            holder.discountPercentText.setText(discount);
                        } else {

                            if (item.regularPrice == null || item.regularPrice.length() <= 0) {
                                holder.salePriceText.setText(" ");
                            } else {
                                holder.salePriceText.setText(PriceFormatter.format(item.regularPrice) + " " + preferences.getCurrency());
                            }
                            // The badge is hidden whenever the item is not on sale, so a recycled
                            // row does not keep an old percentage.
                            holder.discountCard.setVisibility(View.INVISIBLE);
                        }

                    } else {

                        // Unavailable items show a red not-available label in the price view, and
                        // the badge is hidden.
                        holder.salePriceText.setTextColor(context.getResources().getColor(R.color.smooth_red));
                        holder.salePriceText.setText(context.getString(R.string.doesnt_available));
                        holder.discountCard.setVisibility(View.INVISIBLE);
                    }

                } catch (Exception ex) {
                    // Any exception in the block, such as NumberFormatException from a non-numeric
                    // price, clears the price text and hides the badge; a text color set before
                    // the failure stays.
                    holder.salePriceText.setText("");
                    holder.discountCard.setVisibility(View.INVISIBLE);
                }
            }
        }

    }



    @Override
    public ProductMainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (showProducts) {

            // "style_two", in any case, picks the alternate product layout and any other value the
            // default; the style is read at inflation, so rows that already exist keep their
            // layout.
            if (settings.getProductPoster().equalsIgnoreCase("style_two"))
                return new ProductMainViewHolder(LayoutInflater.from(context).inflate
                        (R.layout.product_main_recycler_item_2, parent, false));
            else
                return new ProductMainViewHolder(LayoutInflater.from(context).inflate
                        (R.layout.product_main_recycler_item, parent, false));
        }

        else {

            // Blog rows follow the same rule with their own poster preference and their own pair
            // of layouts.
            if (settings.getBlogPoster().equalsIgnoreCase("style_two"))
                return new ProductMainViewHolder(LayoutInflater.from(context).inflate
                        (R.layout.blog_main_recycler_item_2, parent, false));
            else
                return new ProductMainViewHolder(LayoutInflater.from(context).inflate
                        (R.layout.blog_main_recycler_item, parent, false));
        }
    }



}
