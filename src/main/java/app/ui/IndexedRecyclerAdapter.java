/*
 * Shows WordEntry items in a RecyclerView as word-and-author rows with a favourite toggle, and
 * gives a fast-scroll section index built from each word's first character. The constructor builds
 * that index: sectionPositions maps each first character to the first position where it occurs,
 * and sectionTitles holds the same keys sorted, so a section lookup goes from title to position
 * through both. Binding either colours filter matches through HTML or bolds the author line. It
 * also reads and flips favourite state in DataManager by category and entry id. The index is built
 * only in the constructor, so it describes the list as it was then.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import app.listener.ClickListener;
import app.model.WordEntry;
import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.storage.DataManager;

public class IndexedRecyclerAdapter extends RecyclerView.Adapter implements SectionIndexer {

    /**
     * Keyed by first character and valued by the first position with that character; the
     * LinkedHashMap keeps keys in order of first appearance until they are sorted into
     * sectionTitles.
     */
    private HashMap sectionPositions;
    private String[] sectionTitles;
    private ArrayList items;
    private Context context = null;
    private SharedPreferences prefs;
    private String searchPattern;
    private String altSearchPattern;
    private boolean highlightMatches = false;

    private LayoutInflater inflater;

    private Boolean isPremium = false;

    /**
     * Passed to DataManager with each entry id, so favourites are kept per category.
     */
    private int category;

    private ClickListener clickListener;


    public IndexedRecyclerAdapter(Activity activity, ArrayList items, boolean highlightMatches, String filter, int category, ClickListener clickListener) {
        this.items       = items;
        this.inflater    = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.prefs       = activity.getSharedPreferences("myPref", 0);
        this.isPremium   = prefs.getBoolean("ispremium", false);
        this.context     = activity;
        this.category    = category;

        this.highlightMatches = highlightMatches;
        // the filter is matched literally, in the escaped form the highlighted text takes
        this.searchPattern = "(" + Pattern.quote(Html.escapeHtml(String.valueOf(filter))) + ")";
        // The leading space lets the fallback match the filter at the start of any later word; the
        // space falls inside the group and is coloured with it.
        this.altSearchPattern = "( " + Pattern.quote(Html.escapeHtml(String.valueOf(filter))) + ")";

        sectionPositions = new LinkedHashMap<String, Integer>();

        for (int i = 0; i < items.size(); i++) {

            // Every word must be non-empty, since substring(0, 1) throws on an empty string.
            String sectionKey = ((WordEntry)items.get(i)).getWord().substring(0, 1);

            // Digits and letters become upper case, with Locale.US so the device locale cannot
            // change the mapping; any other first character is kept as it is, so "apple" and
            // "Apple" share section "A".
            if (sectionKey.matches("[0-9]") || sectionKey.matches(".*[a-zA-Z]+.*")) {
                sectionKey = sectionKey.toUpperCase(Locale.US);
            }

            // Only the first occurrence counts, so for words ["Ant", "bee", "Bat"] section "B"
            // points at position 1.
            if (!sectionPositions.containsKey(sectionKey)) sectionPositions.put(sectionKey, i);
        }

        Set set = sectionPositions.keySet();
        ArrayList sectionList = new ArrayList(set);

        Log.d("sectionList", sectionList.toString());

        // Strings sort by character code, so "#" comes before "7", and "7" before "A".
        Collections.sort(sectionList);

        this.sectionTitles = new String[sectionList.size()];
        sectionList.toArray(sectionTitles);

        this.clickListener = clickListener;

    }

    private void notifyItemClicked(int position, View view) {
        clickListener.onItemClick(view, position);
    }


    @Override
    public long getItemId(int i) {
        return ((WordEntry)this.items.get(i)).getId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void toggleFavorite(final int position, final ItemViewHolder holder, View v) {

        // Flips the entry's favourite state in DataManager and sets the icon directly, without
        // rebinding the row.
        if(DataManager.getInstance().isFavorite(category, ((WordEntry)items.get(position)).getId())) {
            DataManager.getInstance().removeFavorite(category, ((WordEntry)items.get(position)).getId());
            holder.favoriteIcon.setImageResource(DrawableRes.favoriteOff);
        } else {
            DataManager.getInstance().addFavorite(category, ((WordEntry)items.get(position)).getId());
            holder.favoriteIcon.setImageResource(DrawableRes.favoriteOn);
        }
    }

    @Override
    public int getPositionForSection(int i) {
        // Goes from the sorted title to its first position; i must be a valid index into
        // sectionTitles.
        return (int) sectionPositions.get(sectionTitles[i]);
    }


    @Override
    public int getSectionForPosition(int i) {

        int sectionIndex = 0;
        // The word is trimmed here, though the index was built from the untrimmed first character;
        // a character with no matching title falls back to section 0.
        String firstChar = ((WordEntry)items.get(i)).getWord().trim().substring(0, 1);

        for (int j = 0; j < sectionTitles.length; j++) {
            // equalsIgnoreCase lets a lower-case first letter find its upper-case title.
            if (sectionTitles[j].equalsIgnoreCase(firstChar)) {
                sectionIndex = j;
                break;
            }
        }

        return sectionIndex;
    }

    @Override
    public Object[] getSections() {
        return sectionTitles;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ItemViewHolder normalHolder = (ItemViewHolder) holder;
        bindItem(normalHolder, i);
    }

    public void bindItem(final ItemViewHolder holder, final int position) {
        // The lambda keeps the position given at this bind, and a click reports that index to
        // clickListener.
        holder.itemView.setOnClickListener(view -> notifyItemClicked(position, view));

        if (highlightMatches) {
            holder.titleView.setTextColor(Color.BLACK);
            // The text is escaped, so its own angle brackets and ampersands are shown, not parsed.
            String text = Html.escapeHtml(((WordEntry)this.items.get(position)).getWord()) + "\nAuthor - " + Html.escapeHtml(((WordEntry)this.items.get(position)).getAuthorName());
            if (this.searchPattern.equals("(.)")) this.searchPattern = "(\\.)";
            // First tries the filter only at the very start of the text, ignoring case; $1 puts
            // the matched text back in its own casing inside the red font tag, so filter "he" on
            // "Hello" gives <font color='red'>He</font>llo.
            String highlightedText = text.replaceAll("^(?i)" + this.searchPattern, "<font color='red'>$1</font>");
            // Only when the start does not match are all space-preceded matches coloured, e.g.
            // filter "lo" in "Hello lovely" gives Hello<font color='red'> lo</font>vely.
            if (!highlightedText.contains("<font")) highlightedText = highlightedText.replaceAll("(?i)" + this.altSearchPattern, "<font color='red'>$1</font>");

            // HTML folds a newline into a space, so the author's line break goes in as <br>.
            holder.titleView.setText(Html.fromHtml(highlightedText.replace("\n", "<br>")));
        } else {
            String text = ((WordEntry)this.items.get(position)).getWord() + "\nAuthor - " + ((WordEntry)this.items.get(position)).getAuthorName();
            SpannableString spannableString = new SpannableString(text);
            // Bolds from "Author" to the end of the text, so the author line stands apart from the
            // word.
            int startIndex = text.indexOf("Author");
            int endIndex = text.length();
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(styleSpan, startIndex , endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleView.setText(spannableString);

        }
        holder.titleView.setSelected(true);
        holder.itemView.setBackgroundResource(DrawableRes.entryBackground);

        // The icon is set on every bind because holders are reused and may still show another
        // entry's state.
        if (DataManager.getInstance().isFavorite(category, ((WordEntry) items.get(position)).getId())) {
            holder.favoriteIcon.setImageResource(DrawableRes.favoriteOn);
        } else {
            holder.favoriteIcon.setImageResource(DrawableRes.favoriteOff);
        }
        holder.favoriteIcon.setEnabled(true);
        holder.favoriteIcon.setOnClickListener((v) -> toggleFavorite(position, holder, v));

    }

    @Override
    public IndexedRecyclerAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated against the list without attaching, so the row keeps its XML layout parameters.
        View view = inflater.inflate(LayoutRes.entryListItem, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Finds the row's views once per inflated row, so later binds reuse them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView favoriteIcon;
        private RelativeLayout container;

        public ItemViewHolder(View itemView) {

            super(itemView);

            titleView    = (TextView) itemView.findViewById(ResourceIds.entryText);
            favoriteIcon = (ImageView) itemView.findViewById(ResourceIds.favoriteIcon);
            container = (RelativeLayout) itemView.findViewById(ResourceIds.entryContainer);
        }
    }
}
