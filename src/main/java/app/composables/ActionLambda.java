/*
 * Packs three strings and a changed-flags word into a Compose content lambda, so a composable can
 * be called again later with the same arguments. The mode chosen at construction decides which of
 * three text composables invoke calls. The composer arrives as the first argument and is handed
 * through unchanged, and every branch returns Unit.
 */
package app.composables;

import kotlin.jvm.functions.Function2;

import app.screens2.AirDirectionComposables;

import app.ui11.WelveViaKt;
import app.ui11.CheckoutSummaryKt;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ActionLambda implements Function2 {
    // Selects which three-text composable is rendered.
    public final int mode;
    public final String title;
    public final String subtitle;
    public final String label;
    public final int flags;

    public ActionLambda(String title, String subtitle, int flags, String label, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) a1;
                ((Integer) a2).intValue();
                // Setting the lowest bit of the stored flags marks the call as forced, so the
                // callee recomposes rather than skipping on unchanged arguments.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WelveViaKt.InstructionRow(this.title, this.subtitle, this.label, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AirDirectionComposables.ExtendedWarrantyDetails(this.title, this.subtitle, this.label, composer2, changed2);
                return Unit.INSTANCE;
            // Any mode other than 0 or 1, such as 2 or -1, lands here and renders TotalPrice.
            default:
                Composer composer3 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CheckoutSummaryKt.TotalPrice(this.title, this.subtitle, this.label, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
