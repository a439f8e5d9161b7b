/*
 * Shows one list either as plain text rows or as QuizCategory names, chosen once by useAltItems
 * when the adapter is built.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.QuizCategory;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

public class ToggleListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList altItems;
    private ArrayList    defaultItems;
    /**
     * Unboxed on every count and bind, so it must not be null.
     */
    private Boolean useAltItems;

    @Override
    public int getCount() {
        // Both fields hold the same list, so the count is the same either way.
        if (useAltItems) return altItems.size();
        else return  defaultItems.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The given list becomes both altItems and defaultItems; useAltItems chooses whether it is shown as
     * plain text or as QuizCategory titles.
     */
    public ToggleListAdapter(Context context, ArrayList items, Boolean useAltItems) {
        this.context = context;
        this.altItems = items;
        this.defaultItems = items;
        this.useAltItems = useAltItems;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and never reused, so each row is a new view without its root's
        // XML layout parameters.
        view = inflater.inflate(LayoutRes.categoryListItem, null);
        final TextView title = (TextView) view.findViewById(ResourceIds.titleText);

        if (useAltItems) {

            // In this mode each element must be a CharSequence, such as a String, or the cast
            // fails.
            title.setText((CharSequence) altItems.get(position));
            // setPadding takes pixels, so this adds 3 pixels above and below the text.
            title.setPadding(0, 3, 0, 3);

        } else {

            // In this mode each element must be a QuizCategory.
            title.setText(((QuizCategory)defaultItems.get(position)).getName());

        }

        return view;
    }
}
