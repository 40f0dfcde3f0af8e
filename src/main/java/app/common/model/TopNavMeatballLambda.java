/*
 * Draws the top bar meatball button as an ActionChip with a test tag and a semantics block built
 * from label and onClick. The semantics lambda is remembered inside a replace group and rebuilt
 * only when label or onClick changes, and the chip itself receives the same onClick.
 */
package app.common.model;

import kotlin.Unit;

import app.remote.ui.SemanticsLambda;

import app.ui10.ComposeScreens2;

public final class TopNavMeatballLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Integer badge;
    public final long duration;

    public TopNavMeatballLambda(String label, kotlin.jvm.functions.Function0 onClick, Integer badge, long duration) {
        this.label = label;
        this.onClick = onClick;
        this.badge = badge;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(
                    androidx.compose.ui.Modifier.Companion,
                    "TopNavBar meatball button"
            );
            // startReplaceGroup and endReplaceGroup bracket the remembered lookup, and both run on
            // every pass that is not skipped.
            composer.startReplaceGroup(-710948335);
            String label = this.label;
            boolean changedLabel = composer.changed(label);
            kotlin.jvm.functions.Function0 onClick = this.onClick;
            // Bitwise | rather than || makes both changed calls run every time, so the composer
            // sees the same sequence of calls on each pass.
            boolean changed = changedLabel | composer.changed(onClick);
            Object value = composer.rememberedValue();
            // A new SemanticsLambda is built on the first pass, when nothing is remembered yet, or
            // when either key has changed; otherwise the earlier one is reused.
            if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                value = new SemanticsLambda(1, onClick, label);
                composer.updateRememberedValue(value);
            }
            kotlin.jvm.functions.Function1 clickHandler = (kotlin.jvm.functions.Function1) value;
            composer.endReplaceGroup();
            ComposeScreens2.ActionChip(
                    androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, clickHandler),
                    badge,
                    false,
                    ColorFilters.tintOf(duration),
                    true,
                    this.onClick,
                    composer,
                    24576,
                    4
            );
        }
        return Unit.INSTANCE;
    }
}
