package app.dispatch4;

import app.setup.ManualInput;

import app.screens2.t0_2;

import y0.W_2;

/**
 * A coroutine that copies the scanned code from ManualInput into the text field's state once per
 * launch.
 */
public final class TextFieldSyncCoroutine extends vA.i_2 implements DA.n_2 {
    public final ManualInput state;
    public final W_2 valueState;

    public TextFieldSyncCoroutine(ManualInput manualInput, W_2 mutableState, tA.c_2 continuation) {
        super(2, continuation);
        this.state = manualInput;
        this.valueState = mutableState;
    }

    @Override
    public final tA.c_2 n(Object obj, tA.c_2 continuation) {
        return new TextFieldSyncCoroutine(this.state, this.valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TextFieldSyncCoroutine textFieldSyncCoroutine = (TextFieldSyncCoroutine) n((XB.z_2) obj, (tA.c_2) obj2);
        pA.C_2 unit = pA.C_2.a;
        // Runs the body directly with unit as the resume value; the body never suspends.
        textFieldSyncCoroutine.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object obj) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        t0_2.i(obj);
        String strH = this.state.scannedPnc;
        // A missing scan clears the field to an empty string instead of storing null.
        if (strH == null) {
            strH = "";
        }
        this.valueState.setValue(strH);
        return pA.C_2.a;
    }
}
