/*
 * Captures every argument of one ScreenLayout.showScreen call so that the call can be replayed as
 * a Function2 given a Composer and an Integer. invoke casts the first argument to Composer and
 * checks that the second is an Integer without using its value. It then adjusts the first two flag
 * words and forwards everything in constructor order.
 */
package app.hood.ui;

import java.util.List;


import app.screens2.ScreenLayout;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ScreenLambda implements Function2 {

    public final Modifier modifier;

    public final List items;

    public final AccountAlertState shape;

    public final boolean enabled;

    public final androidx.compose.ui.Alignment.Horizontal colors;

    public final boolean showLabel;

    public final boolean selected;

    public final float elevation;

    public final boolean active;

    public final Function1 onClick;

    public final Function0 onDismiss;

    /**
     * First changed-flags word; invoke ORs in 1 before updateChangedFlags, so a stored 8 is passed
     * on as 9.
     */
    public final int changedFlags;

    /**
     * Second changed-flags word; it goes through updateChangedFlags without the added 1.
     */
    public final int changedFlags1;

    /**
     * Handed to showScreen exactly as stored, without updateChangedFlags.
     */
    public final int defaultFlags;

    public ScreenLambda(Modifier modifier, List items, AccountAlertState shape, boolean enabled, androidx.compose.ui.Alignment.Horizontal colors, boolean showLabel, boolean selected, float elevation, boolean active, Function1 onClick, Function0 onDismiss, int changedFlags, int changedFlags1, int defaultFlags) {
        this.modifier = modifier;
        this.items = items;
        this.shape = shape;
        this.enabled = enabled;
        this.colors = colors;
        this.showLabel = showLabel;
        this.selected = selected;
        this.elevation = elevation;
        this.active = active;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // The second argument is checked only for being an Integer; a null or any other type
        // throws before showScreen runs.
        Composer $composer = (Composer) param1;
        ((Integer) param2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        Function0 onDismiss = this.onDismiss;
        int defaultFlags = this.defaultFlags;
        ScreenLayout.showScreen(modifier, items, shape, enabled, colors, showLabel, selected, elevation, active, onClick, onDismiss, $composer, changedFlags, changedFlags2, defaultFlags);
        return Unit.INSTANCE;
    }
}
