/*
 * Shows a two-dimensional object array as a grid of text cells and lets the user contribute values
 * for word relations by tapping cells. Row 0 and column 0 of the array are headers, and the
 * table's row -1 and column -1 address them, so every lookup adds 1 to each coordinate. getView
 * binds each cell and stores its text, row and column in the view tag. ItemClickListener parses
 * that tag, records the row, relation type, selected view and dialog on the adapter, and opens one
 * of two contribution dialogs. The dialogs' submit, cancel, back-key and OK paths restore the
 * cell's look and set clickable back to true, which allows the next dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import app.R;
import app.notify.util.AnalyticsHelper;
import app.storage.DictionaryDatabase;
import app.table.GridTableAdapter;
import app.terms.PotpurriTableViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class WordGridAdapter extends GridTableAdapter
{
    /**
     * Backing data: cells[0][c] holds the column headers, cells[r][0] holds the word names, and
     * the rest hold cell values, each shown through toString().
     */
    Object[][] cells;
    /**
     * Table row of the clicked cell, parsed from its tag; cells[rowIndex + 1][0] is the word it
     * belongs to.
     */
    Integer rowIndex;
    /**
     * Table column of the clicked cell, parsed from its tag; the contribute handlers use it as the
     * relation code, and 1 to 6 map to the labels passed to the view model.
     */
    Integer relationType;
    PotpurriTableViewModel viewModel;
    /**
     * Cell whose dialog is open; restoreSelection and resetSelection recolour it, so onClick must
     * set it first.
     */
    View selectedView;
    /**
     * Contribution dialog currently shown, shared by the listeners so any close path can dismiss
     * it.
     */
    Dialog dialog;
    ViewHolder holder;
    /**
     * False while a contribution dialog is open; onClick ignores taps until a submit, cancel, back
     * or OK path sets it back to true.
     */
    boolean clickable = true;
    final Context context;
    int counter = 1;
    final SharedPreferences prefs;
    private final int columnWidth;
    private final int baseHeight;
    private String cellText;

    public WordGridAdapter(Context ctx, Object[][] potpurriCells,PotpurriTableViewModel potpurriViewModel)
    {
        context = ctx;
        viewModel = potpurriViewModel;
        Resources r = ctx.getResources();
        prefs = ctx.getSharedPreferences("myPref", 0);
        // 110 density-independent pixels converted to whole screen pixels; at a display density of
        // 2.0 this gives 220 px per column.
        columnWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, r.getDisplayMetrics()));
        // 32 dp in pixels, rounded; at density 2.0 this is 64 px, which getRowHeight raises to 164
        // px.
        baseHeight  = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, r.getDisplayMetrics()));
        setCells(potpurriCells);
    }

    /**
     * One fewer than the array length because row 0 holds headers; a 4 by 7 array gives 3 body
     * rows and 6 body columns, and body column 5 reads array column 6.
     */
    @Override
    public int getRowCount() { return cells.length - 1; }
    @Override
    public int getColumnCount() { return cells[0].length - 1;}
    @Override
    public int getViewTypeCount() { return 1;}
    /**
     * The extra 100 is in raw pixels, not dp, so the added space looks smaller on denser screens.
     */
    @Override
    public int getRowHeight(int row) { return baseHeight + 100; }
    @Override
    public int getColumnWidth(int column) { return columnWidth; }
    @Override
    public int getItemViewType(int row, int column) { return 0; }

    public void setCells(Object[][] data) { cells = data;   }

    /**
     * Called by the table for body cells and for headers, with row or column set to -1 for header
     * cells. It reads cells[row + 1][column + 1], so row -1 reads array row 0. It also attaches a
     * fresh ItemClickListener on every bind.
     */
    @Override
    public View getView(final int row, final int column,View convertView,
                        ViewGroup parent)
    {
        // A new TextView is made only when there is no recycled view to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            TextView textView = new TextView(context);
            convertView = textView;
            textView.setTextColor(context.getResources().getColor(R.color.cell_text_default));
            if(column == -1)
                textView.setTypeface(null, Typeface.BOLD);
            else  if(row == -1)
                textView.setTypeface(null, Typeface.BOLD);
            else
                textView.setTypeface(null, Typeface.NORMAL);
            textView.setGravity(Gravity.CENTER);
            convertView.setTag(holder);
        }
        TextView tv = (TextView) convertView;
        // Typeface is set again on every bind because a recycled view can move from a header
        // position to a body position or back.
        if(column == -1)
            tv.setTypeface(null, Typeface.BOLD);
        else  if(row == -1)
            tv.setTypeface(null, Typeface.BOLD);
        else
            tv.setTypeface(null, Typeface.NORMAL);
        // Stored in a field rather than a local; the next two branches and the tag both read it.
        cellText =cells[row+1][column+1].toString();

        tv.setMaxLines(3);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(10,1,10,1);
        // Set on every bind, so a recycled view that was given the selected colour shows the
        // normal colour again.
        tv.setTextColor(context.getResources().getColor(R.color.cell_text));
        // tag format: "<cell text>@@<row> <column>"
        if(cellText.equalsIgnoreCase("no data")){
            // Empty cells get a tag with nothing before "@@", and their text is cleared. The click
            // handler relies on this empty text to choose the new-contribution dialog.
            tv.setTag("@@"+row+" "+column);
            // Empty cells get a theme-dependent background instead of the normal cell background.
            applyThemeToTextView(tv, prefs);
            tv.setText("");
        }
        else {
            tv.setBackground(AppCompatResources.getDrawable(context, R.drawable.cell_background));
            // Example: the text "happy" at row 2, column 3 gives the tag "happy@@2 3". Parsing
            // takes the first "@@", so the cell text must not contain "@@".
            tv.setTag(cellText + "@@" + row + " " + column);
            tv.setText(cellText);
        }

        // A fresh listener is made on each bind, but each one works on this adapter's shared
        // selection state.
        ItemClickListener itemClickListener = new ItemClickListener(this);
        tv.setOnClickListener(itemClickListener);

        return convertView;
    }

    /**
     * Chooses the empty-cell background from the "SYSTEMDEFAULT" preference. "DARKMODE" and
     * "LIGHTMODE" are compared ignoring case, and any other value, including the default, follows
     * the device night mode. If the night-mode bits are neither yes nor no, the background is left
     * unchanged.
     */
    private void applyThemeToTextView(TextView t, SharedPreferences prefs) {
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            t.setBackground(AppCompatResources.getDrawable(context, R.drawable.empty_cell_dark));
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            t.setBackgroundResource(R.drawable.empty_cell_light);
        } else {
            System.out.println("Theme : system default");
            // The mask keeps only the night bits of uiMode, so other UI mode flags do not affect
            // the comparison.
            if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                t.setBackground(AppCompatResources.getDrawable(context, R.drawable.empty_cell_dark));
            } else if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                t.setBackgroundResource(R.drawable.empty_cell_light);
            }
        }
    }

    /**
     * Same theme rules as applyThemeToTextView but for any view. Close paths use it to turn a
     * highlighted empty cell back into a themed empty cell.
     */
    final void applyThemeToView(View selectedView, SharedPreferences prefs) {
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            selectedView.setBackground(AppCompatResources.getDrawable(context, R.drawable.empty_cell_dark));
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            selectedView.setBackgroundResource(R.drawable.empty_cell_light);
        } else {
            System.out.println("Theme : system default");
            if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                selectedView.setBackground(AppCompatResources.getDrawable(context, R.drawable.empty_cell_dark));
            } else if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                selectedView.setBackgroundResource(R.drawable.empty_cell_light);
            }
        }
    }
    /**
     * Closes the new-contribution dialog after a successful submit. It requires selectedView and
     * dialog to have been set by onClick.
     */
    final void restoreSelection() {
        applyThemeToView(selectedView, prefs);
        dialog.dismiss();
        clickable = true;
    }
    /**
     * Counterpart for filled cells: it puts back the normal cell background and text colour
     * instead of the theme background, then closes the dialog and allows clicks again.
     */
    final void resetSelection() {
        selectedView.setBackground(AppCompatResources.getDrawable(context, R.drawable.cell_background));
        ((TextView) selectedView).setTextColor(context.getResources().getColor(R.color.cell_text));
        dialog.dismiss();
        clickable = true;
    }

    static class ViewHolder { }

    /**
     * Handles taps on cells. It decodes the tapped cell's coordinates from its tag and opens a
     * dialog that collects a contribution for that word and relation.
     */
    class ItemClickListener implements View.OnClickListener {
         /**
          * Adapter this listener updates; getView always passes itself.
          */
         final WordGridAdapter grid;
        ItemClickListener(WordGridAdapter grid) {
            this.grid = grid;
        }

        @Override
        public void onClick(View view) {
            // Stored before the validity check below, so even an ignored tap replaces the
            // remembered view.
            grid.selectedView = view;
            grid.counter = grid.prefs.getInt("counter", 1);
            String txt = view.getTag().toString();
            // Keeps the part after the first "@@"; with the tag "happy@@2 3" this is "2 3", giving
            // row 2 and column 3.
            String tag = txt.substring((txt.indexOf("@@") + 2));
            // row from tag
            grid.rowIndex = Integer.parseInt(tag.substring(0, tag.indexOf(" ")));
            // column from tag
            grid.relationType = Integer.parseInt(tag.substring((tag.indexOf(" ") + 1)));
            //check if valid
            if (grid.relationType > 0 && grid.rowIndex >= 0) {
                // Header taps (row -1 or column -1) and taps on table column 0 fail the check
                // above. Clearing clickable first makes a quick second tap a no-op while the
                // dialog is open.
                if (grid.clickable) {
                    grid.clickable = false;
                    // Highlights the tapped cell until a close path restores it.
                    view.setBackgroundResource(R.color.cell_selected);
                    TextView txtTerm = (TextView) view;
                    TextView txtTitle = null;
                    // Empty text marks a cell that getView bound as "no data".
                    if (txtTerm.getText().toString() == "") {
                        //word not present
                        grid.dialog = new Dialog(grid.context, android.R.style.Theme_Translucent_NoTitleBar);
                        // The window feature is requested before setContentView because Android
                        // requires features to be requested before content is added.
                        grid.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        grid.dialog.setContentView(R.layout.dialog_contribute_new);
                        txtTitle = (TextView) grid.dialog.findViewById(R.id.contribute_title);
                        Button cmdSubmit = (Button) grid.dialog.findViewById(R.id.submit_button);
                        EditText editText = (EditText) grid.dialog.findViewById(R.id.contribution_input);
                        editText.setTextColor(context.getResources().getColor(R.color.input_text));
                        editText.setBackgroundColor(context.getResources().getColor(R.color.input_background));
                        // Example: for relationType 3 and rowIndex 2 this shows the header at
                        // cells[0][4] and the word at cells[3][0].
                        txtTitle.setText("Contribute for " + cells[0][grid.relationType + 1] + " of " + cells[grid.rowIndex + 1][0]);
                        grid.dialog.show();

                        // Trims the input first, so input that is only spaces counts as empty and
                        // gets the empty-input alert.
                        cmdSubmit.setOnClickListener(v -> {
                            String mTerm = editText.getText().toString().trim();
                            if (mTerm.length() > 0) {
                                try {
                                    // Wrapped so a logging failure is printed and the contribution
                                    // still goes ahead.
                                    AnalyticsHelper.getInstance(grid.context).logSelectContent("user_action", "Contribute button clicked", "from Potpurri");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // For relation codes 1 to 6, each branch looks up the word's
                                // entity id by its name, inserts the new term under that code,
                                // passes the matching label to the view model, and then closes
                                // through restoreSelection.
                                if (grid.relationType == 1) {
                                    DictionaryDatabase.getInstance().insertQualifier(grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(cells[grid.rowIndex + 1][0].toString()), mTerm);
                                    grid.viewModel.startContribution(cells[grid.rowIndex + 1][0].toString(), "meaning", ((TextView) grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                                    restoreSelection();
                                } else if (grid.relationType == 2) {
                                    DictionaryDatabase.getInstance().insertQualifier(grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(cells[grid.rowIndex + 1][0].toString()), mTerm);
                                    grid.viewModel.startContribution(cells[grid.rowIndex + 1][0].toString(), "synonym", ((TextView) grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                                    restoreSelection();
                                } else if (grid.relationType == 3) {
                                    DictionaryDatabase.getInstance().insertQualifier(grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(cells[grid.rowIndex + 1][0].toString()), mTerm);
                                    grid.viewModel.startContribution(cells[grid.rowIndex + 1][0].toString(), "antonym", ((TextView) grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                                    restoreSelection();
                                } else if (grid.relationType == 4) {
                                    DictionaryDatabase.getInstance().insertQualifier(grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(cells[grid.rowIndex + 1][0].toString()), mTerm);
                                    grid.viewModel.startContribution(cells[grid.rowIndex + 1][0].toString(), "usage", ((TextView) grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                                    restoreSelection();
                                } else if (grid.relationType == 5) {
                                    DictionaryDatabase.getInstance().insertQualifier(grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(cells[grid.rowIndex + 1][0].toString()), mTerm);
                                    grid.viewModel.startContribution(cells[grid.rowIndex + 1][0].toString(), "rhyming", ((TextView) grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                                    restoreSelection();
                                } else if (grid.relationType == 6) {
                                    DictionaryDatabase.getInstance().insertQualifier(grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(cells[grid.rowIndex + 1][0].toString()), mTerm);
                                    grid.viewModel.startContribution(cells[grid.rowIndex + 1][0].toString(), "root", ((TextView) grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                                    restoreSelection();
                                } else {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(grid.context);
                                    alertDialogBuilder.setCancelable(false);
                                    TextView titleView = new TextView(grid.context);
                                    titleView.setText(R.string.contribute_error_title);
                                    titleView.setBackgroundColor(grid.context.getResources().getColor(R.color.dialog_title_background));
                                    titleView.setPadding(10, 10, 10, 10);
                                    titleView.setGravity(Gravity.CENTER);
                                    titleView.setTextColor(Color.WHITE);
                                    titleView.setTextSize(20);
                                    alertDialogBuilder.setCustomTitle(titleView);
                                    alertDialogBuilder.setMessage(R.string.contribute_error_message);
                                    alertDialogBuilder.setPositiveButton("OK", (dialog, id) -> {
                                        dialog.dismiss();
                                        // Restores the themed empty look, closes the contribution
                                        // dialog as well and allows clicks again.
                                        applyThemeToView(view, grid.prefs);
                                        grid.dialog.dismiss();
                                        grid.clickable = true;

                                    });
                                    // show() builds the alert's views, so the message view can be
                                    // found and centred only after this call.
                                    AlertDialog alertDialog = alertDialogBuilder.show();
                                    TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
                                    messageView.setGravity(Gravity.CENTER);
                                    alertDialog.show();
                                }
                            }
                            else {

                                // Empty input: the alert's OK has no listener, so only the alert
                                // closes. The contribution dialog stays open and clickable stays
                                // false so the user can retry.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(grid.context);
                                TextView titleView = new TextView(grid.context);
                                titleView.setText(R.string.empty_input_title);
                                titleView.setBackgroundColor(grid.context.getResources().getColor(R.color.dialog_title_background));
                                titleView.setPadding(10, 10, 10, 10);
                                titleView.setGravity(Gravity.CENTER);
                                titleView.setTextColor(Color.WHITE);
                                titleView.setTextSize(20);
                                alertDialogBuilder.setCustomTitle(titleView);
                                alertDialogBuilder.setMessage(R.string.empty_input_message);
                                alertDialogBuilder.setPositiveButton("OK", null);
                                AlertDialog alertDialog = alertDialogBuilder.show();
                                TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
                                messageView.setGravity(Gravity.CENTER);
                                alertDialog.show();
                            }
                        });

                        // Cancel gives up on the empty cell: it restores its themed background
                        // without writing anything.
                        grid.dialog.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyThemeToView(view,grid.prefs);
                                grid.dialog.dismiss();
                                grid.clickable = true;
                            }
                        });
                        grid.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(
                                    DialogInterface arg0,
                                    int keyCode,
                                    KeyEvent event) {
                                // Other keys return false so the dialog handles them as usual.
                                // Back cancels the dialog, restores the cell and consumes the
                                // event.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    arg0.cancel();
                                    applyThemeToView(view,grid.prefs);
                                    grid.clickable = true;
                                    return true;
                                }
                                return false;
                            }
                        });
                    } else {
                        //word present
                        txtTerm.setTextColor(grid.context.getResources().getColor(R.color.cell_text_selected));
                        // Filled-cell path: same dialog setup, but with a layout that shows the
                        // current value next to the input.
                        grid.dialog = new Dialog(grid.context, android.R.style.Theme_Translucent_NoTitleBar);
                        grid.dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                        grid.dialog.setContentView(R.layout.dialog_contribute_existing);
                        txtTitle = (TextView) grid.dialog.findViewById(R.id.existing_value);
                        TextView txtMessage = (TextView) grid.dialog.findViewById(R.id.contribute_title);
                        Button cmdSubmit = (Button) grid.dialog.findViewById(R.id.submit_button);
                        EditText editText = (EditText) grid.dialog.findViewById(R.id.contribution_input);
                        editText.setTextColor(grid.context.getResources().getColor(R.color.input_text));
                        editText.setBackgroundColor(grid.context.getResources().getColor(R.color.input_background));
                        // The current value is taken from the tag before "@@"; "happy@@2 3" gives
                        // "happy".
                        txtTitle.setText(view.getTag().toString().substring(0, view.getTag().toString().indexOf("@@")));
                        // Header and word are looked up the same way as in the empty-cell title.
                        txtMessage.setText("Contribute for " + cells[0][grid.relationType + 1] + " of " + cells[grid.rowIndex + 1][0]);
                        grid.dialog.show();
                        // The listener is given the view showing the current value so it can store
                        // the new term together with the value it relates to.
                        cmdSubmit.setOnClickListener(new SubmitClickListener(this, editText, txtTitle, view));
                        // Cancelling a filled cell restores the normal background and text colour,
                        // matching resetSelection, and skips the theme lookup used for empty
                        // cells.
                        grid.dialog.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((TextView) view).setTextColor(grid.context.getResources().getColor(R.color.cell_text));
                                view.setBackground(AppCompatResources.getDrawable(grid.context, R.drawable.cell_background));
                                grid.dialog.dismiss();
                                grid.clickable = true;
                            }
                        });
                        grid.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(
                                    DialogInterface arg0,
                                    int keyCode,
                                    KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    // cancel() closes the dialog; the cell is then restored by
                                    // hand because this path does not go through resetSelection.
                                    arg0.cancel();
                                    view.setBackground(AppCompatResources.getDrawable(grid.context, R.drawable.cell_background));
                                    ((TextView) view).setTextColor(grid.context.getResources().getColor(R.color.cell_text));
                                    grid.clickable = true;
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                }
            }
        }
    }
    /**
     * Submit handler for the filled-cell dialog. It reads the adapter's rowIndex, relationType and
     * dialog through the ItemClickListener that made it.
     */
    class SubmitClickListener implements View.OnClickListener{
        final ItemClickListener listener;
        final EditText editText;
        /**
         * Shows the cell's current value; onClick sends its text to the database as the existing
         * entry.
         */
        final TextView titleView;
        final View selectedView;
        SubmitClickListener(ItemClickListener grid, EditText editText, TextView titleView, View view) {
            this.listener = grid;
            this.editText = editText;
            this.titleView = titleView;
            this.selectedView = view;
        }

        /**
         * Trims the input first, so spaces alone count as empty.
         */
        @Override
        public void onClick(View view) {
            String mTerm = editText.getText().toString().trim();
            if (mTerm.length() > 0) {
                try {
                    AnalyticsHelper.getInstance(listener.grid.context).logSelectContent("user_action", "Contribute button clicked", "from Potpurri");
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Codes 1, 2, 3 and 5 store the term against the word's entity id and the current
                // value, then call the view model. Codes 4 and 6 only call the view model. Each
                // code ends in resetSelection.
                if (listener.grid.relationType == 1) {
                    DictionaryDatabase.getInstance().insertEntryValue(listener.grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(listener.grid.cells[listener.grid.rowIndex + 1][0].toString()), titleView.getText().toString(), mTerm);
                    listener.grid.viewModel.startContribution(listener.grid.cells[listener.grid.rowIndex + 1][0].toString(), "meaning", ((TextView) listener.grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                    listener.grid.resetSelection();
                } else if (listener.grid.relationType == 2) {
                    DictionaryDatabase.getInstance().insertEntryValue(listener.grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(listener.grid.cells[listener.grid.rowIndex + 1][0].toString()), titleView.getText().toString(), mTerm);
                    listener.grid.viewModel.startContribution(listener.grid.cells[listener.grid.rowIndex + 1][0].toString(), "synonym", ((TextView) listener.grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                    listener.grid.resetSelection();
                } else if (listener.grid.relationType == 3) {
                    DictionaryDatabase.getInstance().insertEntryValue(listener.grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(listener.grid.cells[listener.grid.rowIndex + 1][0].toString()), titleView.getText().toString(), mTerm);
                    listener.grid.viewModel.startContribution(listener.grid.cells[listener.grid.rowIndex + 1][0].toString(), "antonym", ((TextView) listener.grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                    listener.grid.resetSelection();
                } else if (listener.grid.relationType == 4) {
                    listener.grid.viewModel.startContribution(listener.grid.cells[listener.grid.rowIndex + 1][0].toString(), "usage", ((TextView) listener.grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                    listener.grid.resetSelection();
                } else if (listener.grid.relationType == 5) {
                    DictionaryDatabase.getInstance().insertEntryValue(listener.grid.relationType, DictionaryDatabase.getInstance().getEntityIdByName(listener.grid.cells[listener.grid.rowIndex + 1][0].toString()), titleView.getText().toString(), mTerm);
                    listener.grid.viewModel.startContribution(listener.grid.cells[listener.grid.rowIndex + 1][0].toString(), "rhyming", ((TextView) listener.grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                    listener.grid.resetSelection();
                } else if (listener.grid.relationType == 6) {
                    listener.grid.viewModel.startContribution(listener.grid.cells[listener.grid.rowIndex + 1][0].toString(), "root", ((TextView) listener.grid.dialog.findViewById(R.id.contribution_input)).getText().toString().trim());
                    listener.grid.resetSelection();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(listener.grid.context);
                    alertDialogBuilder.setCancelable(false);
                    // This local hides the titleView field inside this block; it is the alert's
                    // title, not the current-value view.
                    TextView titleView = new TextView(listener.grid.context);
                    titleView.setText(R.string.contribute_error_title);
                    titleView.setBackgroundColor(listener.grid.context.getResources().getColor(R.color.dialog_title_background));
                    titleView.setPadding(10, 10, 10, 10);
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setTextColor(Color.WHITE);
                    titleView.setTextSize(20);
                    alertDialogBuilder.setCustomTitle(titleView);
                    alertDialogBuilder.setMessage(R.string.contribute_error_message);
                    alertDialogBuilder.setPositiveButton("OK", new OkDialogListener(this));
                    // Message lookup happens after show(), when the alert's views exist.
                    AlertDialog alertDialog = alertDialogBuilder.show();
                    TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
                    messageView.setGravity(Gravity.CENTER);
                    alertDialog.show();
                }
            }else {

                // The empty-input alert closes by itself and leaves the contribution dialog open
                // for another attempt.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(listener.grid.context);
                TextView titleView = new TextView(listener.grid.context);
                titleView.setText(R.string.empty_input_title);
                titleView.setBackgroundColor(listener.grid.context.getResources().getColor(R.color.dialog_title_background));
                titleView.setPadding(10, 10, 10, 10);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(20);
                alertDialogBuilder.setCustomTitle(titleView);
                alertDialogBuilder.setMessage(R.string.empty_input_message);
                alertDialogBuilder.setPositiveButton("OK", null);
                AlertDialog alertDialog = alertDialogBuilder.show();
                TextView messageView = (TextView) alertDialog.findViewById(android.R.id.message);
                messageView.setGravity(Gravity.CENTER);
                alertDialog.show();
            }
        }

        /**
         * OK handler for the error alert on a filled cell. It closes the alert and the
         * contribution dialog, restores the cell's normal look and allows clicks again.
         */
        class OkDialogListener implements DialogInterface.OnClickListener {
            final SubmitClickListener submit;
            OkDialogListener(SubmitClickListener submit) {
                this.submit=submit;
            }


            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Uses the cell captured when the submit listener was made, not the adapter's
                // selectedView.
                submit.selectedView.setBackground(AppCompatResources.getDrawable(submit.listener.grid.context, R.drawable.cell_background));
                ((TextView) submit.selectedView).setTextColor(submit.listener.grid.context.getResources().getColor(R.color.cell_text));
                submit.listener.grid.dialog.dismiss();
                submit.listener.grid.clickable = true;
            }
        }
    }
}
