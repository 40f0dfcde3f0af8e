package app.about;

import DA.n_2;

import app.account2.AccountFlowState;
import app.legal.LegalInformation;
import app.screens2.ResultChecks;

import tA.c_2;

import vA.i_2;

import y0.W_2;

/**
 * Copies legal information from the account state into a holder once, without suspending.
 */
public final class ProfileLoadCoroutine extends i_2 implements n_2 {
    public final AccountFlowState state;
    public final W_2 stateHolder;

    public ProfileLoadCoroutine(AccountFlowState accountState, W_2 valueHolder, c_2 continuation) {
        super(2, continuation);
        this.state = accountState;
        this.stateHolder = valueHolder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProfileLoadCoroutine coroutine = (ProfileLoadCoroutine) n((XB.z_2) scope, (c_2) continuation);
        pA.C_2 unit = pA.C_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final c_2 n(Object value, c_2 continuation) {
        return new ProfileLoadCoroutine(state, stateHolder, continuation);
    }

    @Override
    public final Object s(Object result) {
        Object suspended = uA.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the holder is touched.
        ResultChecks.throwOnFailure(result);
        LegalInformation legalInformation = state.legalInformation;
        // A null value leaves the holder as it was instead of clearing it.
        if (legalInformation != null) {
            stateHolder.setValue(legalInformation);
        }
        return pA.C_2.a;
    }
}
