/*
 * Replays one of two composables with captured arguments, chosen by kind. Kind 0 shows
 * ScreenContent.DisplayContentScreen for a NavController and a list, and any other kind shows
 * VoucherUtils.ActionButton for a Modifier and a click action. The untyped target and items fields
 * hold different types for each kind and are cast in invoke, so they must match the kind they were
 * built with, or invoke throws ClassCastException.
 */
package app.common.model;

import java.util.List;

import kotlin.Unit;

import app.ui10.ScreenContent;

import app.ui11.VoucherUtils;

public final class NavRouteContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * A NavController for kind 0, a Modifier otherwise.
     */
    public final Object target;
    public final boolean enabled;
    public final boolean selected;
    public final boolean visible;
    /**
     * A List for kind 0, a Function0 click action otherwise.
     */
    public final Object items;
    public final int changedFlags;

    public NavRouteContentLambda(Object target, boolean enabled, boolean selected, boolean visible, Object items, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.selected = selected;
        this.visible = visible;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                // Both bodies set the low bit of changedFlags before updateChangedFlags, and each
                // only casts changedObj and then ignores it.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean visible = this.visible;
                List items = (List) this.items;
                ScreenContent.DisplayContentScreen((androidx.navigation.NavController) target, enabled, selected, visible, items, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changedObj).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                boolean visible = this.visible;
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) items;
                VoucherUtils.ActionButton((androidx.compose.ui.Modifier) target, enabled, selected, visible, clickAction, composer, changed, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
