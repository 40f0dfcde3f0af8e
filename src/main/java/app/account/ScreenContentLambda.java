/*
 * Composable restart lambda that re-invokes one of five small composables with a captured target
 * object and boolean. The five are an appliance data section, an air-direction list, a styled
 * separator, a profile screen and a loading card. The four-argument constructor takes the variant
 * from its caller, while the WellbeingAc constructor always selects variant 1.
 */
package app.account;

import app.button.ButtonStyle;

import app.account.AccountScreenBridges.EmptyCardComposables;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.screens2.AirDirectionComposables;
import app.account.AccountScreenBridges.CardRouter;
import app.account.AccountScreenBridges.FanZoneScreenKt;

import ui.button.ThemeVariant;

import app.capabilities2.WellbeingAc;

import app.ui10.AirPurifierComponentsKt;

public final class ScreenContentLambda implements Function2 {
    // Selects which of the five lambda bodies invoke() runs.
    public final int variant;
    public final boolean flag;
    /**
     * The target's type must match the variant: ApplianceDataViewModel, WellbeingAc, ThemeVariant
     * or NavController for variants 0 to 3, and ButtonStyle for any other value. A mismatch
     * surfaces as a ClassCastException only when invoke runs.
     */
    public final Object target;
    public final int changedBits;

    /**
     * Argument order here is target, flag, changed mask, variant, whereas the WellbeingAc
     * constructor takes the flag before the target.
     */
    public ScreenContentLambda(Object obj, boolean z, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.flag = z;
        this.changedBits = i;
    }

    public ScreenContentLambda(boolean z, WellbeingAc wellbeingAc, int i) {
        this.variant = 1;
        this.flag = z;
        this.target = wellbeingAc;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Every branch ORs 1 into the stored mask before updateChangedFlags (for example,
                // 8 becomes 9) and only checks the Integer argument for null.
                int changedBits = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CardRouter.ApplianceDataSection((ApplianceDataViewModel) this.target, this.flag, composer, changedBits);
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                AirDirectionComposables.AirDirectionList(this.flag, (WellbeingAc) this.target, composer1, changedBits2);
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedBits3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                AirPurifierComponentsKt.StyledSeparator((ThemeVariant) this.target, this.flag, composer2, changedBits3);
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // ProfileScreen takes the adjusted mask first and the flag last, unlike the other
                // branches.
                FanZoneScreenKt.ProfileScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), (NavController) this.target, composer3, this.flag);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedBits4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                EmptyCardComposables.Loading((ButtonStyle) this.target, this.flag, composer4, changedBits4);
                return Unit.INSTANCE;
        }
    }
}
