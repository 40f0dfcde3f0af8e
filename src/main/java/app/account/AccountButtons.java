/*
 * Renders the account screen's stack of action tiles inside a Compose composition: an optional
 * appliance-data tile, a sign-out tile, an optional sign-out-all tile and a delete-account tile,
 * in that order. The constructor captures the visibility flags, the click callbacks and the
 * ActionViewModel, and invoke(composer, changedMask) reads them on every recomposition. Both
 * sign-out tiles get their click handlers from EventDispatchLambda instances built around the view
 * model and cached in the composer's remembered slots. The same handler object is therefore reused
 * until a different view model instance is passed.
 */
package app.account;

import app.appliance.nav.EventDispatchLambda;

import app.actions2.ActionViewModel;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.listitem.ItemTitle;

import androidx.compose.runtime.Composer;

import app.api.Keys;

import androidx.compose.ui.Modifier;

import app.ui10.ContentRendererKt;

public final class AccountButtons implements Function2 {
    public final boolean showDataButton;
    public final Function0 onDataClick;
    public final ActionViewModel viewModel;
    public final boolean showSignOutAll;
    public final boolean showDelete;
    public final Function0 onDeleteClick;

    public AccountButtons(boolean showDataButton, LabelResolver labelResolver, Function0 onDataClick, ActionViewModel viewModel, boolean showSignOutAll, boolean showDelete, Function0 onDeleteClick) {
        this.showDataButton = showDataButton;
        this.onDataClick = onDataClick;
        this.viewModel = viewModel;
        this.showSignOutAll = showSignOutAll;
        this.showDelete = showDelete;
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        Composer composer = (Composer) obj1;
        // The whole body is skipped when the low two bits of the changed mask equal 2 and the
        // composer reports it may skip. For example, a mask of 6 gives 6 & 3 = 2, while 7 gives 3
        // and forces the tiles to be emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The conditional data tile sits in its own replace group, so it can appear or
            // disappear between compositions without shifting the slots of the tiles after it.
            composer.startReplaceGroup(-2050152985);
            if (this.showDataButton) {
                ContentRendererKt.renderTile(androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "AccountView appliance data button"), false, null, new ItemTitle(ResourceStrings.getString2(Keys.keyOf("ApplianceData_Title"))), null, null, null, null, null, null, true, null, this.onDataClick, composer, 6, 6, 3062);
            }
            composer.endReplaceGroup();
            Modifier signOutModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "AccountView sign out button");
            ItemTitle signOutText = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_LogOut")));
            composer.startReplaceGroup(-2050134539);
            ActionViewModel viewModel = this.viewModel;
            // A new handler is built only when the view model instance differs from the last
            // composition or nothing is remembered yet. The first pass finds
            // Composer.Companion.getEmpty(); otherwise the cached Function0 is reused.
            boolean changedViewModel = composer.changedInstance(viewModel);
            Object value = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (changedViewModel || value == empty) {
                value = new EventDispatchLambda(viewModel, 5);
                composer.updateRememberedValue(value);
            }
            Function0 signOutAction = (Function0) value;
            composer.endReplaceGroup();
            ContentRendererKt.renderTile(signOutModifier, false, null, signOutText, null, null, null, null, null, null, true, null, signOutAction, composer, 6, 6, 3062);
            composer.startReplaceGroup(-2050124384);
            if (this.showSignOutAll) {
                Modifier signOutAllModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "AccountView sign out all button");
                ItemTitle signOutAllText = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("SignOutAll_Button")));
                composer.startReplaceGroup(-2050115108);
                boolean changedAll = composer.changedInstance(viewModel);
                Object allValue = composer.rememberedValue();
                if (changedAll || allValue == empty) {
                    // This follows the same remember pattern as the sign-out handler, but the
                    // EventDispatchLambda is built with 6 instead of 5, so each tile gets its own
                    // handler object.
                    allValue = new EventDispatchLambda(viewModel, 6);
                    composer.updateRememberedValue(allValue);
                }
                Function0 signOutAllAction = (Function0) allValue;
                composer.endReplaceGroup();
                ContentRendererKt.renderTile(signOutAllModifier, false, null, signOutAllText, null, null, null, null, null, null, true, null, signOutAllAction, composer, 6, 6, 3062);
            }
            composer.endReplaceGroup();
            Modifier deleteModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "AccountView delete account button");
            ItemTitle deleteText = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("DeleteAccount_Button")));
            // Unlike the optional tiles, this one is always rendered. showDelete is passed as
            // renderTile's second argument rather than deciding whether the call happens.
            ContentRendererKt.renderTile(deleteModifier, this.showDelete, null, deleteText, null, null, null, null, null, null, false, null, this.onDeleteClick, composer, 6, 0, 4084);
        }
        return Unit.INSTANCE;
    }
}
