/*
 * Builds list rows for WordEntry items, inflating a fresh view on each call. Stats rows take their
 * counts from three arrays indexed by position. Other rows show the word, optionally with filter
 * matches coloured blue, and appear either unlocked in white or locked in grey with a lock icon.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.regex.Pattern;

import game.GameConfig;
import app.model.WordEntry;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

/**
 * Lists WordEntry items as stats rows while GameConfig.mode is 4 and the counts are set, or
 * otherwise as titles with optional highlighting and a lock.
 */
public class SearchResultAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private String highlightPattern = "";
    private String altHighlightPattern = "";
    /**
     * Read by position, so each array must be at least as long as items; correct being null turns
     * the stats rows off.
     */
    private int[] availableWords, incorrect, correct;
    private boolean highlightMatches, showAllItems;


    @Override
    public boolean isEnabled(int position) {
        // Rows can be clicked unless they are stats rows.
        return GameConfig.mode != 4 || correct == null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public SearchResultAdapter(Context context, ArrayList items, boolean highlightMatches, String filter, boolean showAll) {
        this.context = context;
        this.items = items;
        this.highlightMatches = highlightMatches;
        // the filter is matched literally
        this.highlightPattern = "(" + Pattern.quote(String.valueOf(filter)) + ")";
        // The space in front lets the fallback match the filter at the start of a later word, e.g.
        // filter "ca" in "Hot cake" colours " ca".
        this.altHighlightPattern = "( " + Pattern.quote(String.valueOf(filter)) + ")";
        this.showAllItems = showAll;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (GameConfig.mode == 4 && correct != null) {

            view = inflater.inflate(LayoutRes.statsListItem, viewgroup, false);
            view.setEnabled(false);

            final TextView title       = (TextView) view.findViewById(ResourceIds.titleText);
            final TextView correctText = (TextView) view.findViewById(ResourceIds.correctCountText);
            final TextView wrongText   = (TextView) view.findViewById(ResourceIds.wrongCountText);
            final TextView totalText   = (TextView) view.findViewById(ResourceIds.totalCountText);

            title.setText(((WordEntry)items.get(position)).getWord());

            // Counts come straight from the arrays at this position: correct, incorrect, then the
            // available total.
            correctText.setText(this.correct[position] + "");
            wrongText.setText(this.incorrect[position] + "");
            totalText.setText(this.availableWords[position] + "");

        } else {

            view = inflater.inflate(LayoutRes.categoryListItem, viewgroup, false);

            final TextView title = (TextView) view.findViewById(ResourceIds.titleText);

            final ImageView lock = (ImageView) view.findViewById(ResourceIds.lockIcon);

            final ImageView delete = (ImageView) view.findViewById(ResourceIds.deleteIcon);


            if (this.highlightMatches) {
                title.setTextColor(Color.BLACK);
                String text = ((WordEntry) this.items.get(position)).getWord();
                if (this.highlightPattern.equals("(.)")) this.highlightPattern = "(\\.)";
                // Matches the filter only at the start of the word first, ignoring case, and keeps
                // the word's own casing through $1.
                String highlightedText = text.replaceAll("^(?i)" + this.highlightPattern, "<font color='#488EEC'>$1</font>");
                // Falls back to space-preceded matches only when nothing at the start matched.
                if (!highlightedText.contains("<font"))
                    highlightedText = highlightedText.replaceAll("(?i)" + this.altHighlightPattern, "<font color='#488EEC'>$1</font>");

                title.setText(Html.fromHtml(highlightedText));
            } else {
                final WordEntry item = (WordEntry) this.items.get(position);
                String text = item.getWord();
                title.setText(text);
            }

            // A row is unlocked when showAll is set or the entry's pro status is exactly 1; any
            // other status, such as 0, locks it.
            if (showAllItems || ((WordEntry) this.items.get(position)).getProStatus() == 1) {

                title.setTextColor(Color.WHITE);
                lock.setVisibility(View.GONE);

            } else { // lockItems

                title.setTextColor(Color.GRAY);
                lock.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }
}
