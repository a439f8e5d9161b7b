/*
 * Feeds an animated expandable list in which each group is a QuizCategory and each child is a
 * WordEntry from that category's word list. Group rows show the category name. Child rows show
 * either the entry's own word or, when showTranslated is false, the name DictionaryManager returns
 * for the entry's id, with the first letter upper-cased. The groups list is kept by reference, so
 * later changes to it show up in the next count or view call.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavik.ld.dict.util.ExpandableListViewAnimated;

import app.model.QuizCategory;
import app.model.WordEntry;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.storage.DictionaryManager;

import java.util.ArrayList;

public class AnimatedExpandableAdapter extends ExpandableListViewAnimated.AnimatedExpandableListAdapter {

    public LayoutInflater inflater;
    private final ArrayList groups;
    private Activity activity;
    /**
     * Fixed in the constructor; it decides which text source every child row uses.
     */
    private boolean showTranslated = false;

    public AnimatedExpandableAdapter(Activity activity, ArrayList groups, boolean showTranslated) {
        this.groups = groups;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.showTranslated = showTranslated;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((QuizCategory) groups.get(groupPosition)).getWords().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, and hasStableIds returns false, so the list does not track rows
        // by id across data changes.
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition,
                                 final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
        // The animated base class calls this in place of getChildView; the entry is found through
        // getChild, which indexes the category's word list.
        WordEntry term = (WordEntry) getChild(groupPosition, childPosition);

        String termName = "";
        if (showTranslated) {
            termName = term.getWord();
        } else {
            // This path ignores the entry's stored word and asks the shared DictionaryManager
            // instance for a name by id.
            termName = DictionaryManager.getInstance().getWordName(term.getId());
        }

        View v = null;
        if (convertView == null) {
            // Inflated without a parent, so no list layout params are applied; a given convertView
            // is reused instead.
            v = inflater.inflate(LayoutRes.termItem, null);
        } else {
            v = convertView;
        }


        final TextView tv = (TextView) v.findViewById(ResourceIds.childText);
        // Only the first character is upper-cased, so "tesla" becomes "Tesla". An empty name
        // throws here, because substring(0, 1) needs at least one character.
        tv.setText((termName.substring(0, 1).toUpperCase() + termName.substring(1)));
        tv.setSelected(true);
        return v;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The count is read from the category's word list on every call.
        return ((QuizCategory) groups.get(groupPosition)).getWords().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes.termGroup, null);
        }

        QuizCategory qCategory = (QuizCategory) getGroup(groupPosition);

        TextView topic = (TextView) convertView.findViewById(ResourceIds.groupTitle);
        topic.setText(qCategory.getName());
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
