/*
 * Renders each string item as a numbered question row in a list view. Each row shows a 1-based
 * number, the name, the upper-cased status, and a correct or wrong icon chosen from the third
 * field of the item string.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.ResourceIds;
import app.resources.ResourceIdsA;

import java.util.ArrayList;

public class NumberedTextAdapter extends BaseAdapter {

	private Context context;
	private ArrayList items;
	
	public NumberedTextAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the string at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call, and convertView is not used.
		View rowView = inflater.inflate(ResourceIdsA.numberedQuestionItem, parent, false);
		TextView tvQuestionNumber = (TextView) rowView.findViewById(ResourceIds.questionNumber);
        TextView tvQuestionName = (TextView) rowView.findViewById(ResourceIds.questionName);
        TextView tvQuestionStatus = (TextView) rowView.findViewById(ResourceIds.questionStatus);
        ImageView ivQuestionResult = (ImageView) rowView.findViewById(ResourceIds.questionResultImage);
        
        // Numbers start at 1, so position 0 shows "1. ".
        tvQuestionNumber.setText(String.valueOf(position + 1) + ". ");

        // item format: name@@status@@result
        String[] question = ((String) items.get(position)).split("@@");

        // split drops trailing empty strings, so every field must be non-empty. For example,
        // "Q1@@done@@" yields two parts, and reading index 2 throws
        // ArrayIndexOutOfBoundsException.
        tvQuestionName.setText(question[0]);
        tvQuestionStatus.setText(question[1].toUpperCase());
        
        // Any value other than "true", ignoring case, gets the wrong icon; "TRUE" counts as
        // correct and "yes" does not.
        if(question[2].equalsIgnoreCase("true"))
        {
        	ivQuestionResult.setBackgroundResource(DrawableRes.correctIcon);
        }
        else
        {
        	ivQuestionResult.setBackgroundResource(DrawableRes.wrongIcon);
        }
		
		return rowView;
	}

}
