package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.PremiumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TermsActivityToeflTest {

    private TermsActivityToefl terms;
    private View page;

    // From the launcher to the "Describing Words" category, opened with the extras a Home
    // category tap sends; the first tab is its "Character" subcategory.
    @Before
    public void openCategory() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The splash opens Home, which the home screen's issue brings in
        shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TermsActivityToefl.class)
                .putExtra("catname", "Describing Words").putExtra("catid", 2);
        terms = Robolectric.buildActivity(TermsActivityToefl.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = terms.findViewById(R.id.viewPager);
        page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private RecyclerView termList() {
        return page.findViewById(R.id.termList);
    }

    private View row(String word) {
        RecyclerView list = termList();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (word.equals(((TextView) list.getChildAt(i).findViewById(R.id.wordText)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(word + " not shown");
    }

    @Test
    public void aCategoryShowsItsSubcategoryTabsWithTheirTerms() {
        ViewPager pager = terms.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Character", pager.getAdapter().getPageTitle(0));
        assertEquals(19, termList().getAdapter().getItemCount());
        row("arrogant");
        row("brave");
    }

    @Test
    public void typingFiltersTheTerms() {
        ((EditText) page.findViewById(R.id.searchText)).setText("bra");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, termList().getAdapter().getItemCount());
        row("brave");
    }

    @Test
    public void aLetterOfTheIndexScrollsToItsTerms() {
        LinearLayout index = page.findViewById(R.id.alphabetIndex);
        LinearLayoutManager layout = (LinearLayoutManager) termList().getLayoutManager();
        assertTrue(layout.findLastVisibleItemPosition() < 18);

        TextView letterT = (TextView) index.getChildAt(index.getChildCount() - 1);
        assertEquals("t", letterT.getText().toString());
        letterT.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(18, layout.findLastVisibleItemPosition());
        row("timid");
    }

    @Test
    public void aLockedTermShowsThePremiumOffer() {
        row("arrogant").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(terms.getString(R.string.premium_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
    }
}
