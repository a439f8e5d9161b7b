/*
 * Renders one quiz-result row per position. Only rows whose status is "true" or "false" are
 * numbered, in the order getView first reaches them, and positionNumbers keeps each number so
 * later redraws of the same position reuse it. A "true" row shows the question marked "Attempted -
 * " with the correct icon. A "false" row shows the question marked "Right - ", the user's answer
 * marked "Attempted - ", and the wrong icon. Rows with any other status are drawn with every view
 * hidden.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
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
import java.util.HashMap;

/**
 * Result rows indexed by one position across three lists: items holds the question text,
 * answerStatuses holds "true", "false" or another value, and userAnswers holds the attempted
 * answer. All three lists
 * must be at least getCount() long.
 */
public class ResultListAdapter extends BaseAdapter {

	private ArrayList items;
	private ArrayList answerStatuses;
	private ArrayList userAnswers;
	private LayoutInflater inflater;
	/**
	 * Counts the positions numbered so far; it rises by one only the first time a given position
	 * is drawn.
	 */
	private int attemptCount;
	private int numberedCount;
	/**
	 * Maps a boxed position to its serial number, so a redraw of the same row gets the same number
	 * again.
	 */
	private HashMap positionNumbers;

    private int[] numbers = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,
    		22,23,24,25};

    /**
     * Records the numbered positions in the order they received their numbers.
     */
    private ArrayList attemptedPositions;

	public ResultListAdapter(Context context, ArrayList items, ArrayList answerStatuses, ArrayList userAnswers) {
		super();
		this.items = items;
		this.answerStatuses = answerStatuses;
		this.userAnswers = userAnswers;
		attemptCount = 0;
		numberedCount = 0;
		this.positionNumbers = new HashMap();
		this.attemptedPositions = new ArrayList();
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final View rowView = this.inflater.inflate(ResourceIdsA.resultListItem, parent, false);
		
		TextView question = (TextView) rowView.findViewById(ResourceIds.questionText);
		TextView result = (TextView) rowView.findViewById(ResourceIds.resultText);
		TextView serialnumber = (TextView) rowView.findViewById(ResourceIds.serialNumber);
		ImageView result_indicator = (ImageView) rowView.findViewById(ResourceIds.resultIndicator);
		
		// Each status must be a non-null String; the comparison ignores case.
		if(((String) answerStatuses.get(position)).equalsIgnoreCase("true"))
		{
			// The question text is parsed as HTML together with the bold prefix, so any markup
			// inside it is interpreted too.
			question.setText(Html.fromHtml("<b>Attempted - </b>"+(String) items.get(position)));
			result.setVisibility(View.GONE);
			result_indicator.setBackgroundResource(DrawableRes.correctIcon);

			// Numbers follow drawing order, not position. For example, with positions 0 and 2
			// answered and position 1 not, drawing top-down numbers them 1 and 2, but if position
			// 2 is drawn first it becomes 1.
			if(this.positionNumbers.get(position)== null)
			{
				attemptCount++;
				attemptedPositions.add(position);
				positionNumbers.put(position,attemptCount);
				serialnumber.setText(Integer.toString(((Integer)this.positionNumbers.get(position)).intValue())+ ".") ;
			}
			else
			{
				serialnumber.setText(Integer.toString(((Integer)this.positionNumbers.get(position)).intValue())+ ".") ;
			}

		}
		else if(((String) answerStatuses.get(position)).equalsIgnoreCase("false"))
		{
			question.setText(Html.fromHtml("<b>Right - </b>"+(String) items.get(position)));
			result.setText(Html.fromHtml("<b>Attempted - </b>"+(String) userAnswers.get(position)));
			result_indicator.setBackgroundResource(DrawableRes.wrongIcon);
		
			
			if(this.positionNumbers.get(position)==null)
			{
				attemptCount++;
				attemptedPositions.add(position);
				positionNumbers.put(position,attemptCount);
				serialnumber.setText(Integer.toString(((Integer)this.positionNumbers.get(position)).intValue()) + ".");
			}
			else
			{
				serialnumber.setText(Integer.toString(((Integer)this.positionNumbers.get(position)).intValue()) + ".");
			}
			
		}

		else
		{
			// Unanswered rows still count in getCount; they are simply drawn with every view
			// hidden and get no number.
			serialnumber.setVisibility(View.GONE);
			rowView.setVisibility(View.GONE);
            question.setVisibility(View.GONE);
            result.setVisibility(View.GONE);
            result_indicator.setVisibility(View.GONE);
	
		}
			
		return rowView;
	}
}
