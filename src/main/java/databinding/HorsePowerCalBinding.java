package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltavik.ld.dict.R;

import model.ColorSelection;
import viewmodel.HorsepowerCalViewModel;

/**
 * Binds activity_horse_power_cal: rated output and voltage to and from the data, the currents
 * from it, Calculate and Reset to the view model.
 */
public class HorsePowerCalBinding extends ViewDataBinding {

    public final TextView outputText;
    public final EditText inputText;
    public final EditText focusField;
    public final LinearLayout calculatorLayout;

    private ColorSelection mColors;
    private HorsepowerCalViewModel mViewModel;

    public HorsePowerCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        outputText = root.findViewById(R.id.outputText);
        inputText = root.findViewById(R.id.inputText);
        focusField = root.findViewById(R.id.focusField);
        calculatorLayout = root.findViewById(R.id.calculatorLayout);
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            mColors.setRatedOutput(inputText.getText().toString());
            mColors.setRatedVoltage(focusField.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    public void setColors(ColorSelection colors) {
        mColors = colors;
        executePendingBindings();
    }

    public void setViewModel(HorsepowerCalViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        inputText.setText(mColors.getRatedOutput());
        focusField.setText(mColors.getRatedVoltage());
        outputText.setText(mColors.getRatedCurrent() == null ? "" : getRoot().getContext().getString(
                R.string.calc_horsepower_results, mColors.getRatedCurrent(), mColors.getStartCurrent(),
                mColors.getCurrentCapacity(), mColors.getIntermittentService(), mColors.getHeavyService()));
    }
}
