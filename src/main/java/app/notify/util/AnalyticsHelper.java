/*
 * Logs analytics events through a single shared FirebaseAnalytics handle, passing a small Bundle
 * of string parameters with each event. Call getInstance with a Context before any logging method,
 * because it is the only place that static handle is set. Each logging method catches any
 * exception, prints the stack trace and returns without rethrowing.
 */
package app.notify.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

	private static FirebaseAnalytics analytics;
	
	private static AnalyticsHelper instance;
	
	private AnalyticsHelper()
	{
		
	}
	
	public static AnalyticsHelper getInstance(Context ctx)
	{
		// The handle is taken only from the first Context passed in. Later calls return the
		// existing instance and ignore their Context.
		if(instance == null)
		{
			instance = new AnalyticsHelper();
			analytics = FirebaseAnalytics.getInstance(ctx);
		}
		return instance;
	}
	
	public void logEvent(String eventName, String value)
	{
		try {
			Bundle bundle = new Bundle();
			bundle.putString("value", value);
			// Every event logged here has exactly one parameter, "value". A null value is stored
			// as a null string under that key.
			analytics.logEvent(eventName, bundle);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*
	 * Custom method to log event in Firebase analytics
	 * */
	
	public void logSelectContent(String eventName, String contentType, String value)
	{
		try {

			// A null content type logs nothing at all. Otherwise two events are sent: the standard
			// select_content event, then the caller's event.
			if(contentType != null)
			{
				Bundle bundle = new Bundle();
				bundle.putString("content_type", contentType);
				bundle.putString("item_id", value);
				bundle.putString("item_name", value);
				analytics.logEvent("select_content", bundle);

				String fixedEventName = "" + contentType;
				Bundle bundle2 = new Bundle();
				// The content type becomes the parameter key, with spaces turned into underscores
				// and the text lowercased. For example, "Word List" gives the key "word_list",
				// holding value.
				bundle2.putString(fixedEventName.replaceAll(" ", "_").toLowerCase(), value);
				analytics.logEvent(eventName, bundle2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/*
	 * Custom method to log event in Firebase analytics
	 * */

	public void logCustomEvent(String eventName)
	{
		try {

			if(eventName != null)
			{
				Bundle bundle = new Bundle();

				// Only spaces are replaced; case is kept. "Open Quiz" is logged as "Open_Quiz"
				// with an empty Bundle.
				eventName = eventName.replaceAll(" ", "_");
				analytics.logEvent(eventName, bundle);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
