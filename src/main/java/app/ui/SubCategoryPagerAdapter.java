/*
 * Builds one RewardedListFragment page per SubCategory, passing the premium flag, the subcategory
 * id and name, and the category name as fragment arguments. The page count and page titles follow
 * the items list by position.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.SubCategory;
import app.scramble.RewardedListFragment;

import java.util.ArrayList;

public class SubCategoryPagerAdapter extends FragmentStatePagerAdapter {

    private boolean isPremium;
    private String categoryName;
    private ArrayList items;

    public SubCategoryPagerAdapter(FragmentManager fm, ArrayList items,
                                   boolean isPremium,
                                   String categoryName) {
        super(fm);

        this.items = items;
        this.isPremium = isPremium;
        this.categoryName = categoryName;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        args.putBoolean("premium", isPremium);
        // The loop only checks that the position lies in 0 to size-1. An in-range position gets a
        // fresh fragment, and any other position returns null.
        for (int i = 0; i < items.size(); i++) {
            if (position == i) {
                // FragmentStatePagerAdapter calls getItem when it needs to create a page, so this
                // builds a new fragment each time.
                Fragment topicListFragment = new RewardedListFragment();
                args.putInt("sub_cat_id", ((SubCategory) items.get(position)).getId());
                args.putString("sub_cat_name", ((SubCategory) items.get(position)).getName());
                args.putString("cat_name", categoryName);
                topicListFragment.setArguments(args);
                return topicListFragment;
            }
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get a null title.
        for (int i = 0; i < items.size(); i++) {
            if (position == i) {
                return ((SubCategory) items.get(position)).getName();
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
