/*
 * Supplies two pages to a FragmentPagerAdapter: position 0 is a PotpourriFragment, and position 1
 * is a QuizSelectionFragment created with "quiz" set to false. getPageTitle and getItem share the
 * same position numbering, and any position outside 0..1 yields null from both.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.scramble.PotpourriFragment;
import app.scramble.QuizSelectionFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Two pages: the table of contents and the Edubank list.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // text of tabs
        switch (position) {
            case 0:
                return "TABLE OF CONTENTS";
            case 1:
                return "EDUBANK LIST";
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PotpourriFragment();
            case 1:
                Bundle args = new Bundle();
                // The arguments Bundle is attached before the fragment is returned, so the
                // fragment can read the flag once it is created.
                args.putBoolean("quiz", false);
                QuizSelectionFragment selectionFrag = new QuizSelectionFragment();
                selectionFrag.setArguments(args);
                return selectionFrag;
        }
        return null;
    }

}
