/*
 * Shows the premium screen and opens a billing connection on each tap of its button, with this
 * activity as listener. Play billing's answer arrives in onPurchasesUpdated. That method either
 * tells the user nothing was bought or passes the whole purchase list on to be stored.
 */
package com.seltavik.ld.dict.archit.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.ActionBarImplementation;

import java.util.List;

import app.notify.util.UserDataRepository;

import billing.BillingListener;
import billing.BillingManager;

/**
 * The premium offer. "Buy" asks Play billing for the user's purchases; with none, the user is
 * told the purchase was not completed, and those found are stored in the user's Firestore records.
 * Opened with the extras title and fromPage.
 */
public class PremiumActivity extends ActionBarImplementation implements BillingListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        setupActionBar(this, R.id.toolbar);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // A new BillingManager is made on every tap, so each tap starts its own connection.
        findViewById(R.id.premiumButton).setOnClickListener(v -> new BillingManager(this).connectBilling(this));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Both a null and an empty purchase list count as not purchased; only the list decides,
        // not the billing result.
        if (purchases == null || purchases.isEmpty()) {
            Toast.makeText(this, R.string.premium_not_purchased, Toast.LENGTH_SHORT).show();
        } else {
            UserDataRepository.storeSubscriptionsOnFirebase(purchases);
        }
    }

    @Override
    public void refreshBannerAds() {
    }
}
