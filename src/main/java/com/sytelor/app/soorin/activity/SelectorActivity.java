/*
 * Runs the start screen, which lists ten demo categories. onCreate chooses an RTL or LTR theme and
 * locale from the LANG string, goes full screen in portrait, then fills a vertical RecyclerView
 * with fixed CategoryItem entries. CategoryAdapter binds each title to a row and gives each row a
 * SelectorItemClickListener that receives both the holder and the adapter.
 */
package com.sytelor.app.soorin.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectorActivity extends AppCompatActivity {

    /**
     * The list is rebuilt in code on every call, and the order here is the order shown.
     */
    void loadCategories() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.recycler_demo_selector);
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        List<CategoryItem> items = new ArrayList<>();

        // The constructor takes the title first and the key second. Titles carry a leading space.
        items.add(new CategoryItem(" آرایشی", "makeup"));
        items.add(new CategoryItem(" ارزدیجیتال", "crypto"));
        items.add(new CategoryItem(" فروشگاه", "shop"));
        items.add(new CategoryItem(" رستوران", "resturant"));
        items.add(new CategoryItem(" خودرو", "car"));
        items.add(new CategoryItem(" خبری", "news"));
        items.add(new CategoryItem(" سوپرمارکت", "market"));
        items.add(new CategoryItem(" کتاب", "book"));
        items.add(new CategoryItem(" پوشاک", "clothing"));
        items.add(new CategoryItem(" پزشکی", "doctor"));

        CategoryAdapter categoryAdapter = new CategoryAdapter(this, items);
        rv.setAdapter(categoryAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale block runs only on API 17 and up, where Configuration.setLayoutDirection
        // exists. Older devices keep the default theme and locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getString(R.string.LANG).equalsIgnoreCase("fa")) {
                // The theme is set here, before setContentView inflates any views.
                this.setTheme(R.style.AppThemeRTL);

                Locale locale = new Locale("fa");
                Configuration config = getResources().getConfiguration();
                config.setLayoutDirection(locale);
                config.setLocale(locale);
                createConfigurationContext(config);
                // updateConfiguration changes this activity's resources in place, so the layout
                // inflated next uses the chosen locale and direction.
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            } else {
                this.setTheme(R.style.AppThemeLTR);

                Configuration config = getResources().getConfiguration();
                config.setLayoutDirection(Locale.ENGLISH);
                config.setLocale(Locale.ENGLISH);
                createConfigurationContext(config);
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            }
        }

        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window wind = getWindow();
        wind.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.selector_activity);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        loadCategories();
    }

    /**
     * Holds one row: title is the text shown, and key is stored alongside it but not bound by the
     * adapter.
     */
    public class CategoryItem {
        public String key, title;

        public CategoryItem(String title, String key) {
            this.key = key;
            this.title = title;
        }
    }

    /**
     * Binds rows straight from the list reference it was given, without copying it.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        Context context;
        List<CategoryItem> items;

        public CategoryAdapter(Context context, List<CategoryItem> items) {
            this.context = context;
            this.items = items;
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            CategoryItem item = items.get(position);
            holder.titleView.setText(item.title);
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CategoryViewHolder holder;

            View itemLayoutView = LayoutInflater.from(context).
                    inflate(R.layout.demo_selector_recycler_row, parent, false);

            holder = new CategoryViewHolder(itemLayoutView);

            return holder;
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            TextView titleView;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title_tv);
                // One listener is made per holder, not per bind. It gets the holder and the outer
                // adapter rather than a fixed position.
                itemView.setOnClickListener(new SelectorItemClickListener(this, CategoryAdapter.this));
            }
        }
    }
}
