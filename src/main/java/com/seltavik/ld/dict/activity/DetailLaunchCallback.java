/*
 * Opens the detail screen for one grid cell once a hold gesture on it ends. While the hold is in
 * progress it blocks further grid clicks through the activity's shared clickable flag. At the end
 * of the hold it passes the activity's current id list and this cell's position, so the detail
 * screen can find the item.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;

import listeners.HoldListener;

class DetailLaunchCallback implements HoldListener {
    final PeopleGridActivity activity;
    final int position;

    DetailLaunchCallback(PeopleGridActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onHoldStart() {
        // Turns grid clicks off for as long as the hold lasts, which stops onGridItemClick from
        // attaching more listeners.
        activity.clickable = false;
    }

    @Override
    public void onHoldEnd() {
        activity.clickable = true;

        Intent intent = new Intent(activity, FeatureDetailActivity.class);
        intent.putExtra("fromPage", "GridView Page");
        // The ids are read when the hold ends, so they come from the grid as last populated, and
        // position indexes that list.
        intent.putIntegerArrayListExtra("usp_detail_term_ids",activity.termIds);
        intent.putExtra("usp_detail_term_pos",position);
        intent.putExtra("usp_detail_title", activity.listTitle + " Details");
        intent.putExtra("usp_data_set_name",activity.dataSetName);
        activity.startActivity(intent);
    }
}
