package app.ui.widgets;

import L0.r_2;

import app.progress.MaterialTheme;

import app.ui11.AppText;

import pA.C_2;

import y0.p_2;

public final class TopAppBarLambda implements DA.n_2 {
    public final G0.f_2 color;
    public final DA.n_2 content;
    public final r_2 modifier;
    public final CornerPosition position;
    public final float elevation;
    public final MaterialTheme mode;
    public final int changed;
    public final int lambdaFlags;

    public TopAppBarLambda(r_2 modifier, float f, MaterialTheme materialShape, DA.n_2 function2, CornerPosition cornerPosition, G0.f_2 composableLambda, int lambdaFlags, int changed) {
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
        final p_2 composer = (p_2)o;
        ((Integer)o2).intValue();
        // Setting bit 0 forces TopAppBar to recompose. The second flag word is passed through as
        // captured.
        final int updateChangedFlags = y0.d_2.d0(lambdaFlags | 0x1);
        // Replays the exact captured arguments so a restart redraws the same bar with the same
        // inputs.
        AppText.TopAppBar(modifier, elevation, mode, content, position, color, composer, updateChangedFlags, changed);
        return C_2.a;
    }
}
