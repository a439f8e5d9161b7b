/*
 * Shows cross-reference sections in an ExpandableListView. Each group is a section name with
 * exactly one child, the links entry at the same index. A links entry is a comma-separated list
 * ("@#@" also counts as a comma) of names, each optionally followed by "|" and a numeric id. Names
 * with a non-zero id become clickable spans that open FeatureDetailActivity for that id, while the
 * rest stay plain text. The "Website" section also gets its web URLs linkified. Because names and
 * links are read by the same index, they must be in the same order, with at least as many links as
 * names.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.seltavik.ld.dict.activity.FeatureDetailActivity;

import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Iterator;

public class CrossLinkAdapter extends BaseExpandableListAdapter {

    public LayoutInflater inflater;
    /**
     * Built by copying the constructor list element by element, so later changes to that list do
     * not reach this one, while links is kept by reference.
     */
    private final ArrayList names;
    private final ArrayList links;
    private Activity activity;
    private boolean expanded = false;

    public CrossLinkAdapter(Activity activity, ArrayList crossLinkName,
                            ArrayList crossLinks) {
        this.activity = activity;

        names = new ArrayList();

        Iterator iter = crossLinkName.iterator();
        while (iter.hasNext()) {
            Object obj = iter.next();
            // Each element is cast to String, so a non-String entry throws ClassCastException
            // here.
            names.add((String) obj);
        }

        links = crossLinks;
        inflater = activity.getLayoutInflater();

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because every group has a single child.
        return links.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition,
                             final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        SpannableStringBuilder text = new SpannableStringBuilder("");
        StringBuilder plainText = new StringBuilder();
        // Holds one id string per name, with "0" for a name that has no id.
        ArrayList idsToLink = new ArrayList();

        String linksName =
                (String) links.get(groupPosition);
        //Replacing a special separator with a comma.
        linksName = linksName.replace("@#@", ",");

        View v = null;
        if (convertView == null) {
            v = inflater.inflate(LayoutRes.crossLinkChild, null);
        } else {
            v = convertView;
        }

        TextView tv = (TextView) v.findViewById(ResourceIds.itemText);

        // Only strings with at least one "|" go through span building; any other string is shown
        // as it is.
        if (linksName.contains("|")) {
            String splitStrings[] = null;

            if (linksName.contains(","))
                splitStrings = linksName.split(",");
            else {
                splitStrings = new String[1];
                splitStrings[0] = linksName;
            }
            for (int i = 0; i < splitStrings.length; i++) {
                String word = "";
                String id = "0";
                if (splitStrings[i].contains("|")) {
                    word = splitStrings[i].substring(0, splitStrings[i].indexOf("|"));
                    // The id is everything after the first "|", so "Tesla|42" gives the word
                    // "Tesla" and the id "42".
                    id = splitStrings[i].substring((splitStrings[i].indexOf("|") + 1), splitStrings[i].length());
                    // text and plainText grow in step, so comma offsets in plainText match those
                    // in text. "Tesla,Edison," has commas at 5 and 12.
                    text.append(word + ",");
                    plainText.append(word + ",");
                    idsToLink.add(id);
                } else {
                    text.append(splitStrings[i] + ",");
                    plainText.append(splitStrings[i] + ",");
                    // A segment without "|" gets id "0", which later means no span.
                    idsToLink.add("0");
                }
            }
            ClickableSpan[] clickableSpans = new ClickableSpan[idsToLink.size()];
            int i = 0;
            int prevPos = 0;
            // The loop walks the commas of plainText in pairs: span i runs from prevPos up to the
            // comma at nextPos, not including it. For "Tesla|4,Edison", plainText is
            // "Tesla,Edison,", so the spans would cover 0–5 and 6–12.
            int nextPos = plainText.indexOf(",");
            while (i < idsToLink.size()) {
                // Every id is parsed, including "0", so a non-numeric id after "|" throws
                // NumberFormatException.
                final int detailTermId = Integer.parseInt((String) idsToLink.get(i));

                if (!((String) idsToLink.get(i)).equals("0")) {
                    clickableSpans[i] = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            ArrayList searchTermIds = new ArrayList();
                            searchTermIds.add(detailTermId);
                            // The section name is read when the span is tapped, not when it is
                            // built.
                            String dataSetName = (String) names.get(groupPosition);

                            // Taps in an "Inventor" section look up the "People" data set, while
                            // the detail title still uses the section's own name.
                            if ((dataSetName).equalsIgnoreCase("Inventor"))
                                dataSetName = "People";

                            Intent selectDetailTerm = new Intent();
                            selectDetailTerm.setClass(activity, FeatureDetailActivity.class);
                            selectDetailTerm.putIntegerArrayListExtra(
                                    "usp_detail_term_ids",
                                    searchTermIds);
                            // Get the positions and send these as extras
                            selectDetailTerm.putExtra("usp_detail_term_pos", 0);
                            selectDetailTerm.putExtra("usp_detail_title",
                                    (String) names
                                            .get(groupPosition) + " Details");
                            selectDetailTerm.putExtra("usp_data_set_name", dataSetName);
                            selectDetailTerm.putExtra("fromPage", "feature_cross_link_adapter");
                            activity.startActivity(selectDetailTerm);
                        }
                    };
                } else {
                    clickableSpans[i] = null;
                }

                if (clickableSpans[i] != null)
                    text.setSpan(clickableSpans[i], prevPos, nextPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                prevPos = nextPos + 1;
                nextPos = plainText.indexOf(",", prevPos);
                i++;
            }

            // Removes the trailing comma after the last name; no span is cut, because each span
            // ends before its comma.
            text.replace((text.length() - 1), text.length(), "");
            tv.setText(text);
            // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            tv.setText(linksName);
        }

        tv.setSelected(true);

        if (((String) names.get(groupPosition)).equalsIgnoreCase("Website")) {
            Linkify.addLinks(tv, Linkify.WEB_URLS);
            tv.setLinkTextColor(activity.getResources().getColor(ColorRes.linkColor));
        }

        // Resource 0 clears any background on the view, including a reused one.
        v.setBackgroundResource(0);

        tv.setTextColor(v.getContext().getResources().getColor(ColorRes.textColor));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        return v;

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every section has exactly one child row, which holds the whole link list.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return names.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return names.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.crossLinkGroup, null);
        }

        TextView topic = (TextView) convertView.findViewById(ResourceIds.itemText);
        topic.setText((String) names.get(groupPosition));
        // Bold is built from the current typeface, so the font family stays the same.
        topic.setTypeface(topic.getTypeface(), Typeface.BOLD);
        topic.setTextColor(convertView.getContext().getResources().getColor(ColorRes.groupTitleColor));
        topic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }


}
