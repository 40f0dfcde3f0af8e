/*
 * Holds the arguments for SettingsToggleList and replays them when Compose invokes it with a
 * composer and a changed-flags integer. The body is skipped when the composer allows it.
 */
package app.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.zallemex.WelveViaSuggestedSettingsViewState;

import app.ui11.WelveViaKt;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class DefaultContentLambda implements Function2 {
    public final WelveViaSuggestedSettingsViewState state;
    public final List items;
    public final int flags;
    public final Function0 onClick;
    public final Function1 onValue;
    public final Function1 onToggle;

    public DefaultContentLambda(WelveViaSuggestedSettingsViewState state, List items, int flags, Function0 onClick, Function1 onValue, Function1 onToggle) {
        this.state = state;
        this.items = items;
        this.flags = flags;
        this.onClick = onClick;
        this.onValue = onValue;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) a2).intValue() & 3) == 2 && composer.getSkipping()) {
            // For example, a2 = 6 gives 6 & 3 = 2, so this branch runs when the composer is
            // skipping. A value of a2 = 3 or 0 goes to the else branch instead.
            composer.skipToGroupEnd();
        } else {
            // The stored int is boxed and passed as the third argument. The callee receives null
            // for its seventh parameter and 0 as its changed value.
            Integer selected = this.flags;
            WelveViaKt.SettingsToggleList(this.state, this.items, selected, this.onClick, this.onValue, this.onToggle, null, composer, 0, 64);
        }
        return Unit.INSTANCE;
    }
}
