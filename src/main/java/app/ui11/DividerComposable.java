package app.ui11;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.divider.DividerOrientation;
import app.widgets.DividerBridge;

/**
 * Composables in the compiled form that hand-written Compose code calls, as
 * {@code name(modifier, color, composer, changed, default)}, where bit 1 of {@code default} asks
 * for the default modifier (none) and bit 2 for the default colour (the theme's):
 * {@link #ProgressIndicator} is the spinning loading indicator, {@link #render} the thin
 * horizontal divider line.
 */
public final class DividerComposable {
    private DividerComposable() {
    }

    public static void ProgressIndicator(Modifier modifier, long color, Composer composer, int changed, int defaults) {
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        boolean colorSet = (defaults & 2) == 0;
        DividerComposableBridge.progressIndicator(m, color, colorSet, composer, passedChanged(changed, defaults));
    }

    public static void render(Modifier modifier, long color, Composer composer, int changed, int defaults) {
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        boolean colorSet = (defaults & 2) == 0;
        int passed = passedChanged(changed, defaults);
        // The modifier's and the colour's change bits move to their slots in the divider line; the
        // other parameters stay uncertain.
        int bridged = (passed & 0b1111) | (((passed >> 4) & 0b111) << 10);
        DividerBridge.dividerLine(m, DividerOrientation.Horizontal, null, color, colorSet, composer, bridged);
    }

    /**
     * A labelled divider (app.filter.maintenance.ActionSlotContent's other kind): [textKey] resolved
     * with [labelResolver], then the thin line with its defaults.
     */
    public static void render(app.api.TextKey textKey, app.connectivity2.LabelResolver labelResolver, Composer composer, int changed) {
        app.screens2.RemoteModeCard.render(textKey, labelResolver, composer, changed);
        render(Modifier.Companion, 0L, composer, 0, 3);
    }

    /** The change bits of a defaulted parameter say nothing about the value used: clear them. */
    private static int passedChanged(int changed, int defaults) {
        int passed = changed;
        for (int i = 0; i < 2; i++) {
            if ((defaults & (1 << i)) != 0) {
                passed &= ~(0b111 << (1 + 3 * i));
            }
        }
        return passed & 0b1111111;
    }

    /** One step of the hood's filter guide ({@link HoodFilterStepItemKt#HoodFilterStepItem}). */
    public static void StepItem(app.dispatch.HoodFilterGuideViewState viewState, app.cache.StepDetail step, boolean isCurrent,
            app.connectivity2.LabelResolver labels, Composer composer, int changed) {
        HoodFilterStepItemKt.HoodFilterStepItem(viewState, step, isCurrent, labels, composer, changed);
    }

    /** The divider between two steps (app.coroutine7.DispatchLambda kind 19): see StepDividersKt.stepDivider. */
    public static void StepDivider(app.step.StepDividerData data, app.connectivity2.LabelResolver labels, Composer composer, int changed) {
        StepDividersKt.stepDivider(data, labels, composer, changed);
    }

    /**
     * Hands the lifecycle events of [owner] to [onEvent] while in the composition
     * (app.navigation.ComposeContentLambda kind 21): lifecycle.LifecycleEffects.effect with nothing
     * to run on leaving.
     */
    public static void LifecycleObserver(androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function2 onEvent,
            Composer composer, int changed) {
        lifecycle.LifecycleEffects.effect(owner, onEvent, () -> kotlin.Unit.INSTANCE, composer, changed, 0);
    }
}
