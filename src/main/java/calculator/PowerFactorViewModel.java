/*
 * Computes the power factor and apparent power from three text inputs. The screen first calls
 * init, or uses the constructor, to supply the listener and the data. It then keeps the data
 * current with updateCalcData. onCalculateClicked stores both results as formatted strings and
 * then notifies the listener, which reads them back through the getters. onResetClicked clears
 * them.
 */
package calculator;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import callbacks.PowerFactorListener;
import entities.PowerFactorCalcData;
import viewmodel.CalculatorNumbers;

/**
 * Power factor of a single-phase load from its real power P (kW), voltage V and current I: the
 * apparent power S = V·I / 1000 (kVA) and PF = P / S.
 */
public class PowerFactorViewModel extends AndroidViewModel {

    private PowerFactorListener listener;
    private PowerFactorCalcData calcData;
    private String powerFactor;
    private String apparentPower;

    public PowerFactorViewModel(Application application, PowerFactorListener listener) {
        super(application);
        this.listener = listener;
    }

    /**
     * Replaces the listener given to the constructor. The title argument is not used.
     */
    public void init(PowerFactorListener listener, PowerFactorCalcData calcData, String title) {
        this.listener = listener;
        this.calcData = calcData;
    }

    public void updateCalcData(PowerFactorCalcData calcData) {
        this.calcData = calcData;
    }

    /** The power factor of the last calculation, or null. */
    public String getPowerFactor() {
        return powerFactor;
    }

    /** The apparent power of the last calculation, or null. */
    public String getApparentPower() {
        return apparentPower;
    }

    /**
     * Calculate. Unless all three inputs are numbers, the result stays hidden.
     */
    public void onCalculateClicked() {
        // Each input goes through CalculatorNumbers.parse, and the NaN checks below treat a NaN
        // result as "not a number".
        double realPower = CalculatorNumbers.parse(calcData.getFirstInput());
        double voltage = CalculatorNumbers.parse(calcData.getSecondInput());
        double current = CalculatorNumbers.parse(calcData.getThirdInput());
        if (Double.isNaN(realPower) || Double.isNaN(voltage) || Double.isNaN(current)) {
            return;
        }
        // Example: P = 2 kW, V = 230 V, I = 10 A gives 230·10/1000 = 2.3 kVA, and PF = 2/2.3 ≈
        // 0.8696 before formatting.
        double kiloVoltAmperes = voltage * current / 1000;
        powerFactor = CalculatorNumbers.format(realPower / kiloVoltAmperes);
        apparentPower = CalculatorNumbers.format(kiloVoltAmperes) + " kVA";
        // Both result fields are set before this call, so a listener that reads getPowerFactor or
        // getApparentPower inside onCalculate sees the new values.
        listener.onCalculate(new PowerFactorCalcData(calcData.getFirstInput(), calcData.getSecondInput(),
                calcData.getThirdInput(), Boolean.TRUE));
    }

    public void onResetClicked() {
        // The fields are cleared before listener.reset, so the screen reads null from the getters
        // during and after the reset.
        powerFactor = null;
        apparentPower = null;
        listener.reset();
    }
}
