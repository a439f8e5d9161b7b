/*
 * Fills a ListView with quiz result rows: the question number, the word in upper case, and up to
 * four option lines. Each item is a string "word@@options@@correct" holding comma-separated lists.
 * The listed options are shown in sorted order, each marked correct or plain. Correct answers that
 * are not among the listed options fill the next free rows with a missed bullet, and any rows left
 * over are hidden.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.DrawableRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;

public class OptionRowAdapter extends BaseAdapter {

	private Context context;
	/**
	 * A raw list whose elements must be Strings in the @@ format; getView casts each one.
	 */
	private ArrayList items;

	public OptionRowAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the stored string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; convertView is never reused.
		View rowView = inflater
				.inflate(LayoutRes.optionRow, parent, false);

		TextView questionNumberLabel = (TextView) rowView.findViewById(ResourceIds.questionNumber);
		TextView wordLabel = (TextView) rowView.findViewById(ResourceIds.wordText);
		questionNumberLabel.setText((position + 1) + ":");
		RelativeLayout[] optionRows = new RelativeLayout[4];

		optionRows[0] = (RelativeLayout) rowView.findViewById(ResourceIds.optionRow1);
		optionRows[1] = (RelativeLayout) rowView.findViewById(ResourceIds.optionRow2);
		optionRows[2] = (RelativeLayout) rowView.findViewById(ResourceIds.optionRow3);
		optionRows[3] = (RelativeLayout) rowView.findViewById(ResourceIds.optionRow4);

		// Item format: word@@options@@correct options
		String[] rowData = (((String) items.get(position)).split("@@"));

		// The item must have at least three @@ parts, or rowData[2] throws.
		wordLabel.setText(rowData[0].toUpperCase());

		ImageView bullet = null;
		String[] correctOptions = rowData[2].split(",");
		String[] allOptions = rowData[1].split(",");
		// Both lists are sorted with natural String order, which is case-sensitive and applied
		// before trimming. This sets both the display order and the order in which missed answers
		// are added.
		Arrays.sort(correctOptions);
		Arrays.sort(allOptions);
		ArrayList<String> filledOptions = new ArrayList<String>();
		int correctOptionIndex = 0;

		// Example trace for "apt@@b,a,c@@a,d". allOptions is [a,b,c] and correctOptions is [a,d].
		// Row 0 "a" is marked correct. Rows 1 and 2 are plain. Row 3 falls in 3 < 3 + (2 − 1), so
		// "d" is shown as missed.
		for (int i = 0; i < 4; i++) {
			// Options beyond the fourth are never shown.
			if (i < allOptions.length) {
				TextView option = (TextView) optionRows[i].getChildAt(1);
				bullet = (ImageView) optionRows[i].getChildAt(0);
				String optionText = allOptions[i].trim();
				option.setText(optionText);

				// split always returns at least one element, so this loop runs and every listed
				// option gets a bullet. A mismatch sets the plain bullet until a match overwrites
				// it and stops the loop.
				for (int j = 0; j < correctOptions.length; j++) {
					String correctOption = correctOptions[j].trim();

					if (correctOption.equalsIgnoreCase(optionText)) {
						bullet.setBackgroundResource(DrawableRes.correctBullet);
						filledOptions.add(correctOption);
						break;
					} else {
						bullet.setBackgroundResource(DrawableRes.plainBullet);
					}
				}
			} else if (i < allOptions.length
					+ (correctOptions.length - filledOptions.size())) {
				// Show correct options that were not among the listed ones
				boolean uniqueOption = true;

				// Scanning starts after the last missed answer shown, and answers already
				// displayed as correct are skipped. This way each missed answer appears at most
				// once.
				for (int j = correctOptionIndex; j < correctOptions.length; j++) {
					String correctOption = correctOptions[j].trim();
					uniqueOption = true;

					for (int k = 0; k < filledOptions.size(); k++) {
						if (correctOption.equalsIgnoreCase(filledOptions
								.get(k).trim())) {
							uniqueOption = false;
							break;
						}
					}

					if (uniqueOption) {
						TextView option = (TextView) optionRows[i]
								.getChildAt(1);
						bullet = (ImageView) optionRows[i].getChildAt(0);
						option.setText(correctOption);
						bullet.setBackgroundResource(DrawableRes.missedBullet);
						correctOptionIndex = j + 1;
						break;
					}

				}

			} else {
				// Rows past both the listed options and the missed answers are hidden, so the row
				// shrinks to its content.
				optionRows[i].setVisibility(View.GONE);
			}
		}

		return rowView;
	}

}
