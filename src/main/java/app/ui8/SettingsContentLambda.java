/*
 * Composable body that forwards a modifier, item list, text style, long seed and flags to
 * ListComposables.showItemList. The stored mask, with bit 1 set, becomes the changed bits through
 * updateChangedFlags, and count goes last. changedArg is not read.
 */
package app.ui8;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.navigation12.ListComposables;

import java.util.List;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsContentLambda implements Function2 {
    public final List items;
    public final TextStyle state;
    public final Modifier modifier;
    public final long seed;
    public final int flags;

    public SettingsContentLambda(Modifier modifier, List items, TextStyle state, long seed, int flags, int mask, int count) {
        this.modifier = modifier;
        this.items = items;
        this.state = state;
        this.seed = seed;
        this.flags = flags;
        this.mask = mask;
        this.count = count;
    }

    public final int count;
    public final int mask;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // For example, a stored mask of 6 becomes 7 before it is converted.
        int d0 = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
        ListComposables.showItemList(this.modifier, this.items, this.state, this.seed, this.flags, composer, d0, this.count);
        return Unit.INSTANCE;
    }
}
