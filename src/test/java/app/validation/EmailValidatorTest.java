/*
 * Checks that EmailValidator returns false for an empty or malformed address and writes a matching
 * error into the TextInputLayout, and that a good address returns true and clears the error.
 */
package app.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmailValidatorTest {

    @Test
    public void emptyAndMalformedAddressesAreRefusedAndAGoodOneAccepted() {
        // TextInputLayout needs a Material Components theme to be built, so the application
        // context is wrapped in one.
        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        EmailValidator validator = new EmailValidator(layout);

        assertFalse(validator.validate(""));
        assertEquals("Please enter your e-mail address", layout.getError().toString());
        assertFalse(validator.validate("reader@"));
        // A different message from the empty case, so the two refusals can be told apart.
        assertEquals("Please enter a valid e-mail address", layout.getError().toString());
        assertTrue(validator.validate("reader@example.com"));
        // isEmpty accepts null, so this passes whether the error was cleared to null or to empty
        // text.
        assertTrue(TextUtils.isEmpty(layout.getError()));
    }
}
