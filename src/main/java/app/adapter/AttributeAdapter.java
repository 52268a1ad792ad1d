/*
 * Shows a list of name/value attribute pairs in a RecyclerView. onCreateViewHolder inflates one
 * attributes_rows view per row, and its holder keeps the two text views and the row container.
 * onBindViewHolder then fills them from the item at that position and stripes the rows.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;

import java.util.List;

import app.model.AttributeItem;

public class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.AttributeViewHolder> {

    Context context;
    List<AttributeItem> items;

    public AttributeAdapter(Context c, List<AttributeItem> items) {

        context = c;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AttributeViewHolder holder, int position) {
        AttributeItem ai = items.get(position);
        holder.nameView.setText(ai.name);
        holder.valueView.setText(ai.value);
        // Odd positions get a light grey background and even positions get white, so position 0 is
        // white and position 1 is grey. Both branches set a colour, so a recycled row never keeps
        // the stripe of its previous position.
        if (position % 2 == 1){
            holder.rowLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
        } else {
            holder.rowLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public AttributeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.attributes_rows, parent, false);
        return new AttributeViewHolder(itemView);
    }


    public class AttributeViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView valueView;
        LinearLayout rowLayout;

        public AttributeViewHolder(View view) {
            super(view);
            // The views are looked up once per inflated row, so binding does no lookups.
            this.nameView = (TextView)view.findViewById(R.id.name);
            this.valueView = (TextView)view.findViewById(R.id.value);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.row_ll);
        }

    }

}
