/*
 * Builds the detail screen of one item in three steps. It resolves the item id from the id-list
 * and position extras. It fills the name and picture from the matching item of the named data set.
 * It then fills the detail list and the expanded link groups from the item's two feature-detail
 * records, both keyed by that id.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.archit.SplashActivity;

import app.model.MediaItem;
import app.model.WordEntry;
import app.resources.ResourceIds;
import app.storage.AppUtils;
import app.storage.DictionaryManager;
import app.ui.CrossLinkAdapter;
import app.ui.DetailListAdapter;

import databinding.FeatureDetailViewBinding;

import java.util.ArrayList;

import resources.LayoutIds;

/**
 * Details of one feature item: the item at "usp_detail_term_pos" of the "usp_detail_term_ids" of the
 * data set "usp_data_set_name". Its picture opens full screen; its links open other items' details.
 */
public class FeatureDetailActivity extends ActionBarImplementation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.init();
        if (SplashActivity.launchState == 0) {
            AppUtils.restartApp(this);
            finish();
            return;
        }
        FeatureDetailViewBinding binding = DataBindingUtil.setContentView(this, LayoutIds.activity_feature_detail_view);
        setupActionBar(this, ResourceIds.toolbar);
        setupActionBar(getIntent().getStringExtra("usp_detail_title"), null, null, true);
        ArrayList termIds = getIntent().getIntegerArrayListExtra("usp_detail_term_ids");
        // The position indexes the id list, not the data set: with ids [12, 40, 7] and position 2,
        // the item id is 7. A missing position extra picks the first id.
        int itemId = (Integer) termIds.get(getIntent().getIntExtra("usp_detail_term_pos", 0));

        // search is called with a null query and its results are scanned by id. Every item whose
        // id matches is applied, so the last such item sets the name and picture.
        ArrayList items = DictionaryManager.getInstance().search(getIntent().getStringExtra("usp_data_set_name"), null);
        for (int i = 0; i < items.size(); i++) {
            MediaItem item = (MediaItem) items.get(i);
            if (item.getId() == itemId) {
                binding.nameText.setText(item.getTitle());
                loadImageFromUrl(this, "https://storage.googleapis.com/edutainment_ventures/", item.getImageName(), binding.imageView);
                // The full-screen view gets only the image name, under the extra "imageurl".
                binding.imageView.setOnClickListener(view -> startActivity(
                        new Intent(this, FullScreenViewActivity.class).putExtra("imageurl", item.getImageName())));
            }
        }

        DetailListAdapter detailAdapter = new DetailListAdapter(this);
        // Record 0 of the feature detail feeds the text list and record 1 feeds the cross links.
        detailAdapter.setTerm(DictionaryManager.getInstance().getFeatureDetail(itemId, 0));
        binding.detailList.setAdapter(detailAdapter);

        WordEntry links = DictionaryManager.getInstance().getFeatureDetail(itemId, 1);
        binding.linkList.setAdapter(new CrossLinkAdapter(this, links.getLabels(), links.getValues()));
        // Each group, one per label, is opened here so that all links show without a tap. The
        // label and value lists are passed to the adapter as parallel lists.
        for (int i = 0; i < links.getLabels().size(); i++) {
            binding.linkList.expandGroup(i);
        }
    }
}
