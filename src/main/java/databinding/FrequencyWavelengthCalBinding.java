/*
 * Moves text both ways between the frequency screen and a CalculatorValues object. Each setData
 * runs a binding pass that writes frequency, wavelength and excitation into the input and the two
 * result texts. setViewModel runs none, since executeBindings reads only the data. The click
 * listeners read mData and mViewModel when tapped, so both setters must have run before the first
 * tap.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import model.CalculatorValues;
import viewmodel.FrequencyWavelengthViewModel;

/**
 * Binds activity_frequency_wavelength_cal: the frequency to and from the data, the results from
 * it, Calculate and Reset to the view model.
 */
public class FrequencyWavelengthCalBinding extends ActivityFrequencyWavelengthCalBinding {

    public FrequencyWavelengthCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.firstScrollText), root.findViewById(R.id.secondScrollText),
                root.findViewById(R.id.inputField), root.findViewById(R.id.resetFocusField),
                root.findViewById(R.id.themeLayout));
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            // Copying the typed text into the data first is how the view model sees it;
            // onCalculateClicked is passed nothing.
            mData.setFrequency(inputField.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setData(CalculatorValues data) {
        mData = data;
        executePendingBindings();
    }

    @Override
    public void setViewModel(FrequencyWavelengthViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        inputField.setText(mData.getFrequency());
        firstScrollText.setText(mData.getWavelength());
        secondScrollText.setText(mData.getExcitation());
    }
}
