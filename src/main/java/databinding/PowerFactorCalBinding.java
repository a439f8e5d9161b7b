/*
 * Connects the power factor layout to a PowerFactorCalcData and a PowerFactorViewModel. A
 * Calculate click copies three inputs into the data in order: the base class's inputValue first,
 * then voltage, then current. After that it calls the view model. executeBindings writes the
 * inputs back, shows or hides the result from the data's enabled flag, and fills the two result
 * texts from the view model.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import bindings.PowerFactorBinding;
import calculator.PowerFactorViewModel;

import com.seltavik.ld.dict.R;

import entities.PowerFactorCalcData;

/**
 * Binds activity_power_factor_cal: the three inputs to and from the data, the result shown while
 * the data says so with its values from the view model, Calculate and Reset to the view model.
 */
public class PowerFactorCalBinding extends PowerFactorBinding {

    private final EditText voltageInput;
    private final EditText currentInput;

    public PowerFactorCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.resultContainer), root.findViewById(R.id.inputValue),
                root.findViewById(R.id.resultValue), root.findViewById(R.id.secondResultValue),
                root.findViewById(R.id.rootLayout));
        voltageInput = root.findViewById(R.id.voltageInput);
        currentInput = root.findViewById(R.id.currentInput);
        // The data's first, second and third inputs come from inputValue, voltageInput and
        // currentInput in that order. The listener reads mCalcData and mViewModel when clicked, so
        // both setters must already have run.
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            mCalcData.setFirstInput(inputValue.getText().toString());
            mCalcData.setSecondInput(voltageInput.getText().toString());
            mCalcData.setThirdInput(currentInput.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setCalcData(PowerFactorCalcData calcData) {
        mCalcData = calcData;
        // executeBindings reads the view model unconditionally, and only this setter runs it, so
        // setViewModel has to be called before setCalcData.
        executePendingBindings();
    }

    @Override
    public void setViewModel(PowerFactorViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        inputValue.setText(mCalcData.getFirstInput());
        voltageInput.setText(mCalcData.getSecondInput());
        currentInput.setText(mCalcData.getThirdInput());
        // INVISIBLE, unlike GONE, keeps the result's space while it is hidden.
        resultContainer.setVisibility(mCalcData.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        // The power factor goes to the first result view and the apparent power to the second,
        // whether or not the result is showing.
        resultValue.setText(mViewModel.getPowerFactor());
        secondResultValue.setText(mViewModel.getApparentPower());
    }
}
