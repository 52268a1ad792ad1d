/*
 * Lists comments in a RecyclerView, showing each one's author, date and HTML-rendered content,
 * plus a star rating row when the comment has a rating.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;

import java.util.List;

import app.model.Comment;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    Context context;
    List<Comment> items;

    public CommentAdapter(Context c, List<Comment> items) {

        context = c;
        this.items = items;

    }

    @Override
    public int getItemCount() {

        return items.size();

    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {

        Comment ci = items.get(position);

        holder.userNameView.setText(ci.userName);
        holder.dateView.setText(ci.date);
        // Html.fromHtml turns the stored markup into styled text, so tags and entities in the
        // content are rendered rather than shown literally.
        holder.commentView.setText(Html.fromHtml(ci.content));

        // A null rating hides the whole star row. Otherwise the row is made visible again, which
        // matters for a recycled row that was hidden, and shows the rating text.
        if(ci.rating == null) {

            holder.starLayout.setVisibility(View.GONE);

        } else {

            holder.starLayout.setVisibility(View.VISIBLE);
            holder.starView.setText(ci.rating);

        }
    }

    /**
     * Every row uses the same comment_row layout; viewType is not read.
     */
    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).
                inflate(R.layout.comment_row, parent, false);
        return new CommentViewHolder(itemView);
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView userNameView;
        public TextView dateView;
        public TextView commentView;
        public TextView starView;
        public RelativeLayout starLayout;

        /**
         * The five views are looked up once per inflated row.
         */
        public CommentViewHolder(View view) {
            super(view);
            this.userNameView = (TextView)view.findViewById(R.id.user_name_tv);
            this.dateView = (TextView)view.findViewById(R.id.date_tv);
            this.commentView = (TextView)view.findViewById(R.id.comment_desc_tv);
            this.starView = (TextView)view.findViewById(R.id.star_tv);
            this.starLayout = (RelativeLayout)view.findViewById(R.id.star_rl);
        }
    }
}
