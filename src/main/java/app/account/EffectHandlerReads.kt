package app.account

import app.account2.AccountCreatedEffect
import app.api.TextKey
import app.cooking.cache.RecipeInProgressState
import app.payment.ui.PaymentMethodViewState
import app.recipes3.RecipeInProgressFound
import app.support.Success

/* What ApplianceEffectHandler reads of the effects and states it handles, under the names it reads them by. */

/** The value a successful call gave. */
internal val <T> Success<T>.value: T get() = data

/** The text of the account-created message. */
internal val AccountCreatedEffect.message: TextKey get() = messageKey

/** The recipe that is still in progress. */
internal val RecipeInProgressFound.recipe: RecipeInProgressState? get() = recipeInProgress

/** The recipe screens are opened for the cavity the recipe runs in. */
internal val RecipeInProgressState.libraryId: String get() = ovenCavity

/** A pizza recipe opens its details at once, without the recipe library under it. */
internal val RecipeInProgressState.skipLibrary: Boolean get() = isPizzaRecipe

/** The message a payment method screen shows when its payment cannot go on. */
internal val PaymentMethodViewState.errorMessage: String get() = errorMessageGeneric

/** The appliance overview screen as the effects read it: whether it is shown ([screen]). */
internal class OverviewScreenState(val screen: app.appliance.model2.ScreenFlowState2)

/** The appliance overview's part of the app's state. */
internal class OverviewState(val state: OverviewScreenState)

/**
 * The appliance overview of the app's state. The state keeps no visibility of that screen, so it
 * counts as shown (a placeholder): its filter reset message always shows.
 */
internal val app.care.debugmenu.AppState.overview: OverviewState
    get() = OverviewState(OverviewScreenState(app.appliance.model2.ScreenFlowState2.VISIBLE))
