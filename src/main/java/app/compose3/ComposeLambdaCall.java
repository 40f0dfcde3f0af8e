/*
 * Captures every argument of the top navigation bar scaffold, plus three flag words, so that the
 * scaffold can be called again later through the two-argument function interface with only a
 * composer and a change value. The constructor copies its sixteen parameters into final fields by
 * position. invoke casts the composer to a RenderContext, derives the first two flag words and
 * forwards all stored values to MapScreens.TopNavBarScaffold. It then returns Done.INSTANCE.
 */
package app.compose3;

import styling.ElementStyle;

import app.onboarding.ScreenState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import callback.ValueCallback;

import app.snackbar.SnackbarController;

import app.ui5.InsetsProvider;

import result.Done;

import app.ui11.MapScreens;

import composition.RenderContext;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that re-invokes the top navigation bar scaffold with its stored arguments.
 */
public final class ComposeLambdaCall implements Function2 {
    /**
     * The first thirteen fields are passed to the scaffold in declaration order, so their order is
     * the call's parameter order.
     */
    public final ElementStyle scope;
    public final ScreenState holder;
    public final Function0 firstArg;
    public final Function0 secondArg;
    public final Function0 thirdArg;
    public final Function0 fourthArg;
    public final Function0 fifthArg;
    public final Function0 sixthArg;
    public final Function0 seventhArg;
    public final SnackbarController eighthArg;
    public final InsetsProvider ninthArg;
    public final Function2 tenthArg;
    public final ValueCallback eleventhArg;
    /**
     * changedFlags has bit 0 set before use, defaultFlags goes through updateChangedFlags without
     * that bit, and extraFlags is passed as stored.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * Each parameter lands in the field at the same position, for example onTransformClick in
     * eighthArg and onBackClick in eleventhArg, and none is checked for null.
     */
    public ComposeLambdaCall(final ElementStyle modifier,
                             final ScreenState shapeUiState,
                             final Function0 textColor, final Function0 onRotateClick, final Function0 onRenameVersion, final Function0 onSharpClick, final Function0 onCornerChange, final Function0 onFillClick, final Function0 onStrokeClick, final SnackbarController onTransformClick,
                             final InsetsProvider globalSearchClick, final Function2 presetPicker, final ValueCallback onBackClick, final int changedFlags, final int defaultFlags, final int extraFlags) {
        this.scope = modifier;
        this.holder = shapeUiState;
        this.firstArg = textColor;
        this.secondArg = onRotateClick;
        this.thirdArg = onRenameVersion;
        this.fourthArg = onSharpClick;
        this.fifthArg = onCornerChange;
        this.sixthArg = onFillClick;
        this.seventhArg = onStrokeClick;
        this.eighthArg = onTransformClick;
        this.ninthArg = globalSearchClick;
        this.tenthArg = presetPicker;
        this.eleventhArg = onBackClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object intValue) {
        // Either cast throws ClassCastException on another type. A null change value passes its
        // cast but makes the unboxing on the next line throw.
        final RenderContext context = (RenderContext) composer;
        final Integer changed = (Integer) intValue;
        changed.intValue();
        // Setting bit 0 first means a stored 6 becomes 7 before the update, and a stored 7 stays
        // 7.
        final int changedFlags73 = (RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        final int defaultFlags = (
                RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        final ValueCallback onBackClick = this.eleventhArg;
        final int extraFlags = this.extraFlags;
        MapScreens.TopNavBarScaffold(
                scope, holder, firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, ninthArg, tenthArg, onBackClick,
                context,
                changedFlags73, defaultFlags, extraFlags);
        return Done.INSTANCE;
    }
}
