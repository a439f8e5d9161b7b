/*
 * Two string ids, resolved through a Context before they are shown.
 */
package app.resources3;

import com.seltavik.ld.dict.R;

// String ids of the input validators' messages.
public abstract class ValidationStrings {
public static int emailRequiredMessage = R.string.email_required_message;
public static int invalidEmailMessage = R.string.invalid_email_message;
}
