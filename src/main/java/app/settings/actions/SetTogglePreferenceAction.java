/*
 * Calls one of three composables again, using arguments stored in shared untyped fields whose
 * meaning depends on caseIndex. Each constructor fixes caseIndex. The first (index 0) feeds
 * EditLocationScreens.SwitchSettingItem, and the second (index 1) feeds
 * AddToCartUi.AddToCartButtons. The third (index 2, handled by the default branch) feeds
 * RobotScreenComposables.PowerModeSelector. invoke casts each field back to the type its
 * constructor stored, so the index and the field contents must stay in step.
 */
package app.settings.actions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui.style.SurfaceStyle;

import wellbeing.CleaningMode;

import app.product.ProductPurchaseDetails;

import app.ui10.AddToCartUi;
import app.ui10.EditLocationScreens;

import app.ui11.RobotScreenComposables;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SetTogglePreferenceAction implements Function2 {
	public final int caseIndex;
    /**
     * target holds a Modifier for cases 0 and 1 and the CleaningMode for case 2. payload holds the
     * title, the ProductPurchaseDetails or the label, respectively.
     */
    public final Object target;
    public final Object payload;

    /**
     * handler and extra hold different things per case. Case 0 stores onCheckedChange and the
     * description, case 1 stores onAddToCart and onViewDetails, and case 2 stores the Function2
     * action and the SurfaceStyle.
     */
    public final Function handler;
    public final Object extra;

    /**
     * flagOne and flagTwo are checked and enabled, showDescription and isCurrentPlan, or enabled
     * and isDarkMode, depending on the case.
     */
    public final boolean flagOne;
    public final boolean flagTwo;

    public final int flags;

	public SetTogglePreferenceAction(Modifier modifier, String title, String description, boolean checked, boolean enabled, Function1 onCheckedChange, int flags) {
		this.caseIndex = 0;
		this.target = modifier;
		this.payload = title;
		this.extra = description;
		this.flagOne = checked;
		this.flagTwo = enabled;
		this.handler = onCheckedChange;
		this.flags = flags;
	}

	public SetTogglePreferenceAction(Modifier modifier, boolean showDescription, boolean isCurrentPlan, ProductPurchaseDetails productInfo, Function1 onAddToCart, Function1 onViewDetails, int flags) {
		this.caseIndex = 1;
		this.target = modifier;
		this.flagOne = showDescription;
		this.flagTwo = isCurrentPlan;
		this.payload = productInfo;
		this.handler = onAddToCart;
		this.extra = onViewDetails;
		this.flags = flags;
	}

	public SetTogglePreferenceAction(String label, CleaningMode state, boolean enabled, boolean isDarkMode, SurfaceStyle role, Function2 action, int flags) {
		this.caseIndex = 2;
		this.payload = label;
		this.target = state;
		this.flagOne = enabled;
		this.flagTwo = isDarkMode;
		this.extra = role;
		this.handler = action;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object value) {
		switch (caseIndex) {
			case 0 -> {
				Composer composer1 = (Composer) composer;
				// This throws on a null second argument. Its value is otherwise unused.
				value.getClass();
				// Bit 0 of the stored flags is set before updateChangedFlags, as in the other two
				// branches.
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				Function1 function1 = (Function1) handler;
				boolean flags2 = flagTwo;
				EditLocationScreens.SwitchSettingItem((Modifier) target, (String) payload, (String) extra, flagOne, flags2, function1, composer1, flags);
				return Unit.INSTANCE;
			}
			case 1 -> {
				Composer composer1 = (Composer) composer;
				value.getClass();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				ProductPurchaseDetails productPurchaseDetails = (ProductPurchaseDetails) payload;
				Function1 onAddToCart = (Function1) handler;
				Function1 onViewDetails = (Function1) extra;
				// AddToCartButtons takes one more int, here 0, after the converted flags.
				AddToCartUi.AddToCartButtons((Modifier) target, flagOne, flagTwo, productPurchaseDetails, onAddToCart, onViewDetails, composer1, flags, 0);
				return Unit.INSTANCE;
			}

			default -> {
				Composer composer1 = (Composer) composer;

				value.getClass();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				RobotScreenComposables.PowerModeSelector((String) payload, (CleaningMode) target, flagOne, flagTwo, (SurfaceStyle) extra, (Function2) handler, composer1, flags);

				return Unit.INSTANCE;
			}
		}
	}
}
