/*
 * Holds the values for one call to StyledTextRestart.StyledText and makes that call when invoked
 * as a two-argument function with a Composer. Every stored value is passed through unchanged
 * except tag, which becomes the change-flags argument, and each call returns Unit.
 */
package app.list.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.screens2.SettingsScreens2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;

public final class ItemToggleLambda implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final TextStyle style;
    public final int index;
    public final float alpha;
    public final double scale;
    public final int flags;
    public final int padding;
    public final long seed;
    public final boolean enabled;
    public final int tag;
    /**
     * Passed after the Composer and flags, as the last argument of StyledText.
     */
    public final int mode;

    public ItemToggleLambda(
            Modifier modifier,
            String text,
            TextStyle style,
            int index,
            float alpha,
            double scale,
            int flags,
            int padding,
            long seed,
            boolean enabled,
            int tag,
            int mode) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.index = index;
        this.alpha = alpha;
        this.scale = scale;
        this.flags = flags;
        this.padding = padding;
        this.seed = seed;
        this.enabled = enabled;
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Number) arg1).intValue();
        // Sets the lowest bit of tag before it becomes the flags passed on, so a tag of 4 goes in
        // as 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((this.tag | 1));
        app.screens2.StyledTextRestart.StyledText(
                this.modifier,
                text,
                style,
                index,
                alpha,
                scale,
                flags,
                padding,
                seed,
                enabled,
                composer,
                changed,
                mode

        );
        return Unit.INSTANCE;
    }
}
