/*
 * Lists ListItem entries as rows of trimmed text, each with an icon showing whether the item is
 * done or pending. Rows are inflated anew on every call. refresh redraws them after the items have
 * changed in place.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.items.ListItem;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import compat.DrawableUtils;

public class StatusItemAdapter extends BaseAdapter {

    private Activity activity;
    private ArrayList items;
    public LayoutInflater inflater;
    /**
     * Overwritten on every getView, so it holds the title of the row drawn last.
     */
    private TextView titleView;
    private SharedPreferences prefs;

    public StatusItemAdapter(Activity activity, ArrayList items, boolean renderHtml) {
        this.items = items;
        this.activity = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.prefs = activity.getSharedPreferences("myPref", 0);
    }


    /**
     * The adapter keeps the caller's list, so changes made to it show only after this call.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the ListItem itself, not its index.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {

        final ListItem item = ((ListItem)items.get(position));
        String text = item.getText().trim();

        // inflate the custom layout/view
        view = inflater.inflate(LayoutRes.statusListItem, null);
        titleView = (TextView) view.findViewById(ResourceIds.titleText);
        ImageView status = (ImageView) view.findViewById(ResourceIds.statusIcon);

        // Done items get the done drawable and all others the pending one; it is set as the icon
        // view's background.
        if(item.isDone()) {
            status.setBackground(DrawableUtils.getDrawable(view.getContext(), DrawableRes.statusDone));
        } else {
            status.setBackground(DrawableUtils.getDrawable(view.getContext(), DrawableRes.statusPending));
        }

        titleView.setText(text);
        view.setBackground(DrawableUtils.getDrawable(view.getContext(), DrawableRes.statusItemBackground));
        // A TextView with marquee ellipsizing only scrolls while selected.
        titleView.setSelected(true);

        return view;
    }
}
