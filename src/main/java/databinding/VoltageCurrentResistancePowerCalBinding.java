/*
 * Connects the Ohm's law calculator's current, voltage, resistance and power fields to an
 * OhmValues model and a view model. The binding itself watches all four fields: after each edit it
 * copies the changed field into the model and notifies the view model. Calculate and Reset go
 * straight to the view model, and executeBindings writes the model back into the fields.
 */
package databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindings.ActivityVolCurPowBinding;

import com.seltavik.ld.dict.R;

import models.OhmValues;
import viewmodels.VolCurPowViewModel;

/**
 * Binds activity_voltage_current_resistance_power_cal: current, voltage, resistance and power to
 * and from the model, each typed change and Calculate and Reset to the view model.
 */
public class VoltageCurrentResistancePowerCalBinding extends ActivityVolCurPowBinding implements TextWatcher {

    public VoltageCurrentResistancePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.calculateButton), root.findViewById(R.id.firstInput),
                root.findViewById(R.id.secondInput), root.findViewById(R.id.thirdInput),
                root.findViewById(R.id.fourthInput), root.findViewById(R.id.backgroundLayout));
        // One watcher serves all four fields; afterTextChanged tells them apart by which field's
        // Editable it receives.
        firstInput.addTextChangedListener(this);
        secondInput.addTextChangedListener(this);
        thirdInput.addTextChangedListener(this);
        fourthInput.addTextChangedListener(this);
        // mViewModel is read when the button is tapped, so it must be set by then.
        calculateButton.setOnClickListener(view -> mViewModel.onCalculateClicked());
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setModel(OhmValues model) {
        mModel = model;
        // Each setText in executeBindings fires afterTextChanged. If the view model is already
        // set, every field written is copied back into the model and reported through
        // onInputChanged; otherwise the guard drops those calls.
        executePendingBindings();
    }

    @Override
    public void setViewModel(VolCurPowViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        firstInput.setText(mModel.getCurrent());
        secondInput.setText(mModel.getVoltage());
        thirdInput.setText(mModel.getResistance());
        fourthInput.setText(mModel.getPower());
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Until both the model and the view model are set, edits are ignored and are not recorded
        // in the model.
        if (mModel == null || mViewModel == null) {
            return;
        }
        // Compares identity with each field's current Editable; any text that matches none of the
        // first three fields is treated as power.
        if (text == firstInput.getText()) {
            mModel.setCurrent(text.toString());
        } else if (text == secondInput.getText()) {
            mModel.setVoltage(text.toString());
        } else if (text == thirdInput.getText()) {
            mModel.setResistance(text.toString());
        } else {
            mModel.setPower(text.toString());
        }
        // Runs after every change in any field, once the model already holds the new text.
        mViewModel.onInputChanged();
    }
}
