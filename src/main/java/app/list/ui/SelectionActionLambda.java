/*
 * Stores the arguments for one of two composable targets. When invoked with a Composer, it
 * forwards them to SelectionActions.applySelection or ListActions.applyListAction, depending on
 * kind. The text is held as a CharSequence so that either target's text type fits, and enabled,
 * not kind, becomes the change flags. Each call returns Unit.
 */
package app.list.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.screens2.SelectionActions;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;
import app.ui11.ListActions;
import androidx.compose.runtime.Composer;

public final class SelectionActionLambda implements Function2 {

    /**
     * Read only in invoke to choose the target. It is the last constructor argument but the first
     * field assigned.
     */
    public final int kind;
    public final Modifier modifier;
    public final CharSequence text;
    public final TextStyle style;
    public final int index;
    public final float alpha;
    public final double scale;
    public final int flags;
    public final int padding;
    public final long seed;
    /**
     * Used only as the base for the change flags: its lowest bit is set before each call, so 2 is
     * passed on as 3.
     */
    public final int enabled;

    public SelectionActionLambda(
            Modifier modifier,
            CharSequence text,
            TextStyle style,
            int index,
            float alpha,
            double scale,
            int flags,
            int padding,
            long seed,
            int enabled,
            int kind) {
        this.kind = kind;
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
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Kind 0 casts text to AnnotatedString. Any other kind casts it to String. A mismatch throws
        // ClassCastException.
        if (this.kind == 0) {
            Composer composer = (Composer) arg0;
            ((Number) arg1).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((this.enabled | 1));
            // Gets the same stored values as the other branch; the two differ only in the type the
            // text is cast to.
            SelectionActions.applySelection(
                    this.modifier,
                    (AnnotatedString) text,
                    style,
                    index,
                    alpha,
                    scale,
                    flags,
                    padding,
                    seed,
                    composer,
                    changed
            );
            return Unit.INSTANCE;
        } else {
            Composer composer = (Composer) arg0;
            ((Number) arg1).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((this.enabled | 1));
            ListActions.applyListAction(
                    this.modifier,
                    (String) text,
                    style,
                    index,
                    alpha,
                    scale,
                    flags,
                    padding,
                    seed,
                    composer,
                    changed
            );
            return Unit.INSTANCE;
        }
    }
}
