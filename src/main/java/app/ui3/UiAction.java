/*
 * Stores the arguments of one composable call so the call can be made again from a Function2 that
 * takes a Composer and an Integer. Each constructor fixes kind and spreads its arguments over the
 * shared slots. invoke switches on kind and casts the slots back to the callee's parameter types.
 * It also sets bit 0 of changed, runs the result through updateChangedFlags, and forwards changed1
 * as it is. The casts in each branch only hold for the slot layout of the constructor that set
 * that kind; any mismatch throws ClassCastException.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.actions2.ActionViewModel;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.AlertDialog;
import app.screens2.AppButton;
import app.screens2.RobotScreens2;

import androidx.compose.foundation.ScrollState;

import java.util.List;

import kotlin.Unit;

import wellbeing.Command;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One Function2 for three composables, picked by kind: 0 is an alert dialog, 1 is a robot
 * screen, and any other value is an app button. The shared fields change meaning with kind.
 */
public final class UiAction implements Function2 {
    /**
     * These Object slots hold different types for each kind. Only the invoke branch for the same
     * kind may cast them.
     */
    public final Object first;
    public final String text;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final boolean visible;
    public final boolean selected;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int changed1;
    /**
     * This is the saved change mask. Before each call, invoke ORs in 1 and passes the result
     * through updateChangedFlags; for example, 6 becomes 7 before that call.
     */
    public final int changed;
    /**
     * Picks the branch in invoke. The constructors set it to 0, 2 and 1 in turn.
     */
    public final int kind;

    /**
     * Kind 0: the three strings go to first, second and third, and the three Function0 callbacks
     * go to primary, secondary and tertiary in parameter order. inAlertDialog is kept in selected.
     */
    public UiAction(boolean visible, String text, String first, boolean enabled, String second, Function0 onClick1, String third, Function0 onClick2, Function0 onClick3, boolean inAlertDialog, int changed, int changed1) {
        kind = 0;
        this.visible = visible;
        this.text = text;
        this.first = first;
        this.enabled = enabled;
        this.second = second;
        this.primary = onClick1;
        this.third = third;
        this.secondary = onClick2;
        this.tertiary = onClick3;
        selected = inAlertDialog;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 2: third holds the modifier, secondary the title resource id, tertiary the Function1
     * click and primary the Function0.
     */
    public UiAction(Modifier body, String formatted, Integer titleResId, String iconUrl, String text, boolean showActionsInsteadOfOverflow, boolean showToolbarText, boolean openOverflow, Function1 onClick, Function0 onClick2, int changed, int changed1) {
        kind = 2;
        // formatted goes to text, iconUrl to first and the string text to second. The three flags
        // land in visible, enabled and selected in parameter order.
        this.first = iconUrl;
        this.second = text;
        this.third = body;
        this.text = formatted;
        this.secondary = titleResId;
        this.tertiary = onClick;
        this.primary = onClick2;
        visible = showActionsInsteadOfOverflow;
        enabled = showToolbarText;
        selected = openOverflow;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 1: first holds the modifier, second the view model and third the Command. primary holds
     * the ScrollState, secondary the CoroutineScope and tertiary the list, matching the casts in
     * case 1.
     */
    public UiAction(Modifier modifier, ActionViewModel vm, String formatted, Command command, boolean showActionsInsteadOfOverflow, boolean showToolbarText, boolean openOverflow, ScrollState onClick, CoroutineScope onClick2, List pictures, int changed, int changed1) {
        kind = 1;
        this.first = modifier;
        this.second = vm;
        this.text = formatted;
        this.third = command;
        visible = showActionsInsteadOfOverflow;
        enabled = showToolbarText;
        selected = openOverflow;
        this.primary = onClick;
        this.secondary = onClick2;
        this.tertiary = pictures;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        switch (kind) {
            case 0: {
                // The Integer argument is only cast and then dropped, and the saved masks are used
                // instead. A non-Integer second argument throws ClassCastException.
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int n = changed | 1;
                n = RecomposeScopeImplKt.updateChangedFlags(n);
                boolean bl = selected;
                int n2 = changed1;
                // The arguments go back in the same order the kind 0 constructor took them, with
                // the updated mask and changed1 added at the end.
                AlertDialog.AppAlertDialog(visible, text, (String)first, enabled, (String)second, (Function0)primary, (String)third, (Function0)secondary, (Function0)tertiary, bl, composer, n, n2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Integer)object2).getClass();
                int n = changed | 1;
                n = RecomposeScopeImplKt.updateChangedFlags(n);
                ActionViewModel actionViewModel = (ActionViewModel)second;
                CoroutineScope actionHandler = (CoroutineScope)secondary;
                List list = (List)tertiary;
                int n3 = changed1;
                // The three flags go to RemoteActionButton in visible, enabled, selected order,
                // followed by the ScrollState, scope and list.
                RobotScreens2.RemoteActionButton((Modifier)first, actionViewModel, text, (Command)third, visible, enabled, selected, (ScrollState)primary, actionHandler, list, composer, n, n3);
                return Unit.INSTANCE;
            }
        }
        // This is reached for kind 2 and for any other kind value. Only the kind 2 constructor
        // fills the slots the way this branch casts them.
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        int n = changed | 1;
        n = RecomposeScopeImplKt.updateChangedFlags(n);
        Function0 clickAction = (Function0)primary;
        int n4 = changed1;
        // The modifier comes from third, the title resource id from secondary, the Function1 from
        // tertiary and the Function0 from primary.
        AppButton.INSTANCE.invoke((Modifier)third, text, (Integer)secondary, (String)first, (String)second, visible, enabled, selected, (Function1)tertiary, clickAction, composer, n, n4);
        return Unit.INSTANCE;
    }
}
