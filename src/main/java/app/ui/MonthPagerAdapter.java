/*
 * Pages through titles, each page holding a RecyclerView of the events that DictionaryManager
 * returns for that title and the current month. setMonthEvents must be called before the pager
 * asks for a count, since titles starts as null. Returning POSITION_NONE makes the pager rebuild
 * every page after notifyDataSetChanged, so a new month's events show.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.binding.PagerBinding;
import app.resources.LayoutRes;
import app.storage.DictionaryManager;

public class MonthPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList titles = null;
    private int month = 0;

    public MonthPagerAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == (View) o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PagerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                LayoutRes.monthEventsPage, container, false);

        binding.recyclerView.setHasFixedSize(true);

        // Looks events up by the title's string form and the month stored by the last
        // setMonthEvents call.
        ArrayList events = DictionaryManager.getInstance().getMonthEvents(titles.get(position).toString(), month);
        EventAdapter adapter = new EventAdapter(events);
        binding.recyclerView.setAdapter(adapter);

        ((ViewPager) container).addView(binding.getRoot(), 0);
        // The root view serves as both the page and its key object, which isViewFromObject
        // compares by identity.
        return binding.getRoot();
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
       ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    /**
     * Replaces titles and month without notifying the pager, so notifyDataSetChanged has to follow
     * for the change to show.
     */
    public void setMonthEvents(ArrayList titles, int month) {
        System.out.println("event month adapter :- " + month);
        this.month = month;
        if(this.titles == null){
            this.titles = titles;
        } else {
            this.titles = titles;
        }
    }
}
