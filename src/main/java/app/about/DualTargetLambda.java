/*
 * Composable body that draws one of two screens with the same navigation controller and the same
 * two callbacks: state 0 runs showHomeFeed and any other state runs HomeScreen. It is called as a
 * (composer, changed) function but ignores the incoming changed value and rebuilds the changed
 * bits from the flags it stored.
 */
package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.home2.HomeKt;
import app.navigation12.AppScreensKt;

import androidx.compose.runtime.Composer;

public final class DualTargetLambda implements Function2 {
    public final androidx.navigation.NavController controller;
    public final Function0 onClick;
    public final Function0 onDismiss;

    public DualTargetLambda(androidx.navigation.NavController controller, Function0 onClick, Function0 onDismiss, int flags, int state) {
        this.state = state;
        this.controller = controller;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    public final int state;
    /**
     * These are the changed bits saved when the body was created. They are reused on every invoke
     * instead of changedArg.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.state) {
            case 0:
                // OR-ing 1 sets the lowest bit before updateChangedFlags converts the bits. For
                // example, stored flags of 0 go in as 1.
                int d0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppScreensKt.showHomeFeed(this.controller, this.onClick, this.onDismiss, composer, d0);
                return kotlin.Unit.INSTANCE;
            default:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                HomeKt.HomeScreen(this.controller, this.onClick, this.onDismiss, composer, changed);
                return kotlin.Unit.INSTANCE;
        }
    }
}
