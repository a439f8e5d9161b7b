/*
 * Connects the resistor colour code layout to a ColorSelection and a ResistanceViewModel. The
 * Calculate and Reset buttons only call the view model. executeBindings shows the resistance and
 * tolerance that the selection reports.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.seltavik.ld.dict.R;

import data.ColorSelection;
import viewmodel.ResistanceViewModel;

/**
 * Binds activity_resistor_color_code_cal: the resistance and tolerance from the colour selection,
 * Calculate and Reset to the view model.
 */
public class ResistorColorCodeCalBinding extends ResistanceCalcBinding {

    private final TextView resistanceText;
    private final TextView toleranceText;

    public ResistorColorCodeCalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.firstBandSpinner), root.findViewById(R.id.secondBandSpinner),
                root.findViewById(R.id.multiplierSpinner), root.findViewById(R.id.toleranceSpinner),
                root.findViewById(R.id.rootLayout));
        resistanceText = root.findViewById(R.id.resistanceText);
        toleranceText = root.findViewById(R.id.toleranceText);
        // The spinners are not read here, so any selection reaches the calculation only through
        // the view model. The listener reads mViewModel when clicked, so setViewModel must have
        // run first.
        root.findViewById(R.id.calculateButton).setOnClickListener(view -> mViewModel.onCalculateClicked());
        root.findViewById(R.id.resetButton).setOnClickListener(view -> mViewModel.onResetClicked());
    }

    @Override
    public void setColorSelection(ColorSelection colorSelection) {
        mColorSelection = colorSelection;
        // Only this setter runs the bindings, because executeBindings reads only the colour
        // selection.
        executePendingBindings();
    }

    @Override
    public void setViewModel(ResistanceViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Both texts are taken from the selection as it is when the bindings run. They change only
        // when the bindings run again.
        resistanceText.setText(mColorSelection.getResistance());
        toleranceText.setText(mColorSelection.getTolerance());
    }
}
