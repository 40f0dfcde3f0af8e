/*
 * Draws one of four save-button composables, chosen by a fixed selector, with stored visibility,
 * enabled and click values. invoke takes the Composer and an integer argument; it sets the lowest
 * bit of the stored change flags and passes the result through updateChangedFlags before the call.
 * Selectors 0, 1 and 2 pick distinct composables, and any other value falls to
 * ScheduleScreens.SaveButton.
 */
package app.map2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.LocationScreens;
import app.screens2.RoutineScreensKt;
import app.screens2.ScheduleScreens;
import app.ui10.RoutineScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int switchId;
    public final int changed;
    public final Function0 onDismiss;
    public final boolean isEnabled;
    public final boolean isVisible;

    public ScreenLambda(boolean isVisible, boolean isEnabled, Function0 clickAction, int changed, int switchId) {
        this.switchId = switchId;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.onDismiss = clickAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object plumberComposable, Object changed) {
        int id = this.switchId;
        Composer composer = (Composer) plumberComposable;
        ((Integer)changed).intValue();
        switch (id) {
            case 0:{
                Function0 clickAction = this.onDismiss;
                // The stored flags, not the argument, feed the call; ORing with 1 sets bit 0, so 6
                // becomes 7 and 7 stays 7.
                int flags = this.changed | 1;
                int dChanged0 = RecomposeScopeImplKt.updateChangedFlags(flags);
                RoutineScreenComposables.SaveButton(this.isVisible, this.isEnabled, clickAction, composer, dChanged0);
                return Unit.INSTANCE;
            }
            case 1:{
                Function0 clickAction = onDismiss;
                int flags = this.changed | 1;
                int dChanged0 = RecomposeScopeImplKt.updateChangedFlags(flags);
                RoutineScreensKt.SaveButtonBar(isVisible, isEnabled, clickAction, composer, dChanged0);
                return Unit.INSTANCE;
            }
            case 2:{
                Function0 clickAction = onDismiss;
                int flags = this.changed | 1;
                int dChanged0 = RecomposeScopeImplKt.updateChangedFlags(flags);
                LocationScreens.showSaveButton(isVisible, isEnabled, clickAction, composer, dChanged0);
                return Unit.INSTANCE;
            }
            // Negative selectors and any value above 2 land here.
            default: {
                Function0 clickAction = onDismiss;
                int flags = this.changed | 1;
                int dChanged = RecomposeScopeImplKt.updateChangedFlags(flags);
                ScheduleScreens.SaveButton(isVisible, isEnabled, clickAction, composer, dChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
