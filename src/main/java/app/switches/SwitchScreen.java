/*
 * Reruns the schedule save button during recomposition with the arguments captured at
 * registration, in the form Compose's restart callback expects.
 */
package app.switches;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.ScheduleScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambdas of the schedule screens' buttons, one class for several kinds: kind 3
 * recomposes ScheduleScreens.SaveButton with the arguments it was registered with.
 */
public final class SwitchScreen implements Function2<Composer, Integer, Unit> {
    private final boolean enabled;
    private final boolean isVisible;
    private final Function0<Unit> onClick;
    private final int changed;
    private final int kind;

    public SwitchScreen(boolean enabled, boolean isVisible, Function0<Unit> onClick, int changed, int kind) {
        this.enabled = enabled;
        this.isVisible = isVisible;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        switch (kind) {
            // Kind 3 and the default share one body, so any kind reruns SaveButton.
            case 3:
            default:
                // The Integer argument is ignored; setting the lowest bit of the saved changed
                // flags makes Compose run the call rather than skip it.
                ScheduleScreens.SaveButton(enabled, isVisible, onClick,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
