/*
 * Captures the arguments of one of four composable calls and replays them when Compose invokes the
 * lambda with a composer. Each constructor fixes the variant and spreads its arguments over shared
 * Object fields, and invoke casts them back for that variant: 0 is content with actions, 1 is a
 * text input, 2 is a time selector and 3 is a button. The flags argument is read, but each call
 * receives the stored change masks instead.
 */
package app.feed.nav;

import app.button.ButtonStyle;

import app.button.ButtonSize;

import app.connectivity2.LabelResolver;

import app.device.TimeFormatter;

import app.navigation12.AppScreensKt;

import app.ui10.HintComposables;

import app.ui10.SettingsScreens;

import kotlin.Unit;

import app.ui11.EmptyCardComposables;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import timeselector.TimeSelectorCallback;

public final class ContentLambda implements Function2 {
    /**
     * Selects the target composable in invoke. It is set only by the chosen constructor, so the
     * field types always match that variant's casts.
     */
    public final int variant;
    /**
     * Holds a LabelResolver in variant 0, the second string in variant 1, a TimeSelectorCallback
     * in variant 2 and the click Function0 in variant 3.
     */
    public final Object action;
    public final Modifier state;
    /**
     * The value, callback and extra fields also change type by variant in this way; the
     * constructors show which parameter each field holds.
     */
    public final Object value;
    public final boolean enabled;
    public final Object callback;
    public final String title;
    public final Object extra;
    public final boolean hasIcon;
    public final boolean hasSubtitle;
    /**
     * Variants 0 and 1 pass changed as a plain argument, but variants 2 and 3 use it as the
     * refreshed composer mask; changedBits plays the opposite roles.
     */
    public final int changed;
    public final int changedBits;

    public ContentLambda(Modifier modifier, String str, boolean z, boolean z2, int i, Function1 function1, boolean z3, Function1 function1_2, Function1 function1_3, LabelResolver labelResolver, int i2) {
        this.variant = 0;
        this.state = modifier;
        this.title = str;
        this.enabled = z;
        this.hasIcon = z2;
        this.changed = i;
        this.extra = function1;
        this.hasSubtitle = z3;
        this.value = function1_2;
        this.callback = function1_3;
        this.action = labelResolver;
        this.changedBits = i2;
    }

    public ContentLambda(Modifier modifier, String str, String str2, boolean z, boolean z2, int i, Function1 function1, boolean z3, Function1 function1_2, Function1 function1_3, int i2) {
        this.variant = 1;
        this.state = modifier;
        this.title = str;
        this.action = str2;
        this.enabled = z;
        this.hasIcon = z2;
        this.changed = i;
        this.extra = function1;
        this.hasSubtitle = z3;
        this.value = function1_2;
        this.callback = function1_3;
        this.changedBits = i2;
    }

    public ContentLambda(Modifier modifier, String str, String str2, boolean z, TimeFormatter timeFormatter, Function1 function1, TimeSelectorCallback timeSelectorCallback, boolean z2, boolean z3, int i, int i2) {
        this.variant = 2;
        this.state = modifier;
        this.title = str;
        this.value = str2;
        this.enabled = z;
        this.callback = timeFormatter;
        this.extra = function1;
        this.action = timeSelectorCallback;
        this.hasIcon = z2;
        this.hasSubtitle = z3;
        this.changed = i;
        this.changedBits = i2;
    }

    public ContentLambda(Modifier modifier, String str, Integer num, boolean z, ButtonStyle buttonStyle, ButtonSize menuOptionKindB, boolean z2, boolean z3, Function0 clickAction, int i, int i2) {
        this.variant = 3;
        this.state = modifier;
        this.title = str;
        this.extra = num;
        this.enabled = z;
        this.value = buttonStyle;
        this.callback = menuOptionKindB;
        this.hasIcon = z2;
        this.hasSubtitle = z3;
        this.action = clickAction;
        this.changed = i;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int i = this.variant;
        // Both masks are ORed with 1 before updateChangedFlags, so the replayed call is forced to
        // run; for example, a stored 6 enters as 7.
        var changedBits2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        var changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer c = (Composer) composer;
        Object actionArg = this.action;
        Object callbackArg = this.callback;
        Object valueArg = this.value;
        Object extraArg = this.extra;
        switch (i) {
            case 0: {
                ((Number) flags).intValue();
                HintComposables.ContentWithActions(this.state, this.title, this.enabled, this.hasIcon, this.changed, (Function1) extraArg, this.hasSubtitle, (Function1) valueArg, (Function1) callbackArg, (LabelResolver) actionArg, c, changedBits2);
                break;
            }
            case 1: {
            ((Number) flags).intValue();
            // For this variant the second string is held in action, so it is cast from actionArg
            // rather than valueArg.
            AppScreensKt.showTextInput(this.state, this.title, (String) actionArg, this.enabled, this.hasIcon, this.changed, (Function1) extraArg, this.hasSubtitle, (Function1) valueArg, (Function1) callbackArg, c, changedBits2);
                break;
            }
            case 2: {
                ((Number) flags).intValue();
                // Here the refreshed changed mask goes in the composer-flag slot, and changedBits
                // follows unrefreshed as the second mask, unlike in cases 0 and 1.
                SettingsScreens.TimeSelector(this.state, this.title, (String) valueArg, this.enabled, (TimeFormatter) callbackArg, (Function1) extraArg, (TimeSelectorCallback) actionArg, this.hasIcon, this.hasSubtitle, c, changed2, this.changedBits);
                break;
            }
            default: {
                ((Number) flags).intValue();
                // Here extra holds the Integer and callback holds the ButtonSize, matching the
                // fourth constructor.
                EmptyCardComposables.Button(this.state, this.title, (Integer) extraArg, this.enabled, (ButtonStyle) valueArg, (ButtonSize) callbackArg, this.hasIcon, this.hasSubtitle, (Function0) actionArg, c, changed2, this.changedBits);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
