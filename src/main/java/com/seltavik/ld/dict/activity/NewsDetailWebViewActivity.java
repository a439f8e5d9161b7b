/*
 * Shows the page whose URL comes in the "url" extra inside a WebView, with a progress dialog until
 * a page finishes loading; followed links open in the same view, and load errors appear as a
 * toast.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.storage.AppUtils;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import app.notify.util.AnalyticsHelper;

public class NewsDetailWebViewActivity extends ActionBarImplementation {
	private String pageUrl;
	private WebView webView;
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			AnalyticsHelper.getInstance(NewsDetailWebViewActivity.this).logCustomEvent("News Detail Page");
		} catch (Exception e) {
			
			e.printStackTrace();
		}

		setContentView(LayoutIds.activity_news_detail_web_view);
		showOptionsMenu = false;
		pageUrl = getIntent().getStringExtra("url");
		webView = (WebView) findViewById(ResourceIds.web_view);
		webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// The page is always fetched from the network, never from the WebView cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setBackgroundColor(Color.TRANSPARENT);
		
		pd = new ProgressDialog(NewsDetailWebViewActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
		pd.setMessage("Loading Data");
		pd.show();

		WebViewClient client = new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// Page Load Finished
				if(pd.isShowing()){
					pd.dismiss();					
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				
					// Shows the error description from the older onReceivedError callback.
					AppUtils.showToast(NewsDetailWebViewActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// The link is loaded in this WebView instead of being handed to another app, and
				// returning true marks the load as handled here.
				view.loadUrl(url);

				return true;
			}

		};

		webView.setWebViewClient(client);
		webView.loadUrl(pageUrl);
	}


	@Override
	protected void onStart() {
		
		super.onStart();
	}

	@Override
	protected void onStop() {
		
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The dialog goes with the screen, also while the page is still loading.
		if (pd.isShowing()) {
			pd.dismiss();
		}
		super.onDestroy();
	}
}
