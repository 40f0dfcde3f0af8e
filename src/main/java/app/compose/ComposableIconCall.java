/*
 * Captures the arguments of one CharCaseUtil.drawIcon call, including its click action, and
 * replays them when invoked with a Composer as the first argument; the second argument is ignored
 * and Unit is returned.
 */
package app.compose;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.screens2.CharCaseUtil;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableIconCall implements Function2 {
    public final long color;
    public final int changed;
    public final Function0 onClick;
    public final Modifier style;
    public final String text;
    public final String icon;
    public final TextStyle textStyle;

    public ComposableIconCall(Modifier modifier, String str, String str2, TextStyle textStyle, long j, Function0 clickAction, int i) {
        this.style = modifier;
        this.text = str;
        this.icon = str2;
        this.textStyle = textStyle;
        this.color = j;
        this.onClick = clickAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only one flags word exists here; it is passed with its low bit set, so changed 0 arrives
        // as updateChangedFlags(1).
        CharCaseUtil.drawIcon(this.style, this.text, this.icon, this.textStyle, this.color, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
