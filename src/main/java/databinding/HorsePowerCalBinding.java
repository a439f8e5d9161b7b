/*
 * Moves text both ways between the horsepower screen and a CalculatorValues object. Calculate
 * copies both typed inputs into the data before asking the view model to calculate, and Reset goes
 * straight to the view model. setCalcData stores the data and runs a binding pass over the inputs
 * and results. setViewModel runs none, because executeBindings never reads the view model.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.R;

import model.CalculatorValues;
import viewmodel.HorsepowerCalViewModel;

/**
 * Binds activity_horse_power_cal: rated output and voltage to and from the data, the currents
 * from it, Calculate and Reset to the view model.
 */
public class HorsePowerCalBinding extends ViewDataBinding {

    public final TextView outputText;
    public final EditText inputText;
    /**
     * Holds the rated voltage as typed: Calculate reads it into setRatedVoltage, and
     * executeBindings fills it from getRatedVoltage.
     */
    public final EditText focusField;
    public final LinearLayout calculatorLayout;

    private CalculatorValues mCalcData;
    private HorsepowerCalViewModel mViewModel;

    public HorsePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        outputText = root.findViewById(R.id.outputText);
        inputText = root.findViewById(R.id.inputText);
        focusField = root.findViewById(R.id.focusField);
        calculatorLayout = root.findViewById(R.id.calculatorLayout);
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            mCalcData.setRatedOutput(inputText.getText().toString());
            mCalcData.setRatedVoltage(focusField.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    public void setCalcData(CalculatorValues calcData) {
        mCalcData = calcData;
        executePendingBindings();
    }

    public void setViewModel(HorsepowerCalViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        inputText.setText(mCalcData.getRatedOutput());
        focusField.setText(mCalcData.getRatedVoltage());
        // The results stay blank while the rated current is null. Once it is set, five values are
        // formatted into calc_horsepower_results in this order: rated current, start current,
        // current capacity, intermittent service, heavy service.
        outputText.setText(mCalcData.getRatedCurrent() == null ? "" : getRoot().getContext().getString(
                R.string.calc_horsepower_results, mCalcData.getRatedCurrent(), mCalcData.getStartCurrent(),
                mCalcData.getCurrentCapacity(), mCalcData.getIntermittentService(), mCalcData.getHeavyService()));
    }
}
