/*
 * Shows a list of multiple-choice questions, one row per QuizQuestion, each with up to five option
 * buttons. The constructor copies each question's answer letter into answers and sets every entry
 * of selections to -1, meaning unanswered. Tapping an option locks that row's buttons and colors
 * the tapped button correct or wrong; when it is wrong, the right button is also colored. The pick
 * is stored as 1..5 in selections and passed to the QuizQuestion. Rows are rebuilt on each
 * getView, so the saved pick is replayed to restore the coloring when a row is shown again.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.resources.DrawableRes;
import resources.Layouts;
import resources.ResourceIds;

import app.model.QuizQuestion;

import java.util.ArrayList;

public class QuizAnswerAdapter extends BaseAdapter {

	/**
	 * Used only to fetch the LayoutInflater service in getView.
	 */
	private Context context;
	/**
	 * A raw list whose elements must be QuizQuestion. Its size at construction fixes the lengths
	 * of both arrays, and getView indexes all three by the same position.
	 */
	private ArrayList questions;
	/**
	 * The pick for each position: -1 for none, otherwise 1..5 for options A..E.
	 */
	private int selections[];
	/**
	 * The correct letter for each position, compared with equals against "A" through "E". It must
	 * be non-null for every question, because equals is called on it.
	 */
	private String answers[];

	public QuizAnswerAdapter(Context context, ArrayList questions) {
		this.context = context;
		this.questions = questions;
		selections = new int[questions.size()];
		answers = new String[questions.size()];
		for (int i = 0; i < questions.size(); i++) {
			selections[i] = -1;
			answers[i] = ((QuizQuestion) questions.get(i)).getAnswer();
			System.out.println(answers[i]);
		}
	}

	@Override
	public int getCount() {
		return questions.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns the position itself rather than a question, so the QuizQuestion must be read
		// from the list.
		return pos;
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public boolean isEnabled(int pos) {
		// Every row reports itself disabled, so the list does not treat row taps as item clicks
		// and only the option buttons respond.
		return false;
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is not reused. All button state,
		// including enabled flags, backgrounds and listeners, is therefore rebuilt here from
		// selections.
		row = inflater.inflate(Layouts.quizQuestionRow, parent, false);

		TextView q = (TextView) row.findViewById(ResourceIds.questionText);
		final Button btnA = (Button) row.findViewById(ResourceIds.optionA);
		final Button btnB = (Button) row.findViewById(ResourceIds.optionB);
		final Button btnC = (Button) row.findViewById(ResourceIds.optionC);
		final Button btnD = (Button) row.findViewById(ResourceIds.optionD);
		final Button btnE = (Button) row.findViewById(ResourceIds.optionE);

		// Numbers questions from 1; for example, position 0 is shown with "1. " before its text.
		String questionPos = position + 1 + ". ";

		q.setText(questionPos + ((QuizQuestion) questions.get(position)).getQuestion());
		btnA.setText(((QuizQuestion) questions.get(position)).getOptionA());
		btnB.setText(((QuizQuestion) questions.get(position)).getOptionB());
		btnC.setText(((QuizQuestion) questions.get(position)).getOptionC());
		btnD.setText(((QuizQuestion) questions.get(position)).getOptionD());

		btnA.setTextColor(Color.WHITE);
		btnB.setTextColor(Color.WHITE);
		btnC.setTextColor(Color.WHITE);
		btnD.setTextColor(Color.WHITE);
		btnE.setTextColor(Color.WHITE);

		// REMOVE IF OPTION E IS NULL
		if (((QuizQuestion) questions.get(position)).getOptionE() == null) {
			// When there is no fifth option, button E is hidden, and GONE also removes its space
			// from the layout.
			btnE.setVisibility(View.GONE);
		} else {
			btnE.setText(((QuizQuestion) questions.get(position)).getOptionE());
		}
		// Restore an earlier pick: lock the row and mark the picked and correct options
		if (selections[position] > 0) {
			// Disabling all five buttons matches the state a tap leaves behind, so a restored row
			// cannot be answered again. The pick is also pushed back into the QuizQuestion.
			btnA.setEnabled(false);
			btnB.setEnabled(false);
			btnC.setEnabled(false);
			btnD.setEnabled(false);
			btnE.setEnabled(false);
			((QuizQuestion) questions.get(position))
					.setSelectedOption(selections[position]);

			// Each case 1..5 stands for letter A..E. If answers matches the picked letter, only
			// that button turns correct; otherwise it turns wrong and the button for the real
			// answer turns correct. Example: selections value 2 with answer "D" marks B wrong and
			// D correct.
			switch (selections[position]) {
			case 1:
				if (answers[position].equals("A")) {
					btnA.setBackgroundResource(DrawableRes.correctAnswer);
				} else {
					btnA.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("B"))
						btnB.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("C"))
						btnC.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("D"))
						btnD.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("E"))
						btnE.setBackgroundResource(DrawableRes.correctAnswer);
				}
				break;
			case 2:
				if (answers[position].equals("B"))
					btnB.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnB.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("A"))
						btnA.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("C"))
						btnC.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("D"))
						btnD.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("E"))
						btnE.setBackgroundResource(DrawableRes.correctAnswer);
				}
				break;
			case 3:
				if (answers[position].equals("C"))
					btnC.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnC.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("A"))
						btnA.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("B"))
						btnB.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("D"))
						btnD.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("E"))
						btnE.setBackgroundResource(DrawableRes.correctAnswer);
				}
				break;
			case 4:
				if (answers[position].equals("D"))
					btnD.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnD.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("A"))
						btnA.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("B"))
						btnB.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("C"))
						btnC.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("E"))
						btnE.setBackgroundResource(DrawableRes.correctAnswer);
				}
				break;
			case 5:
				if (answers[position].equals("E"))
					btnE.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnE.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("A"))
						btnA.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("B"))
						btnB.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("C"))
						btnC.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("D"))
						btnD.setBackgroundResource(DrawableRes.correctAnswer);
				}
				break;
			}
		}

		// Each listener captures this row's final buttons and position, so it updates only this
		// row's views and this position's slots in the arrays.
		btnA.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All five buttons are disabled before coloring, so the first tap on a row is
				// final.
				btnA.setEnabled(false);
				btnB.setEnabled(false);
				btnC.setEnabled(false);
				btnD.setEnabled(false);
				btnE.setEnabled(false);
				if (answers[position].equals("A"))
					btnA.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnA.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("B"))
						btnB.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("C"))
						btnC.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("D"))
						btnD.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("E"))
						btnE.setBackgroundResource(DrawableRes.correctAnswer);
				}
				// Records A as 1 so that a later getView replays the same coloring, and gives the
				// QuizQuestion the same value.
				selections[position] = 1;
				((QuizQuestion) questions.get(position))
						.setSelectedOption(selections[position]);
			}

		});

		btnB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnA.setEnabled(false);
				btnB.setEnabled(false);
				btnC.setEnabled(false);
				btnD.setEnabled(false);
				btnE.setEnabled(false);
				if (answers[position].equals("B"))
					btnB.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnB.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("A"))
						btnA.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("C"))
						btnC.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("D"))
						btnD.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("E"))
						btnE.setBackgroundResource(DrawableRes.correctAnswer);
				}
				// B is stored as 2, matching case 2 of the restore switch.
				selections[position] = 2;
				((QuizQuestion) questions.get(position))
						.setSelectedOption(selections[position]);
			}

		});

		btnC.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnA.setEnabled(false);
				btnB.setEnabled(false);
				btnC.setEnabled(false);
				btnD.setEnabled(false);
				btnE.setEnabled(false);
				if (answers[position].equals("C"))
					btnC.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnC.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("A"))
						btnA.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("B"))
						btnB.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("D"))
						btnD.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("E"))
						btnE.setBackgroundResource(DrawableRes.correctAnswer);
				}
				selections[position] = 3;
				((QuizQuestion) questions.get(position))
						.setSelectedOption(selections[position]);
			}

		});

		btnD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnA.setEnabled(false);
				btnB.setEnabled(false);
				btnC.setEnabled(false);
				btnD.setEnabled(false);
				btnE.setEnabled(false);
				if (answers[position].equals("D"))
					btnD.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnD.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("A"))
						btnA.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("B"))
						btnB.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("C"))
						btnC.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("E"))
						btnE.setBackgroundResource(DrawableRes.correctAnswer);
				}
				selections[position] = 4;
				((QuizQuestion) questions.get(position))
						.setSelectedOption(selections[position]);
			}

		});

		// Follows the same pattern as A, with E stored as 5. This button can only be tapped when
		// getOptionE was non-null, because otherwise it is hidden.
		btnE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnA.setEnabled(false);
				btnB.setEnabled(false);
				btnC.setEnabled(false);
				btnD.setEnabled(false);
				btnE.setEnabled(false);
				if (answers[position].equals("E"))
					btnE.setBackgroundResource(DrawableRes.correctAnswer);
				else {
					btnE.setBackgroundResource(DrawableRes.wrongAnswer);
					if (answers[position].equals("A"))
						btnA.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("B"))
						btnB.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("C"))
						btnC.setBackgroundResource(DrawableRes.correctAnswer);
					else if (answers[position].equals("D"))
						btnD.setBackgroundResource(DrawableRes.correctAnswer);
				}
				selections[position] = 5;
				((QuizQuestion) questions.get(position))
						.setSelectedOption(selections[position]);
			}

		});

		// Returns the fresh row with its click handling bound to this position.
		return row;
	}

}
