/*
 * Base for field validators that show their result as the error text of a TextInputLayout;
 * subclasses supply the rule in isValid and may set the messages.
 */
package app.validation;

import com.google.android.material.textfield.TextInputLayout;

public abstract class InputValidator {
    protected String requiredMessage;
    protected TextInputLayout layout;
    protected String invalidMessage = "";

    public InputValidator(TextInputLayout layout) {
        this.layout = layout;
    }

    public boolean validate(CharSequence input) {
        // The empty check runs only when requiredMessage is set; otherwise null or empty input
        // goes straight to isValid.
        if ( (requiredMessage != null) && ((input == null) || (input.length() == 0)) ) {
            layout.setError(requiredMessage);
            return false;
        }
        if (isValid(input)) {
            // An empty string clears any error that is showing.
            layout.setError("");
            return true;
        }
        layout.setError(invalidMessage);
        return false;
    }
    protected abstract boolean isValid(CharSequence input);
}
