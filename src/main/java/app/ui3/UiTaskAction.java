/*
 * Stores the arguments of a small-dialog, large-dialog, edit-field or empty-card composable call
 * in a Function2 that takes a Composer and an Integer. Three constructors fill the shared slots.
 * One sets kind 3 for the card. One takes kind as a parameter, so a single layout serves both
 * dialog kinds. One sets kind 2 for the edit field. invoke switches on kind, casts the slots back,
 * sets bit 0 of the changed mask and runs it through updateChangedFlags before calling the
 * composable.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.button.ButtonStyle;
import app.button.ButtonSize;

import app.screens2.AlertDialogBridge;

import app.ui10.EditMapComposables;

import app.ui11.EmptyCardComposables;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One Function2 for four composables, picked by kind: 0 is a choice dialog, 1 a confirm
 * dialog, 2 an edit-map field and any other value an empty card. The shared slots change meaning
 * with kind.
 */
public final class UiTaskAction implements Function2 {
    /**
     * first, second and third hold different types for each kind, so each must be cast only in the
     * invoke branch for that kind.
     */
    public final Object first;
    public final String label;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    /**
     * Sent to each callee after bit 0 is set and it has passed through updateChangedFlags; for
     * example, 4 becomes 5 first.
     */
    public final int changed;
    /**
     * Picks the branch in invoke. 0 and 1 come from the caller, 2 and 3 from the other
     * constructors.
     */
    public final int kind;

    /**
     * Kind 3: the button text goes to label, the Integer to first, the ButtonStyle to second and
     * the ButtonSize to third. The two trailing flags go to visible and selected.
     */
    public UiTaskAction(String primary, Integer text, boolean showButton, ButtonStyle style, ButtonSize onClick, boolean useDestructiveButtonStyle, boolean fillMaxWidth, int changed) {
        kind = 3;
        this.label = primary;
        this.first = text;
        this.enabled = showButton;
        this.second = style;
        this.third = onClick;
        visible = useDestructiveButtonStyle;
        selected = fillMaxWidth;
        this.changed = changed;
    }

    /**
     * kind must be 0 (showSmall) or 1 (showLarge). Only those branches cast the slots in this
     * layout, with the Function0 callbacks in first and second and the description in third.
     */
    public UiTaskAction(Function0 restoreAction, String name, boolean isInProgress, boolean isInstallSupported, Function0 cancelAction, String description, boolean isInstalledForTeam, int changed, int kind) {
        this.kind = kind;
        this.first = restoreAction;
        this.label = name;
        this.enabled = isInProgress;
        this.visible = isInstallSupported;
        this.second = cancelAction;
        this.third = description;
        this.selected = isInstalledForTeam;
        this.changed = changed;
    }

    /**
     * Kind 2: the two Function0 callbacks go to first and second, the text to third, and the two
     * flags to visible and selected.
     */
    public UiTaskAction(boolean enabled, String input, String text, boolean multiline, boolean showError, Function0 onValueChange, Function0 onFocusChange, int changed) {
        kind = 2;
        this.enabled = enabled;
        this.label = input;
        this.third = text;
        this.visible = multiline;
        this.selected = showError;
        this.first = onValueChange;
        this.second = onFocusChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                // The Integer argument is only cast and discarded. A non-Integer value throws
                // ClassCastException.
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int n = changed | 1;
                n = RecomposeScopeImplKt.updateChangedFlags(n);
                String string = (String)third;
                boolean bl = selected;
                // showSmall takes the mask first and the Composer in the middle, unlike the other
                // callees, which take it after their own arguments.
                AlertDialogBridge.showSmall(n, (Function0)first, (Function0)second, label, string, composer, enabled, visible, bl);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int n = changed | 1;
                n = RecomposeScopeImplKt.updateChangedFlags(n);
                String string = (String)third;
                boolean bl = selected;
                // Same arguments as the showSmall branch; only the called dialog differs.
                AlertDialogBridge.showLarge(n, (Function0)first, (Function0)second, label, string, composer, enabled, visible, bl);
                return Unit.INSTANCE;
            }
            case 2: {
                // Here the Integer is unboxed with intValue rather than getClass, and its value is
                // likewise discarded.
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int n = changed | 1;
                n = RecomposeScopeImplKt.updateChangedFlags(n);
                boolean bl = enabled;
                String string = label;
                String string2 = (String)third;
                boolean bl2 = visible;
                boolean bl3 = selected;
                // The argument order follows the kind 2 constructor, with the two callbacks last
                // before the Composer and the mask.
                EditMapComposables.EditAndSetButtons(bl, string, string2, bl2, bl3, (Function0)first, (Function0)second, composer, n);
                return Unit.INSTANCE;
            }
        }
        // This is reached for kind 3 and for any kind value above 2.
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        int n = changed | 1;
        n = RecomposeScopeImplKt.updateChangedFlags(n);
        boolean bl = visible;
        boolean bl4 = selected;
        // The first and ninth arguments are always null and the last is the constant 1. Only the
        // stored slots and the mask change between calls.
        EmptyCardComposables.INSTANCE.Button(null, label, (Integer)first, enabled, (ButtonStyle)second, (ButtonSize)third, bl, bl4, null, composer, n, 1);
        return Unit.INSTANCE;
    }
}
