/*
 * Compose (Composer, Int) function that redraws one of six composables, giving each the same
 * change mask, a no-argument action and a LabelResolver. Modes 0 to 4 pick ClickableItem,
 * ActionRow, ActionButton, ProductSelectionTopBar and IngredientsHeader; any other value draws
 * ContentItem.
 */
package app.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.connectivity2.LabelResolver;

import app.camera.CameraActionBridges.DeviceSetupScreens;
import app.screens2.LazyFactory;

import app.ui10.ClickableComposables;

import app.ui11.ContentConfig;
import app.camera.CameraActionBridges.ProgramStepComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CameraActionDispatcher implements Function2 {
    public final Function0 target;
    public final LabelResolver owner;
    public final int changedBits;
    public final int mode;

    public CameraActionDispatcher(Function0 target, LabelResolver owner, int changedBits, int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
        this.changedBits = changedBits;
    }

    /**
     * Fills the same fields as the first constructor, with the first two parameters in the other
     * order; objects from either constructor behave identically.
     */
    public CameraActionDispatcher(LabelResolver owner, Function0 target, int changedBits, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int n = this.mode;
        LabelResolver owner = this.owner;
        Function0 action = target;
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The flags argument is ignored. The captured changedBits, with bit 0 set, feed
        // updateChangedFlags, and its result is passed as the first argument to every target.
        int dirty = this.changedBits | 1;
        int bits = RecomposeScopeImplKt.updateChangedFlags(dirty);

        switch (n) {
            case 0:
                ClickableComposables.ClickableItem(bits, action, owner, composer2);
                return Unit.INSTANCE;
            case 1:
                LazyFactory.ActionRow(bits, action, owner, composer2);
                return Unit.INSTANCE;
            case 2:
                LazyFactory.ActionButton(bits, action, owner, composer2);
                return Unit.INSTANCE;
            case 3:
                DeviceSetupScreens.ProductSelectionTopBar(bits, action, owner, composer2);
                return Unit.INSTANCE;
            case 4:
                ProgramStepComponents.IngredientsHeader(bits, action, owner, composer2);
                return Unit.INSTANCE;
            // Negative modes and modes above 4 also land here.
            default:
                ContentConfig.ContentItem(bits, action, owner, composer2);
                return Unit.INSTANCE;
        }
    }
}
