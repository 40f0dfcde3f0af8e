package app.about;

import DA.n_2;

import app.account2.AccountFlowState;
import app.screens2.ResultChecks;

import tA.c_2;

import vA.i_2;

import y0.W_2;

/**
 * Sets the holder to true once when saveProgress is on; it never sets it to false.
 */
public final class ShowFlagCoroutine extends i_2 implements n_2 {
    public final AccountFlowState state;
    public final W_2 flagHolder;

    public ShowFlagCoroutine(AccountFlowState accountState, W_2 flagHolder, c_2 continuation) {
        super(2, continuation);
        this.state = accountState;
        this.flagHolder = flagHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowFlagCoroutine coroutine = (ShowFlagCoroutine) n((XB.z_2) scope, (c_2) continuation);
        pA.C_2 unit = pA.C_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final c_2 n(Object value, c_2 continuation) {
        return new ShowFlagCoroutine(state, flagHolder, continuation);
    }

    @Override
    public final Object s(Object result) {
        Object suspended = uA.a_2.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // When saveProgress is off, the holder keeps its earlier value.
        if (state.saveProgress) {
            Boolean value = Boolean.TRUE;
            flagHolder.setValue(value);
        }
        return pA.C_2.a;
    }
}
