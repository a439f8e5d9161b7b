/*
 * Looks up the word field, the six detail fields and the send button once, in the constructor, and
 * exposes them as final fields for the screen to read and wire. Nothing is bound from data here.
 * Reading the texts and handling the button are left to the code that holds this binding. An id
 * missing from the layout leaves its field null, as findViewById returns null for it.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.R;

/**
 * Binding of the contribute screen: the word, one field for each of its details, and the send
 * button.
 */
public class ContributeBinding extends ViewDataBinding {

    public final EditText wordInput;
    public final EditText meaningInput;
    public final EditText synonymInput;
    public final EditText antonymInput;
    public final EditText usageInput;
    public final EditText rhymingInput;
    public final EditText rootInput;
    public final View submitButton;

    public ContributeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        wordInput = root.findViewById(R.id.wordInput);
        meaningInput = root.findViewById(R.id.meaningInput);
        synonymInput = root.findViewById(R.id.synonymInput);
        antonymInput = root.findViewById(R.id.antonymInput);
        usageInput = root.findViewById(R.id.usageInput);
        rhymingInput = root.findViewById(R.id.rhymingInput);
        rootInput = root.findViewById(R.id.rootInput);
        submitButton = root.findViewById(R.id.submitButton);
    }
}
