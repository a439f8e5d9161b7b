/*
 * Abstract source of cell views, row heights, column widths and view types for GridTableView,
 * addressed by row and column, with -1 standing for the header row or column.
 */
package app.table;

import android.view.View;
import android.view.ViewGroup;

/**
 * Cells of a table shown by GridTableView. Body rows and columns count from 0; the header row and
 * the header column are -1, and (-1, -1) is the corner cell.
 */
public abstract class GridTableAdapter {

    /**
     * Counts body rows only, so GridTableView asks for rows -1 through this count minus one.
     */
    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract int getViewTypeCount();

    public abstract int getRowHeight(int row);

    public abstract int getColumnWidth(int column);

    public abstract int getItemViewType(int row, int column);

    public abstract View getView(int row, int column, View convertView, ViewGroup parent);
}
