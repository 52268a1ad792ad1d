/*
 * Lists a product's variations, each row showing a name built from its attributes, its price or
 * sale pair with currency, and a buy card. The buy card's listener receives this adapter, the
 * built name and the variation.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;
import com.sytelor.app.soorin.utils.AppPreferences;
import com.sytelor.app.soorin.utils.PriceFormatter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.model.VariationItem;
import org.json.JSONException;
import org.json.JSONObject;

public class VariationAdapter extends RecyclerView.Adapter<VariationAdapter.VariationViewHolder> {

    Context context;
    List<VariationItem> items;
    /**
     * The parent product's id, image and title, held alongside its variations.
     */
    String productId;
    String productImage;
    String productTitle;

    public VariationAdapter(Context c, List<VariationItem> items,String productId,String productImage, String productTitle) {

        context = c;
        this.items = items;
        this.productId = productId;
        this.productImage = productImage;
        this.productTitle = productTitle;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VariationViewHolder holder, int position) {
        final VariationItem vi = items.get(position);
        // Strike-through is added on every bind; OR-ing makes the repeats harmless.
        holder.regularPriceView.setPaintFlags(holder.regularPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        AppPreferences prefs = AppPreferences.getInstance(this.context);

        // Builds the row name from the attributes array. Each entry's key and value are
        // URL-decoded, the key loses its prefix, and non-empty values are joined as key:value
        // pairs separated by " - ". Keys "attribute_pa_color" with "red" and "attribute_size" with
        // "XL" give "color:red - size:XL", and an entry with an empty value is skipped.
        String name = "";
        try {

            for (int i = 0 ; i < vi.attributes.length(); i++) {
                JSONObject obj = vi.attributes.getJSONObject(i);
                String n = obj.getString("value");
                String t  = obj.get("key").toString();
                // A malformed escape stops decoding at that point, and the entry is still used
                // with the rest left undecoded.
                try {
                    t = URLDecoder.decode(t, StandardCharsets.UTF_8.name());
                    n = URLDecoder.decode(n, StandardCharsets.UTF_8.name());
                } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
                    ex.printStackTrace();
                }

                // Drop the attribute key prefixes
                if(t.contains("attribute_pa_")){
                    t = t.substring(13);
                }
                if (t.contains("attribute_")){
                    t = t.substring(10);
                }
                if(n.length() > 0) {
                    String tn = t + ":" + n;
                    if(name.length() == 0){
                        name = tn;
                    } else {
                        name = name + " - " + tn;
                    }
                }
            }
            holder.nameView.setText(name);

        } catch (JSONException ex) {
            // An entry without its key or value ends the name there.
            holder.nameView.setText(name);
            ex.printStackTrace();
        }

        // onSale is compared with the string "true", ignoring case. On sale, the struck-through
        // regular price shows beside the sale price. Otherwise the regular view is hidden and the
        // regular price goes in the sale view, so only one price shows.
        if (vi.onSale.equalsIgnoreCase("true")){
            holder.regularPriceView.setVisibility(View.VISIBLE);
            holder.regularPriceView.setText(PriceFormatter.format(vi.regularPrice)+ " "+prefs.getCurrency());
            holder.salePriceView.setText(PriceFormatter.format(vi.salePrice)+ " "+prefs.getCurrency());
        } else {
            holder.regularPriceView.setVisibility(View.GONE);
            holder.salePriceView.setText(PriceFormatter.format(vi.regularPrice)+ " "+prefs.getCurrency());
        }

        // The listener gets the name as built, which is empty when no attribute had a value and
        // partial when an entry threw.
        holder.buyCard.setOnClickListener(new VariationClickListener(this,name,vi));

    }

    @Override
    public VariationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.variation_row, parent, false);
        return new VariationViewHolder(itemView);
    }


    public class VariationViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView salePriceView;
        public TextView regularPriceView;
        public CardView buyCard;

        public VariationViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.item_name);
            this.salePriceView = (TextView) view.findViewById(R.id.item_sale_price);
            this.regularPriceView = (TextView) view.findViewById(R.id.item_regular_price);
            this.buyCard = (CardView) view.findViewById(R.id.card_buy);
        }
    }

}
