/*
 * Restart callback for AppText.TopAppBar: it keeps the modifier, elevation, theme, content, corner
 * position, ComposableLambda and two flag words from one call, and when invoked with a composer it
 * calls TopAppBar again with them. lambdaFlags is ORed with 1 and normalised with
 * updateChangedFlags, while changed is passed as given.
 */
package app.ui.widgets;

import androidx.compose.ui.Modifier;

import app.progress.MaterialTheme;

import app.ui11.AppText;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TopAppBarLambda implements Function2 {
    public final ComposableLambda color;
    public final Function2 content;
    public final Modifier modifier;
    public final CornerPosition position;
    public final float elevation;
    public final MaterialTheme mode;
    public final int changed;
    public final int lambdaFlags;

    /**
     * The flags arrive as lambdaFlags and then changed, the order in which TopAppBar receives them
     * after the composer; for example, lambdaFlags 4 is sent as the normalised value of 5.
     */
    public TopAppBarLambda(Modifier modifier, float f, MaterialTheme materialShape, Function2 function2, CornerPosition cornerPosition, ComposableLambda composableLambda, int lambdaFlags, int changed) {
        this.modifier = modifier;
        this.elevation = f;
        this.mode = materialShape;
        this.content = function2;
        this.position = cornerPosition;
        this.color = composableLambda;
        this.lambdaFlags = lambdaFlags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(lambdaFlags | 0x1);
        AppText.TopAppBar(modifier, elevation, mode, content, position, color, composer, updateChangedFlags, changed);
        return Unit.INSTANCE;
    }
}
