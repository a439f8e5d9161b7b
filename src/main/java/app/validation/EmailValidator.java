/*
 * Validates e-mail input against Android's Patterns.EMAIL_ADDRESS, with the required and invalid
 * messages read from string resources.
 */
package app.validation;

import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;

import app.resources3.ValidationStrings;

public class EmailValidator extends InputValidator {

    public EmailValidator(TextInputLayout layout) {
        super(layout);
        // Setting requiredMessage makes empty input fail with that message before the pattern is
        // tried.
        invalidMessage = layout.getResources().getString(ValidationStrings.invalidEmailMessage);
        requiredMessage = layout.getResources().getString(ValidationStrings.emailRequiredMessage);
    }

    @Override
    protected boolean isValid(CharSequence input) {
        return Patterns.EMAIL_ADDRESS.matcher(input).matches();
    }

}
