/*
 * Shows how GridTableView lays out an adapter whose header row and header column are addressed
 * with index -1. Row and column counts leave out the headers, and the view asks for cells from -1
 * upward, so the header row comes before the body rows. In the test adapter, (row, column) maps to
 * cells[row + 1][column + 1], so (-1, 0) is "Meaning" and (0, -1) is "apple".
 */
package app.table;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridTableViewTest {

    @Test
    public void showsTheHeaderRowAndColumnAtMinusOneBeforeTheBody() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] cells = {{"", "Meaning"}, {"apple", "a fruit"}, {"pear", ""}};
        GridTableView view = new GridTableView(activity);

        view.setAdapter(new GridTableAdapter() {
            // Two body rows and one body column. The header row and header column are not counted.
            public int getRowCount() { return cells.length - 1; }
            public int getColumnCount() { return cells[0].length - 1; }
            public int getViewTypeCount() { return 1; }
            public int getRowHeight(int row) { return 40; }
            public int getColumnWidth(int column) { return 100; }
            public int getItemViewType(int row, int column) { return 0; }
            public View getView(int row, int column, View convertView, ViewGroup parent) {
                TextView text = new TextView(activity);
                text.setText(cells[row + 1][column + 1]);
                return text;
            }
        });

        // The table is the first child of the view's first child group.
        TableLayout table = (TableLayout) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        // Three rows: the header row and the two body rows.
        assertEquals(3, table.getChildCount());
        assertEquals("Meaning", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(1)).getText().toString());
        // The first cell of each body row is the header column, here the word itself.
        assertEquals("apple", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("a fruit", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(1)).getText().toString());
    }
}
