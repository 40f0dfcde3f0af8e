/*
 * Two static int arrays are filled once at class load, mapping enum ordinals to small case
 * numbers. A switch indexes the array with ordinal() and branches on the stored number.
 */
package app.timeline2;

import app.timeline.StepPosition;
import app.timeline.StepStatus;

// Ordinal lookup tables used by switches over StepPosition and StepStatus.
public abstract class StatusMappings {

    public static final int[] $SwitchMap$app$timeline$StepPosition;
    public static final int[] $SwitchMap$app$timeline$StepStatus;

    static {
        // The array is sized from the enum's current constant count. Slots that are never set stay
        // 0, so only Start maps to case 1, and every other position reads 0, which matches no
        // numbered case.
        int[] positions = new int[StepPosition.values().length];
        try {
            // NoSuchFieldError is swallowed so a constant missing at run time leaves its slot at 0
            // instead of failing class initialization.
            positions[StepPosition.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$timeline$StepPosition = positions;
        // Statuses map Current to 1 through Done to 6 in the order below. For example, the slot at
        // Error.ordinal() holds 4.
        int[] statuses = new int[StepStatus.values().length];
        try {
            statuses[StepStatus.Current.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StepStatus.Approaching.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StepStatus.Upcoming.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StepStatus.Error.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StepStatus.Aborted.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[StepStatus.Done.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$timeline$StepStatus = statuses;
    }
}
