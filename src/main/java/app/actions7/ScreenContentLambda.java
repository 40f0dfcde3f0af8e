/*
 * Redraws OptionsScreen with ten values captured at construction. It acts as a two-argument block
 * taking a Composer and a second value that is ignored. The fields are passed in constructor
 * order, and bit 0 of the stored changed mask is set before each call.
 */
package app.actions7;

import androidx.compose.runtime.Composer;

import app.appliance5.DishProgramAssistantViewModel;
import app.care.actions.CareViewModel;
import app.connectivity2.LabelResolver;
import app.internal.MelroZaModel;
import app.ui.options.group.OptionsComposables;
import app.viewmapper.ProgramGroup;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class ScreenContentLambda implements Function2 {
    /**
     * Position, not field name, decides which OptionsScreen parameter each field feeds. Reordering
     * the constructor's parameters or the call's arguments changes that mapping without any
     * compile error where the types match, for example between enabled and visible.
     */
    public final float scale;
    public final ProgramGroup source;
    public final MelroZaModel host;
    public final Function1 onClick;
    public final CareViewModel onChange;
    public final boolean enabled;
    public final boolean visible;
    public final DishProgramAssistantViewModel modifier;
    public final NavController style;
    public final LabelResolver textStyle;
    /**
     * Changed mask from the enclosing composition. bit 0 is ORed into a copy on every invoke, so
     * this field keeps its value.
     */
    public final int changedFlags;

    public ScreenContentLambda(float scale, ProgramGroup source, MelroZaModel host, Function1 onClick, CareViewModel onChange, boolean enabled, boolean visible, DishProgramAssistantViewModel modifier, NavController style, LabelResolver textStyle, int changedFlags) {
        this.scale = scale;
        this.source = source;
        this.host = host;
        this.onClick = onClick;
        this.onChange = onChange;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.style = style;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. obj2 is never read or null-checked, unlike the Integer in
        // ComposableDispatcher.invoke.
        OptionsComposables.OptionsScreen(this.scale, this.source, this.host, this.onClick, this.onChange, this.enabled, this.visible, this.modifier, this.style, this.textStyle, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
