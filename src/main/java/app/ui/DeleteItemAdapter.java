/*
 * Fills a list with either stats rows or selectable category rows, chosen by GameConfig.mode on
 * each call. In mode 4 each QuizCategory row shows correct, wrong and total counts parsed from its
 * stats string. Its delete button removes the category through DataManager and then tells the
 * listener, first asking for confirmation when the stats contain "Stapled". In any other mode a
 * row shows the category name and is highlighted when it is the selected position. Every row is
 * inflated anew, so no view is reused and no background needs resetting.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import game.GameConfig;
import app.model.QuizCategory;
import app.resources.ColorRes;
import app.resources.LayoutRes;
import app.resources.ResourceIds;
import app.resources.StringRes;
import app.scramble.QuizSelectionFragment;
import app.storage.DataManager;

public class DeleteItemAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private int selectedPosition = -1; // no selection by default
    /**
     * Only a mode of 1 turns off the default highlight of row 0; the two-argument constructor
     * leaves it at 0.
     */
    private int mode = 0;

    /**
     * Told after a category is removed; both delete paths call it, and only the four-argument
     * constructor sets it.
     */
    ItemDeletedListener listener;

    public interface ItemDeletedListener {
        void onItemDeleted();
    }

    /**
     * Records the chosen row and redraws the list; -1 means no row is chosen, which in modes other
     * than 1 makes row 0 look selected.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // In mode 4 every row is disabled for list clicks, so only its own delete button responds.
        return GameConfig.mode != 4;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the QuizCategory at it.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * The fragment is stored as the deletion listener, so QuizSelectionFragment has to implement
     * ItemDeletedListener for this to compile.
     */
    public DeleteItemAdapter(QuizSelectionFragment fragment, Context context, ArrayList items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.listener = fragment;
    }

    public DeleteItemAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (GameConfig.mode == 4) {

            view = inflater.inflate(LayoutRes.statsListItem, viewgroup, false);
            view.setEnabled(false);

            final TextView title       = (TextView) view.findViewById(ResourceIds.titleText);
            final TextView correctText = (TextView) view.findViewById(ResourceIds.correctCountText);
            final TextView wrongText   = (TextView) view.findViewById(ResourceIds.wrongCountText);
            final TextView totalText   = (TextView) view.findViewById(ResourceIds.totalCountText);
            final ImageView delete = (ImageView) view.findViewById(ResourceIds.deleteButton);

            title.setText(((QuizCategory)items.get(position)).getName());

            final String stats = ((QuizCategory)items.get(position)).getStats();
            // Stats are comma-separated "label:number" pairs as the score cards write them, and only
            // the first two are read: "Total questions : 10, Incorrect Answers : 3" gives total 10
            // and correct 7. Fewer than two pieces throws ArrayIndexOutOfBoundsException, and a
            // non-integer throws NumberFormatException.
            String[] splitStats = stats.split(",");
            int correct = 0;
            int total   = 0;
            for (int i = 0; i < 2; i++) {
                int colonIndex = splitStats[i].indexOf(":");
                String number = splitStats[i].substring(colonIndex + 1);
                number = number.trim();
                if (i == 0) {
                    total = Integer.parseInt(number);
                } else {
                    correct = total - Integer.parseInt(number);
                }
            }

            // Wrong ends up equal to the second pair's number, since correct was total minus it:
            // 10 - 7 gives 3 again.
            int wrong = total - correct;

            correctText.setText(correct + "");
            wrongText.setText(wrong + "");
            totalText.setText(total + "");

            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only stats containing "Stapled" get a confirmation dialog; any other
                    // category is removed at once on the first tap.
                    if (stats.contains("Stapled")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Not cancelable, so a back press or an outside tap cannot close it; only
                        // the two buttons do.
                        builder.setCancelable(false);

                        TextView titleText = new TextView(context);
                        titleText.setText(StringRes.deleteDialogTitle);
                        titleText.setBackgroundColor(context.getResources().getColor(ColorRes.dialogTitleBackground));
                        titleText.setPadding(10, 10, 10, 10);
                        titleText.setGravity(Gravity.CENTER);
                        titleText.setTextColor(Color.WHITE);
                        titleText.setTextSize(20);
                        builder.setCustomTitle(titleText);

                        builder.setMessage(StringRes.deleteDialogMessage);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The position is read from items when the button is pressed, so
                                // the id removed belongs to whatever category sits at that index
                                // of the shared list at that moment.
                                DataManager.getInstance().removeCategory(((QuizCategory)items.get(position)).getId());
                                listener.onItemDeleted();
                            }
                        });
                        builder.setNegativeButton("Not Now!", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });


                        // The message view exists only once the dialog has been created, so it is
                        // looked up on the dialog that show returned before it is centred.
                        AlertDialog alert =  builder.show();
                        TextView messageView = (TextView) alert.findViewById(android.R.id.message);
                        messageView.setGravity(Gravity.CENTER);
                        alert.show();
                    } else {
                        // Same removal and listener call as the confirmed path, without asking
                        // first.
                        DataManager.getInstance().removeCategory(((QuizCategory)items.get(position)).getId());
                        listener.onItemDeleted();
                    }
                }
            });

        } else {

            view = inflater.inflate(LayoutRes.categoryListItem, viewgroup, false);

            final TextView title = (TextView) view.findViewById(ResourceIds.titleText);
            // A TextView with marquee ellipsizing only scrolls while it is selected.
            title.setSelected(true);
            final ImageView delete = (ImageView) view.findViewById(ResourceIds.deleteIcon);

            title.setText(((QuizCategory)items.get(position)).getName());


            // Selection is drawn only by setting a background; unselected rows keep the layout's
            // own, since each row is freshly inflated.
            if (position == selectedPosition) {
                view.setBackgroundResource(ColorRes.selectedCategoryBackground);
            }

            // Outside mode 1, with nothing selected yet, row 0 is drawn as selected:
            // selectedPosition -1 highlights row 0, while selectedPosition 2 highlights only row
            // 2.
            if (mode != 1) {
                if (position == 0 && selectedPosition == -1) {
                    view.setBackgroundResource(ColorRes.selectedCategoryBackground);
                }
            }
        }

        return view;
    }
}
