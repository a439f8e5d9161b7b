/*
 * A horizontal scroll view wrapping a vertical ScrollView that holds a TableLayout, which gives
 * scrolling in both directions. setAdapter rebuilds the whole table at once from the adapter,
 * creating every cell up front and reusing none.
 */
package app.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

/**
 * Shows a GridTableAdapter as a table that scrolls both ways: the header row first, then the body
 * rows, each starting with its header cell.
 */
public class GridTableView extends HorizontalScrollView {

    private final TableLayout table;

    public GridTableView(Context context) {
        this(context, null);
    }

    public GridTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView body = new ScrollView(context);
        table = new TableLayout(context);
        body.addView(table);
        addView(body);
    }

    public void setAdapter(GridTableAdapter adapter) {
        // Old rows go first, so a null adapter leaves an empty table.
        table.removeAllViews();
        if (adapter == null) {
            return;
        }
        // Starting at -1 puts the header row first and a header cell first in every row. For
        // example, 2 rows and 3 columns give 3 table rows of 4 cells each.
        for (int row = -1; row < adapter.getRowCount(); row++) {
            TableRow tableRow = new TableRow(getContext());
            for (int column = -1; column < adapter.getColumnCount(); column++) {
                // convertView is always null here, so the adapter must build a new view on every
                // call.
                View cell = adapter.getView(row, column, null, tableRow);
                // Sizes come per column and per row, so cells in one column share a width and
                // cells in one row share a height.
                tableRow.addView(cell, new TableRow.LayoutParams(adapter.getColumnWidth(column), adapter.getRowHeight(row)));
            }
            table.addView(tableRow);
        }
    }
}
