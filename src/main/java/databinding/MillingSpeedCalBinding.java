/*
 * Connects the milling speed layout to a CalculatorValues object and a MillingSpeedViewModel. A
 * Calculate click copies the four inputs into the data, then calls the view model. executeBindings
 * writes the inputs back. It also shows the spindle speed from the data and the feed rate from the
 * view model, each with its unit, or an empty text when a value is missing.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import bindings.MillingSpeedBinding;

import com.seltavik.ld.dict.R;

import model.CalculatorValues;
import viewmodel.MillingSpeedViewModel;

/**
 * Binds activity_milling_speed_cal: the inputs to and from the data, the spindle speed from it
 * and the feed rate from the view model, Calculate and Reset to the view model.
 */
public class MillingSpeedCalBinding extends MillingSpeedBinding {

    private final EditText diameterInput;
    private final EditText feedPerToothInput;
    private final EditText teethCountInput;
    private final TextView spindleSpeedText;
    private final TextView feedRateText;

    public MillingSpeedCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.speedInput), root.findViewById(R.id.rootLayout));
        diameterInput = root.findViewById(R.id.diameterInput);
        feedPerToothInput = root.findViewById(R.id.feedPerToothInput);
        teethCountInput = root.findViewById(R.id.teethCountInput);
        spindleSpeedText = root.findViewById(R.id.spindleSpeedText);
        feedRateText = root.findViewById(R.id.feedRateText);
        // Each field's text is stored before onCalculateClicked runs. The listener reads
        // mSpeedData and mViewModel when clicked, so both setters must already have run. The
        // speedInput field comes from the base class and carries the cutting speed.
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            mSpeedData.setDiameter(diameterInput.getText().toString());
            mSpeedData.setCuttingSpeed(speedInput.getText().toString());
            mSpeedData.setFeedPerTooth(feedPerToothInput.getText().toString());
            mSpeedData.setTeethCount(teethCountInput.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setSpeedData(CalculatorValues speedData) {
        // This setter runs the bindings and setViewModel does not, so the view model should be set
        // first whenever the data may already hold a spindle speed.
        mSpeedData = speedData;
        executePendingBindings();
    }

    @Override
    public void setViewModel(MillingSpeedViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        diameterInput.setText(mSpeedData.getDiameter());
        speedInput.setText(mSpeedData.getCuttingSpeed());
        feedPerToothInput.setText(mSpeedData.getFeedPerTooth());
        teethCountInput.setText(mSpeedData.getTeethCount());
        // A null spindle speed shows an empty text. Otherwise the value and unit are joined by one
        // space: a speed of 1200 with unit U shows "1200 U".
        spindleSpeedText.setText(mSpeedData.getSpindleSpeed() == null ? ""
                : mSpeedData.getSpindleSpeed() + " " + mSpeedData.getSpindleSpeedUnit());
        // Because || stops at the first true operand, the view model is read only when the spindle
        // speed is non-null. The feed rate shows only when both values are non-null, with the feed
        // unit taken from the data.
        feedRateText.setText(mSpeedData.getSpindleSpeed() == null || mViewModel.getFeedRate() == null ? ""
                : mViewModel.getFeedRate() + " " + mSpeedData.getFeedUnit());
    }
}
