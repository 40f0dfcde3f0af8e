package app.compose3;

import styling.ElementStyle;

import app.onboarding.ScreenState;

import callback.ClickAction;
import callback.SuspendAction;
import callback.ValueCallback;

import app.snackbar.SnackbarController;

import app.ui5.InsetsProvider;

import result.Done;

import app.ui11.MapScreens;

import composition.RenderContext;
import composition.StateFactory;

/**
 * Composable lambda that re-invokes the top navigation bar scaffold with its stored arguments.
 */
public final class ComposeLambdaCall implements SuspendAction {
    /**
     * Each field stores one argument for TopNavBarScaffold, in the order that call takes them. The
     * constructor parameter names do not match the field names, and the fields are what get
     * passed.
     */
    public final ElementStyle scope;
    public final ScreenState holder;
    public final ClickAction firstArg;
    public final ClickAction secondArg;
    public final ClickAction thirdArg;
    public final ClickAction fourthArg;
    public final ClickAction fifthArg;
    public final ClickAction sixthArg;
    public final ClickAction seventhArg;
    public final SnackbarController eighthArg;
    public final InsetsProvider ninthArg;
    public final SuspendAction tenthArg;
    public final ValueCallback eleventhArg;
    public final int changedFlags;
    public final int defaultFlags;
    public final int extraFlags;

    /**
     * The eleven callback parameters are assigned positionally to firstArg through eleventhArg.
     * Reordering parameters here changes which slot the scaffold receives each callback in.
     */
    public ComposeLambdaCall(final ElementStyle modifier,
                             final ScreenState shapeUiState,
                             final ClickAction textColor, final ClickAction onRotateClick, final ClickAction onRenameVersion, final ClickAction onSharpClick, final ClickAction onCornerChange, final ClickAction onFillClick, final ClickAction onStrokeClick, final SnackbarController onTransformClick,
                             final InsetsProvider globalSearchClick, final SuspendAction presetPicker, final ValueCallback onBackClick, final int changedFlags, final int defaultFlags, final int extraFlags) {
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
        final RenderContext context = (RenderContext) composer;
        final Integer changed = (Integer) intValue;
        changed.intValue();
        // Only the changed flags get bit 1 forced before normalising, for example 4 becomes 5. The
        // default flags are normalised without it, and the extra flags are passed through
        // untouched.
        final int changedFlags73 = (StateFactory.getChangedFlags(this.changedFlags | 1));
        final int defaultFlags = (
                StateFactory.getChangedFlags(this.defaultFlags));
        final ValueCallback onBackClick = this.eleventhArg;
        final int extraFlags = this.extraFlags;
        MapScreens.TopNavBarScaffold(
                scope, holder, firstArg, secondArg, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, eighthArg, ninthArg, tenthArg, onBackClick,
                context,
                changedFlags73, defaultFlags, extraFlags);
        return Done.INSTANCE;
    }
}
