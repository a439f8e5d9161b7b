/*
 * Connects the torque and power calculator's views to a ValuesWithUnits model and a view model.
 * Calculate copies both input fields into the model before calling the view model, and Reset goes
 * straight to the view model. executeBindings writes the model back into the inputs and formats
 * the two results with their units.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindings.ActivityTorquePowerCalBinding;
import calculators.TorquePowerViewModel;

import com.seltavik.ld.dict.R;

import models.ValuesWithUnits;

/**
 * Binds activity_torque_power_cal: torque and speed to and from the model, the powers with their
 * units from it, Calculate and Reset to the view model.
 */
public class TorquePowerCalBinding extends ActivityTorquePowerCalBinding {

    public TorquePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.firstResultText), root.findViewById(R.id.secondResultText),
                root.findViewById(R.id.firstInput), root.findViewById(R.id.secondInput),
                root.findViewById(R.id.backgroundLayout));
        // The fields are copied into the model first, so onCalculateClicked sees the typed text;
        // both mModel and mViewModel must be set before the first tap.
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            mModel.setFirstValue(firstInput.getText().toString());
            mModel.setSecondValue(secondInput.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setModel(ValuesWithUnits model) {
        mModel = model;
        // Binds at once, so the model must not be null: executeBindings reads it without a check.
        executePendingBindings();
    }

    @Override
    public void setViewModel(TorquePowerViewModel viewModel) {
        // Only stored, not followed by a bind pass, because executeBindings never reads the view
        // model.
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        firstInput.setText(mModel.getFirstValue());
        secondInput.setText(mModel.getSecondValue());
        // A null result shows an empty string rather than "null" followed by the unit; for
        // example, third value "12.5" with first unit "kW" shows "12.5 kW".
        firstResultText.setText(mModel.getThirdValue() == null ? "" : mModel.getThirdValue() + " " + mModel.getFirstUnit());
        secondResultText.setText(mModel.getFourthValue() == null ? "" : mModel.getFourthValue() + " " + mModel.getSecondUnit());
    }
}
