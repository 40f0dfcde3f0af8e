/*
 * Holds the arguments of one OptionUtils.drawButton call so the call can be run again later with a
 * Composer; invoke casts its first argument to Composer, ignores the second, draws the button and
 * returns Unit.
 */
package app.compose;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;

import app.ui.components2.ButtonShape;
import app.ui.components2.ImageViewData;
import app.ui.components2.TextViewData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import widgets.OptionUtils;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableCall implements Function2 {
    public final ImageViewData leading;
    public final float alpha;
    public final TextViewData trailing;
    public final ButtonShape shape;
    public final long duration;
    public final Dp colors;
    public final int changed;
    public final int changedTwo;

    /**
     * Fields are stored by name here; invoke passes them in drawButton's order, with duration
     * before alpha.
     */
    public ComposableCall(ImageViewData imageViewData, TextViewData textViewData, ButtonShape buttonShape, long j, float f, Dp colors, int i, int i2) {
        this.leading = imageViewData;
        this.trailing = textViewData;
        this.shape = buttonShape;
        this.duration = j;
        this.alpha = f;
        this.colors = colors;
        this.changed = i;
        this.changedTwo = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags get their low bit set before updateChangedFlags, e.g. changed 4 becomes
        // 5; changedTwo is passed on as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Dp colors = this.colors;
        int i = this.changedTwo;
        OptionUtils.drawButton(this.leading, this.trailing, this.shape, this.duration, this.alpha, colors, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
