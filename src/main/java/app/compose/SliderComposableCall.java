/*
 * Holds the fifteen arguments of one SnackBarHost.drawSlider call and replays them with a Composer
 * when invoked, returning Unit; the second invoke argument is not used.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screens2.SnackBarHost;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SliderComposableCall implements Function2 {
    /**
     * changedA and changedB are two flag words for the same call, and flags is a third word passed
     * on as is.
     */
    public final int changedA;
    public final int changedB;
    public final boolean checked;
    public final boolean enabled;
    public final int flags;
    public final int level;
    public final int maxLines;
    public final int minLines;
    public final Function0 onClick;
    public final int softWrap;
    public final Modifier style;
    public final String text;
    public final TextStyle textStyle;
    public final long textColor;
    public final Float weight;

    /**
     * Parameters map one to one onto fields in call order; i5, i6 and i7 become changedA, changedB
     * and flags.
     */
    public SliderComposableCall(Modifier modifier, String str, int i, TextStyle textStyle, long j, int i2, int i3, int i4, boolean z, Float f, boolean z2, Function0 clickAction, int i5, int i6, int i7) {
        this.style = modifier;
        this.text = str;
        this.level = i;
        this.textStyle = textStyle;
        this.textColor = j;
        this.maxLines = i2;
        this.minLines = i3;
        this.softWrap = i4;
        this.enabled = z;
        this.weight = f;
        this.checked = z2;
        this.onClick = clickAction;
        this.changedA = i5;
        this.changedB = i6;
        this.flags = i7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only changedA gets its low bit set; changedB goes through updateChangedFlags as stored,
        // e.g. changedA 2 becomes updateChangedFlags(3) while changedB 2 stays
        // updateChangedFlags(2).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedB);
        Function0 clickAction = this.onClick;
        int i = this.flags;
        // flags is the only flag word not passed through updateChangedFlags.
        SnackBarHost.drawSlider(this.style, this.text, this.level, this.textStyle, this.textColor, this.maxLines, this.minLines, this.softWrap, this.enabled, this.weight, this.checked, clickAction, composer, updateChangedFlags, updateChangedFlags2, i);
        return Unit.INSTANCE;
    }
}
