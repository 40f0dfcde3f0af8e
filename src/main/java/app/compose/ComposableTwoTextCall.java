/*
 * Captures a CharCaseUtil.drawTwoTexts call: a modifier, primary and secondary text each with its
 * own TextStyle and color, a click action, and one flags word. invoke takes the Composer from its
 * first argument, ignores the second, replays the call and returns Unit.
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

public final class ComposableTwoTextCall implements Function2 {
    public final long primaryColor;
    public final long secondaryColor;
    public final int changed;
    public final Function0 onClick;
    public final Modifier style;
    public final TextStyle primaryStyle;
    public final TextStyle secondaryStyle;
    public final String primaryText;
    public final String secondaryText;

    /**
     * Primary values come before secondary ones in each pair, and invoke keeps that order, so
     * swapping str and str2 here swaps which text gets which style and color.
     */
    public ComposableTwoTextCall(Modifier modifier, String str, String str2, TextStyle textStyle, TextStyle textStyle2, long j, long j2, Function0 clickAction, int i) {
        this.style = modifier;
        this.primaryText = str;
        this.secondaryText = str2;
        this.primaryStyle = textStyle;
        this.secondaryStyle = textStyle2;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.onClick = clickAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The single flags word is passed with its low bit set.
        CharCaseUtil.drawTwoTexts(this.style, this.primaryText, this.secondaryText, this.primaryStyle, this.secondaryStyle, this.primaryColor, this.secondaryColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
