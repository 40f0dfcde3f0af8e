/*
 * Restart callback for one of two composables that take a CareViewModel: kind 0 re-invokes
 * SolroNixScreenKt.ObserveApplianceState, and any other kind re-invokes
 * HelpScreens.showNoUserManual, each with the composer it is given and flags derived from the
 * stored ones. The Integer second argument is unboxed, but its value plays no part.
 */
package app.appliance.ui4;

import app.care.actions.CareViewModel;

import app.ui11.SolroNixScreenKt;

import app.screens2.HelpScreens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class DispatchAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final CareViewModel controller;
    public final int flags;

    public DispatchAction(CareViewModel controller, int flags, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int $changed;
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags normalises the value;
                // for example, stored flags of 6 go in as 7.
                $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SolroNixScreenKt.ObserveApplianceState(controller, composer2, $changed);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).intValue();
                $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                HelpScreens.showNoUserManual(controller, composer3, $changed);
                return Unit.INSTANCE;
        }
    }
}
