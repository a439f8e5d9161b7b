/*
 * Lists a WordEntry's fields as label and value rows, taking both from the entry's parallel lists
 * at the same index. The entry comes only through setTerm. Because term starts as null, setTerm
 * must be called before the list asks for getCount.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import app.binding.DetailRowBinding;
import app.model.WordEntry;
import app.resources.LayoutRes;

public class DetailListAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    private Activity activity;
    private WordEntry term;

    public DetailListAdapter(Activity activity) {
        this.activity = activity;
        inflater = activity.getLayoutInflater();
    }

    @Override
    public int getCount() {
        // The row count comes from the values list, so the labels list needs at least as many
        // entries.
        return term.getValues().size();
    }

    @Override
    public String getItem(int position) {
        return (String) term.getValues().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setTerm(WordEntry term) {
        this.term = term;
        // Tells the list to redraw every row with the new entry.
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int p, View convertView, ViewGroup parent) {


        // A new binding is inflated for every row, and convertView is never reused.
        DetailRowBinding detailRowBinding =
                DataBindingUtil.inflate(inflater, LayoutRes.detailRow, parent, false);
        detailRowBinding.setLabel((String) this.term.getLabels().get(p));
        detailRowBinding.setValue((String) this.term.getValues().get(p));
        // Labels "genus" or "species", in any letter case, show their value in italics.
        if (((String) term.getLabels().get(p)).equalsIgnoreCase("genus") || ((String) term.getLabels().get(p)).equalsIgnoreCase("Species"))
            detailRowBinding.valueText.setTypeface(null, Typeface.ITALIC);
        return detailRowBinding.getRoot();
    }

}
