/*
 * Connects the horsepower and watt layout to a CalcData and a HorsePowerWattViewModel. A Calculate
 * click copies the typed power into the data, then calls the view model. executeBindings writes
 * the data back into the input and shows or hides the result. The output text follows the view
 * model's result LiveData.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import model.CalcData;
import viewmodel.HorsePowerWattViewModel;

/**
 * Binds activity_horse_power_watt_cal: the entered value to and from the data, the result shown
 * while the data says so, the converted value from the view model's LiveData, Calculate and
 * Reset to the view model.
 */
public class HorsePowerWattCalBinding extends HorsePowerWattBinding {

    public HorsePowerWattCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.resultContainer), root.findViewById(R.id.inputValue),
                root.findViewById(R.id.outputValue), root.findViewById(R.id.unitSpinner),
                root.findViewById(R.id.powerSpinner), root.findViewById(R.id.outputUnitLabel),
                root.findViewById(R.id.calculatorLayout));
        // The listener reads mCalcData and mViewModel only when clicked, so both setters must have
        // run before a button is pressed. The power is stored before onCalculateClicked runs.
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            mCalcData.setPower(inputValue.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setCalcData(CalcData calcData) {
        mCalcData = calcData;
        executePendingBindings();
    }

    @Override
    public void setViewModel(HorsePowerWattViewModel viewModel) {
        mViewModel = viewModel;
        // Each value the result LiveData emits becomes the output text for as long as the
        // lifecycle owner is active.
        viewModel.getResult().observe(getLifecycleOwner(), outputValue::setText);
    }

    @Override
    protected void executeBindings() {
        inputValue.setText(mCalcData.getPower());
        // INVISIBLE, unlike GONE, keeps the result's space in the layout while it is hidden.
        resultContainer.setVisibility(mCalcData.isResultShown() ? View.VISIBLE : View.INVISIBLE);
    }
}
