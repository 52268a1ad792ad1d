/*
 * Lists downloadable files, each row showing the product name and the download's name. A tap on
 * the row's card is handled by a DownloadClickListener that receives this adapter and the item.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;

import java.util.List;

import app.model.DownloadItem;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {

    Context context;
    List<DownloadItem> items;

    public DownloadAdapter(Context c, List<DownloadItem> items) {

        context = c;
        this.items = items;

    }

    @Override
    public int getItemCount() {

        return items.size();

    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {

        DownloadItem dl = this.items.get(position);
        holder.productNameView.setText(dl.productName);
        holder.nameView.setText(dl.downloadName);
        // A new listener is made on each bind, so a recycled card always acts on the item now
        // shown in it.
        holder.card.setOnClickListener(new DownloadClickListener(this, dl));

    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).
                inflate(R.layout.downloads_row, parent, false);
        return new DownloadViewHolder(itemView);

    }


    public class DownloadViewHolder extends RecyclerView.ViewHolder {

        TextView productNameView;
        TextView nameView;
        CardView card;

        /**
         * The card and both text views are looked up once per inflated row, so binding only sets
         * text and the listener.
         */
        public DownloadViewHolder(View view) {
            super(view);

            this.card = (CardView) view.findViewById(R.id.download_card);
            this.nameView = (TextView) view.findViewById(R.id.download_name_tv);
            this.productNameView = (TextView) view.findViewById(R.id.product_name_tv);

        }
    }
}
