/*
 * Lists search results as WordEntry words, highlighting the query inside each word with an HTML
 * font color and styling each entry as locked or unlocked. The constructor turns the query into
 * two quoted regex groups: one matched at the start of the word, the other after a space. Whether
 * entries count as unlocked is decided once, at construction, from SharedPreferences: a premium
 * flag, or a stored time limit that is still in the future. Taps go to the ClickListener with the
 * row position.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import compat.DrawableUtils;
import app.listener.ClickListener;
import app.model.WordEntry;
import app.resources.ColorRes;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class SearchAdapter extends RecyclerView.Adapter {

    private Context context;

    private Boolean isPremium = false;
    private SharedPreferences prefs;
    private ArrayList terms;
    private ClickListener clickListener;

    private String matchPattern;
    private String wordPattern;

    public SearchAdapter(Context context, ArrayList terms, String query, ClickListener clickListener) {
        this.context = context;
        this.terms = terms;
        // The query is matched literally, not as a regular expression
        matchPattern = "(" + Pattern.quote(String.valueOf(query)) + ")";
        // Same group with a leading space, so it only matches where a new word begins after a
        // space.
        wordPattern = "( " + Pattern.quote(String.valueOf(query)) + ")";
        this.clickListener = clickListener;
        prefs = context.getSharedPreferences("myPref", 0);
        // Entries count as unlocked when the flag is set or the current time is before the stored
        // limit. A missing limit defaults to 0, which is always in the past. This is read once, so
        // a change during the adapter's life is not seen.
        isPremium = prefs.getBoolean("ispremium", false) || System.currentTimeMillis() < prefs.getLong("terms_unlocked_using_rewarded_video_till", 0);
    }

    private void onItemClicked(int position, View v) {
        clickListener.onItemClick(v, position);
    }

    @Override
    public int getItemCount() {
        return terms.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((SearchViewHolder) viewHolder, i);
    }

    public void bindItem(SearchAdapter.SearchViewHolder holder, int position) {
        holder.itemView.setOnClickListener((View v) -> {
            onItemClicked(position, v);
        });
        holder.titleView.setTextColor(context.getResources().getColor(ColorRes.textColor));
        String term = ((WordEntry) terms.get(position)).getWord();
        String color = String.valueOf(this.context.getResources().getColor(ColorRes.highlightColor));
        // The prefix match comes first and ignores case: query "ed" on "Edison" gives "<font
        // ...>Ed</font>ison", keeping the original "Ed".
        String termText = term.replaceAll("^(?i)" + matchPattern, "<font color='" + color + "'>$1</font>");
        // Only when there is no prefix match are matches after a space highlighted. "ed" in
        // "Thomas Edison" wraps " Ed", space included. A match in the middle of a word is never
        // highlighted.
        if (!termText.contains("<font")) {
            termText = termText.replaceAll("(?i)" + wordPattern, "<font color='" + color + "'>$1</font>");
        }

        holder.titleView.setText(Html.fromHtml(termText));
        // For users who are not unlocked, only entries with pro status exactly 1 are shown
        // normally; any other entry is bold italic in the locked color.
        if (!isPremium && ((WordEntry) terms.get(position)).getProStatus() != 1) {
            holder.titleView.setTypeface(holder.titleView.getTypeface(), Typeface.BOLD_ITALIC);
            holder.titleView.setTextColor(context.getResources().getColor(ColorRes.lockedTermColor));
        } else {
            // Both branches set the typeface and color, so a recycled row does not keep the other
            // style.
            holder.titleView.setTypeface(holder.titleView.getTypeface(), Typeface.BOLD);
            holder.titleView.setTextColor(context.getResources().getColor(ColorRes.textColor));
        }
        holder.titleView.setSelected(true);
        holder.iconView.setBackground(DrawableUtils.getDrawable(context, DrawableRes.iconBackground));
        holder.itemView.setBackgroundResource(DrawableRes.rowBackground);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches item views itself.
        return new SearchViewHolder(LayoutInflater.from(context).inflate(LayoutRes.listItem, viewGroup, false));
    }


    public class SearchViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        private ImageView iconView;

        public SearchViewHolder(View v) {
            super(v);

            titleView = v.findViewById(ResourceIds.itemText);
            iconView = v.findViewById(ResourceIds.itemIcon);
        }
    }

}
