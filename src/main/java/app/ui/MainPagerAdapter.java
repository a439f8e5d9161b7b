package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.k0_2;

import app.scramble.DataBoundListFragment;
import app.scramble.QuizSelectionFragment;

public class MainPagerAdapter extends k0_2 {

    public MainPagerAdapter(f0_2 fm) {
        super(fm);
    }

    @Override
    public int e() {
        // Returns 1 for the pager.
        return 1;
    }

    @Override
    public CharSequence g(int position) {
        // text of tabs
        switch (position) {
            case 0:
                return "TABLE OF CONTENTS";
            case 1:
                return "EDUBANK LIST";
        }
        // Positions other than 0 and 1 return null.
        return null;
    }

    @Override
    public Fragment u(int position) {
        switch (position) {
            case 0:
                return new DataBoundListFragment();
            case 1:
                // Arguments are set before the fragment is returned, so it sees quiz=false from
                // its first use.
                Bundle args = new Bundle();
                args.putBoolean("quiz", false);
                QuizSelectionFragment selectionFrag = new QuizSelectionFragment();
                selectionFrag.setArguments(args);
                return selectionFrag;
        }
        return null;
    }

}
