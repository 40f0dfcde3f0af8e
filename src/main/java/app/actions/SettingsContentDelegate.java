/*
 * Calls one settings-area screen again with the arguments captured at construction, as a callback
 * that receives a Composer and an Integer. The variant picks the screen: 0 the settings screen, 1
 * the update-password screen, and any other value the room-type content. Each call passes on the
 * stored view model, navigation controller and callback. It also passes a flag word derived from
 * the stored changed value.
 */
package app.actions;

import app.actions2.ActionViewModel;
import app.screens2.FanZoneScreenKt;
import app.screens2.RoutineDialogs;
import app.coroutine.timed.TimedScreenBridges.RoomTypeScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentDelegate implements Function2 {
    // Selects which screen is recomposed
    public final int variant;
    /**
     * Holds the caller's original changed flags; invoke sets their lowest bit before passing them
     * on.
     */
    public final int changed;
    public final Function0 onAction;
    public final androidx.navigation.NavController modifier;
    public final ActionViewModel onChange;

    /**
     * i becomes the stored changed flags and i2 the variant, so the parameter order differs from
     * the field order.
     */
    public SettingsContentDelegate(ActionViewModel actionViewModel, androidx.navigation.NavController modifier, Function0 onAction, int i, int i2) {
        this.variant = i2;
        this.onChange = actionViewModel;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // Setting bit 0 (for example, 6 becomes 7) marks the call as forced, so the screen
                // runs its body instead of skipping. updateChangedFlags then adjusts the remaining
                // bits for the new call.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FanZoneScreenKt.SettingsScreen(this.onChange, this.modifier, this.onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoutineDialogs.showUpdatePasswordScreen(this.onChange, this.modifier, this.onAction, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RoomTypeScreen.RoomTypeContent(this.onChange, this.modifier, this.onAction, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
