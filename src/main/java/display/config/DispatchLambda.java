/*
 * Defers one of six composables until a Composer is supplied: each constructor stores its
 * arguments in the same generic fields and fixes kind to 0–5, and invoke casts those fields back
 * to the types that kind put there before calling the target. What a field holds depends on the
 * kind; $subtitle, for instance, holds a Modifier for kinds 0, 2 and 3 and a page model for kind
 * 5. The two int fields also swap roles between kinds, as noted at invoke.
 */
package display.config;

import app.api.TextKey;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import androidx.compose.ui.Modifier;

import app.core.Preconditions;

import app.navigation12.SignInScreenKt;

import kotlin.Unit;

import app.screens2.AppButton;
import app.screens2.FridgeScreenKt;
import app.screens2.RoutineScreensKt;
import app.screens2.ScopeHolderComposables;
import app.screens2.ScreenStates;

import app.setup.AppliancePageModel;

import scopes.ScopeHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Shared composable invoker; kind selects the target composable and how the fields are read.
public final class DispatchLambda implements Function2 {
    public final int kind;
    public final int $$changed;
    public final Object $title;
    public final Object $subtitle;
    public final boolean $enabled;
    public final Object $icon;
    public final boolean $isProcessing;
    public final Object $value;
    public final int $$changed1;

    /**
     * Kind 1, for RoutineNotice: i is a plain argument to that call and i2 becomes the change
     * mask.
     */
    public DispatchLambda(int i, String str, String str2, boolean z, String str3, boolean z2, Function0 clickAction, int i2) {
        this.kind = 1;
        this.$$changed = i;
        this.$title = str;
        this.$subtitle = str2;
        this.$enabled = z;
        this.$icon = str3;
        this.$isProcessing = z2;
        this.$value = clickAction;
        this.$$changed1 = i2;
    }

    /**
     * Kind 2, for MessageState; the LabelResolver lands in $icon and the String in $title.
     */
    public DispatchLambda(Modifier modifier, LabelResolver labelResolver, boolean z, String str, boolean z2, Function0 clickAction, int i, int i2) {
        this.kind = 2;
        this.$subtitle = modifier;
        this.$icon = labelResolver;
        this.$enabled = z;
        this.$title = str;
        this.$isProcessing = z2;
        this.$value = clickAction;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Kind 0, for SelectableOption; the nullable Integer goes in $icon and i is a plain argument.
     */
    public DispatchLambda(Modifier modifier, String str, Integer num, int i, boolean z, boolean z2, Function1 function1, int i2) {
        this.kind = 0;
        this.$subtitle = modifier;
        this.$title = str;
        this.$icon = num;
        this.$$changed = i;
        this.$enabled = z;
        this.$isProcessing = z2;
        this.$value = function1;
        this.$$changed1 = i2;
    }

    /**
     * Kind 5 has no case of its own and is served by the default branch in invoke.
     */
    public DispatchLambda(AppliancePageModel appliancePageModel, String str, TextKey textKey, boolean z, boolean z2, Function0 clickAction, int i, int i2) {
        this.kind = 5;
        this.$subtitle = appliancePageModel;
        this.$title = str;
        this.$icon = textKey;
        this.$enabled = z;
        this.$isProcessing = z2;
        this.$value = clickAction;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Kind 3, for ScopeHolderContent; the ScopeHolder is stored in $title.
     */
    public DispatchLambda(ScopeHolder scopeHolder, Modifier modifier, boolean z, Preconditions preconditions, boolean z2, Function0 clickAction, int i, int i2) {
        this.kind = 3;
        this.$title = scopeHolder;
        this.$subtitle = modifier;
        this.$enabled = z;
        this.$icon = preconditions;
        this.$isProcessing = z2;
        this.$value = clickAction;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    /**
     * Kind 4, for AppButtonContent: all four strings and both flags are kept, and $value holds a
     * String here rather than a callback.
     */
    public DispatchLambda(boolean z, String str, boolean z2, String str2, String str3, String str4, int i, int i2) {
        this.kind = 4;
        this.$enabled = z;
        this.$title = str;
        this.$isProcessing = z2;
        this.$subtitle = str2;
        this.$icon = str3;
        this.$value = str4;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 pass $$changed as an ordinary argument and build the mask from $$changed1
        // | 1; kinds 2 to 5 build it from $$changed | 1 and pass $$changed1 unchanged as the last
        // argument. Swapping these sends a mask where a value belongs.
        switch (this.kind) {
            case 0:
                // Each cast must match what the kind-0 constructor stored; changing one side alone
                // throws ClassCastException at composition.
                FridgeScreenKt.SelectableOption((Modifier) this.$subtitle, (String) this.$title, (Integer) this.$icon, this.$$changed, this.$enabled, this.$isProcessing, (Function1) this.$value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                return Unit.INSTANCE;
            case 1:
                RoutineScreensKt.RoutineNotice(this.$$changed, (String) this.$title, (String) this.$subtitle, this.$enabled, (String) this.$icon, this.$isProcessing, (Function0) this.$value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1));
                return Unit.INSTANCE;
            case 2:
                ScreenStates.MessageState((Modifier) this.$subtitle, (LabelResolver) this.$icon, this.$enabled, (String) this.$title, this.$isProcessing, (Function0) this.$value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            case 3:
                ScopeHolderComposables.ScopeHolderContent((ScopeHolder) this.$title, (Modifier) this.$subtitle, this.$enabled, (Preconditions) this.$icon, this.$isProcessing, (Function0) this.$value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            case 4:
                AppButton.AppButtonContent(this.$enabled, (String) this.$title, this.$isProcessing, (String) this.$subtitle, (String) this.$icon, (String) this.$value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
            default:
                SignInScreenKt.SummaryItem((AppliancePageModel) this.$subtitle, (String) this.$title, (TextKey) this.$icon, this.$enabled, this.$isProcessing, (Function0) this.$value, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
