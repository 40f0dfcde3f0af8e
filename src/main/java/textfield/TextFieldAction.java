/*
 * Wraps a deferred call to PhoneNumberField, RecipeScaffold or RecipeLayout as a Function2 that
 * takes a Composer and a changed value. Each of the three constructors spreads its arguments over
 * the same generic fields in its own slot layout. invoke casts the fields back using the matching
 * layout before making the call. The changed value given to invoke is not read. Instead, the
 * stored changed mask, with its lowest bit set, and the stored defaults mask each go through
 * updateChangedFlags and are passed on.
 */
package textfield;

import app.appliance24.CookingSession;
import app.appliance24.ProvisioningState;
import app.connectivity2.LogTag;
import app.snackbar.SnackbarController;
import app.ui10.PhoneInputComposables;
import kotlin.Function;
import kotlin.Unit;
import app.ui11.RecipeScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import routine.SaveRoutineContinuation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import textinput.BooleanFeature;
import androidx.compose.ui.Modifier;

// One class backs three composable calls; variant selects which one runs and how the fields are read.
public final class TextFieldAction implements Function2 {
    /**
     * Set to 0, 1 or 2 by the constructor used; invoke treats every value other than 0 and 1 as
     * the RecipeLayout case.
     */
    public final int variant;
    /**
     * Holds a Modifier, NavController or ProvisioningState depending on variant; like the other
     * Object fields, its type is only known together with variant.
     */
    public final Object subject;
    public final String text;
    public final Object detail;
    public final Object origin;
    public final boolean enabled;
    public final Object state;
    public final boolean toggle;
    public final Object payload;
    public final Object context;
    public final Function primaryCallback;
    public final Function secondaryCallback;
    /**
     * Stored changed mask; invoke sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Stored defaults mask, passed through updateChangedFlags unchanged apart from that call.
     */
    public final int defaults;

    /**
     * Variant 0 stores arguments in matching order; case 0 casts detail and origin back to String
     * and state to BooleanFeature, so those slots must hold exactly those types.
     */
    public TextFieldAction(Modifier modifier, String text, String detail, String origin, boolean enabled, BooleanFeature state, boolean toggle, Function1 payload, Function1 context, Function1 primaryCallback, Function1 secondaryCallback, int changed, int defaults) {
        this.variant = 0;
        this.subject = modifier;
        this.text = text;
        this.detail = detail;
        this.origin = origin;
        this.enabled = enabled;
        this.state = state;
        this.toggle = toggle;
        this.payload = payload;
        this.context = context;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1 layout: navController goes to subject, cookingSession to detail, provisioningState
     * to origin and snackbarController to state; case 1 reads the same slots, so both sides must
     * change together.
     */
    public TextFieldAction(NavController navController, CookingSession cookingSession, ProvisioningState provisioningState, SnackbarController snackbarController, boolean enabled, SaveRoutineContinuation saveRoutineContinuation, LogTag logTag, String text, boolean toggle, Function0 clickAction, Function2 content, int changed, int defaults) {
        this.variant = 1;
        this.subject = navController;
        this.detail = cookingSession;
        this.origin = provisioningState;
        this.state = snackbarController;
        this.enabled = enabled;
        this.payload = saveRoutineContinuation;
        this.context = logTag;
        this.text = text;
        this.toggle = toggle;
        this.primaryCallback = clickAction;
        this.secondaryCallback = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 2 reuses the slots differently from variant 1: navController goes to payload, logTag
     * to state and cookingSession to origin, matching the casts in the default branch.
     */
    public TextFieldAction(ProvisioningState provisioningState, CookingSession cookingSession, LogTag logTag, NavController navController, boolean enabled, SaveRoutineContinuation saveRoutineContinuation, String text, String detail, boolean toggle, Function0 clickAction, Function2 content, int changed, int defaults) {
        this.variant = 2;
        this.subject = provisioningState;
        this.origin = cookingSession;
        this.state = logTag;
        this.payload = navController;
        this.enabled = enabled;
        this.context = saveRoutineContinuation;
        this.text = text;
        this.detail = detail;
        this.toggle = toggle;
        this.primaryCallback = clickAction;
        this.secondaryCallback = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The casts in each case must mirror its constructor's layout; any mismatch shows up only
        // as a ClassCastException when this function is invoked.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // changed | 1 sets the lowest bit, so a stored mask of 6 becomes 7 before
                // updateChangedFlags.
                PhoneInputComposables.PhoneNumberField((Modifier) this.subject, this.text, (String) this.detail, (String) this.origin, this.enabled, (BooleanFeature) this.state, this.toggle, (Function1) this.payload, (Function1) this.context, (Function1) this.primaryCallback, (Function1) this.secondaryCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) composerObj;
                RecipeScreenKt.RecipeScaffold((NavController) this.subject, (CookingSession) this.detail, (ProvisioningState) this.origin, (SnackbarController) this.state, this.enabled, (SaveRoutineContinuation) this.payload, (LogTag) this.context, this.text, this.toggle, (Function0) this.primaryCallback, (Function2) this.secondaryCallback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) composerObj;
                RecipeScreenKt.RecipeLayout((ProvisioningState) this.subject, (CookingSession) this.origin, (LogTag) this.state, (NavController) this.payload, this.enabled, (SaveRoutineContinuation) this.context, this.text, (String) this.detail, this.toggle, (Function0) this.primaryCallback, (Function2) this.secondaryCallback, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
                return Unit.INSTANCE;
            }
        }
    }
}
