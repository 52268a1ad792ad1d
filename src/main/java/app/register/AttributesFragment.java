/*
 * Shows a product's attributes as a vertical list of label and value rows. onCreateView inflates
 * the layout and finds the close button, the list and the title, and onActivityCreated then fills
 * them from the fragment arguments. "title" goes straight into the title view, and "attrs" must be
 * a JSON array string whose entries each become one AttributeItem. A value is made by joining
 * either the names in the entry's "terms" array or the entries of its "data.options" array with "
 * - ", and terms win when both are present. The finished list is handed to an AttributeAdapter.
 */
package app.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AttributeAdapter;
import app.model.AttributeItem;

import com.sytelor.app.soorin.demo.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttributesFragment extends Fragment {

    /**
     * The three view fields are assigned in onCreateView and used in onActivityCreated, so they
     * are valid only after the view has been created.
     */
    ImageView closeButton;
    RecyclerView attributesList;
    TextView titleView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.attributes_fragment, container, false);
        closeButton = v.findViewById(R.id.close_fragment);
        attributesList = v.findViewById(R.id.recycler_attributes);
        titleView = v.findViewById(R.id.product_title_tv);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The close listener is attached before the arguments are read, so the button works even
        // when no arguments were given or the JSON fails to parse.
        closeButton.setOnClickListener(new CloseFragmentListener(this));

        Bundle args = getArguments();
        if (args != null) {

            String title = args.getString("title");
            titleView.setText(title);

            String attrsJson = args.getString("attrs");
            try {
                // If "attrs" cannot be parsed as a JSON array, the outer catch skips everything
                // below: the title stays set, but the list gets no layout manager and no adapter.
                JSONArray attrs = new JSONArray(attrsJson);

                List<AttributeItem> items = new ArrayList<>();

                for (int j = 0; j < attrs.length(); j++) {
                    // an attribute that cannot be read completely is skipped
                    try {
                        JSONArray terms;
                        JSONArray data;
                        JSONObject d = attrs.getJSONObject(j);

                        // A missing "name" throws here, and the inner catch drops only this entry
                        // while the loop goes on with the next one.
                        String label = d.get("name").toString();

                        // isNull is true both for a missing key and for a JSON null, so either
                        // case moves to the "data.options" fallback, and an entry with neither
                        // ends with both arrays null.
                        if (d.isNull("terms") || d.get("terms") == null || d.get("terms").toString() == null) {
                            terms = null;
                            if (!d.isNull("data")) {

                                JSONObject obj = d.getJSONObject("data");
                                if (obj != null) {
                                    if (!obj.isNull("options")) {
                                        data = obj.getJSONArray("options");
                                    } else
                                        data = null;

                                } else
                                    data = null;

                            } else
                                data = null;
                        } else {
                            // If "terms" exists but is not an array (for example a plain string),
                            // getJSONArray throws and the whole entry is skipped.
                            terms = d.getJSONArray("terms");
                            data = null;
                        }


                        String value = "";

                        // The first three characters are dropped whenever "pa_" appears anywhere
                        // in the label, so "pa_color" becomes "color".
                        if (label.contains("pa_")) {
                            label = label.substring(3);
                        }
                        if (terms != null) {
                            // Worked example: terms [{"name":"Red"},{"name":"Blue"}] gives "Red"
                            // after the first pass and "Red - Blue" after the second.
                            for (int index = 0; index < terms.length(); index++) {
                                String termName = terms.getJSONObject(index).get("name").toString();
                                if (value.length() == 0) {
                                    value = termName;
                                } else {
                                    value = value + " - " + termName;
                                }
                            }
                        } else if (data != null) {
                            for (int index = 0; index < data.length(); index++) {
                                // Options may be any JSON type and are rendered with toString, so
                                // options [1, "XL"] give "1 - XL".
                                String option = data.get(index).toString();
                                if (value.length() == 0) {
                                    value = option;
                                } else {
                                    value = value + " - " + option;
                                }
                            }
                        }

                        // An entry with no usable terms or options is still added, with an empty
                        // value.
                        items.add(new AttributeItem(label, value));
                    } catch (Exception ex) {
                    }
                }

                // The layout manager and adapter are set only once, after the whole loop, so the
                // list shows every entry that parsed.
                attributesList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                attributesList.setAdapter(new AttributeAdapter(getActivity(), items));
            } catch (Exception ex) {
            }
        }
    }
}
