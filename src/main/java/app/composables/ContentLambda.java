/*
 * Captures a suggested-settings view state, a dismiss callback and two one-argument callbacks, so
 * a composable can be called again on recomposition with the same inputs. The mode fixed at
 * construction picks one of three WelveViaKt composables. Each one receives the same four captured
 * values in the same order, plus the composer and recomputed flags. The callbacks are passed on
 * and are not invoked here.
 */
package app.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.zallemex.WelveViaSuggestedSettingsViewState;

import app.ui11.WelveViaKt;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    // Selects which suggested-settings composable is rendered.
    public final int mode;
    public final WelveViaSuggestedSettingsViewState state;
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final Function1 onSelect;
    /**
     * Changed flags recorded when the lambda was built; every branch derives the callee's flags
     * from this value.
     */
    public final int flags;

    public ContentLambda(WelveViaSuggestedSettingsViewState state, Function0 onDismiss, Function1 onChange, Function1 onSelect, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) a1;
                ((Integer) a2).intValue();
                // The captured flags get their lowest bit set before conversion, so each callee
                // sees a forced call whatever flags the caller stored.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WelveViaKt.CookingStepContent(this.state, this.onDismiss, this.onChange, this.onSelect, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WelveViaKt.RemoteOptionsPlain(this.state, this.onDismiss, this.onChange, this.onSelect, composer2, changed2);
                return Unit.INSTANCE;
            // Mode 2, or any other unlisted value, renders the grouped variant.
            default:
                Composer composer3 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WelveViaKt.RemoteOptionsGrouped(this.state, this.onDismiss, this.onChange, this.onSelect, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
