/*
 * Connects the speed of sound calculator's three inputs and two results to a ValuesWithUnits model
 * and a view model. Calculate copies all three fields into the model and then asks the view model
 * to calculate. executeBindings writes the model into the inputs and the view model's results into
 * the result texts.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindings.ActivityVelocityOfSoundCalBinding;

import com.seltavik.ld.dict.R;

import models.ValuesWithUnits;
import viewmodels.VelocityOfSoundViewModel;

/**
 * Binds activity_velocity_of_sound_cal: temperature, density and bulk modulus to and from the
 * model, the speeds from the view model, Calculate and Reset to the view model.
 */
public class VelocityOfSoundCalBinding extends ActivityVelocityOfSoundCalBinding {

    public VelocityOfSoundCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.firstInput), root.findViewById(R.id.secondInput),
                root.findViewById(R.id.thirdInput), root.findViewById(R.id.firstResultText),
                root.findViewById(R.id.secondResultText), root.findViewById(R.id.backgroundLayout));
        // The fields are copied before onCalculateClicked, so the view model works on what is
        // currently typed; the model and view model must both be set by the first tap.
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> {
            mModel.setFirstValue(firstInput.getText().toString());
            mModel.setSecondValue(secondInput.getText().toString());
            mModel.setThirdValue(thirdInput.getText().toString());
            mViewModel.onCalculateClicked();
        });
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setModel(ValuesWithUnits model) {
        mModel = model;
        // Binds immediately, so the model must be non-null; if the view model is not set yet, the
        // results stay blank.
        executePendingBindings();
    }

    @Override
    public void setViewModel(VelocityOfSoundViewModel viewModel) {
        // Only stored, so results from a newly set view model appear on the next bind pass, not at
        // once.
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        firstInput.setText(mModel.getFirstValue());
        secondInput.setText(mModel.getSecondValue());
        thirdInput.setText(mModel.getThirdValue());
        // With no view model the text is null, which a TextView shows as empty, so the first pass
        // cannot fail here.
        firstResultText.setText(mViewModel == null ? null : mViewModel.getFirstResult());
        secondResultText.setText(mViewModel == null ? null : mViewModel.getSecondResult());
    }
}
