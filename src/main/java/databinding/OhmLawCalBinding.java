/*
 * Connects the Ohm's law layout to an OhmValues object and an OhmLawViewModel. A Calculate click
 * copies voltage, resistance and current into the values, then calls the view model.
 * executeBindings writes the three values back into their fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import model.OhmValues;
import viewmodel.OhmLawViewModel;

/**
 * Binds activity_ohm_law_cal: voltage, resistance and current to and from the values, Calculate
 * and Reset to the view model.
 */
public class OhmLawCalBinding extends OhmLawBinding {

    public OhmLawCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.voltageInput), root.findViewById(R.id.resistanceInput),
                root.findViewById(R.id.currentInput), root.findViewById(R.id.ohmLayout));
        // The text of all three fields is stored before onCalculateClicked runs. The listeners
        // read mValues and mViewModel when clicked, so both setters must have run first.
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            mValues.setVoltage(voltageInput.getText().toString());
            mValues.setResistance(resistanceInput.getText().toString());
            mValues.setCurrent(currentInput.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setValues(OhmValues values) {
        mValues = values;
        // Only this setter runs the bindings, because executeBindings reads only the values and
        // never the view model.
        executePendingBindings();
    }

    @Override
    public void setViewModel(OhmLawViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Every field is overwritten from the values, so any text not yet stored in them is
        // replaced.
        voltageInput.setText(mValues.getVoltage());
        resistanceInput.setText(mValues.getResistance());
        currentInput.setText(mValues.getCurrent());
    }
}
