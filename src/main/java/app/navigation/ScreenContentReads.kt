package app.navigation

import app.account2.AccountState

/** Whether the account's changes are being saved. */
val AccountState.isSaving: Boolean get() = saveProgress

/** The recently used dishes that the assisted cooking screen lists. */
val app.welvevia.WelveViaRecentlyUsedDishesViewState.dishes: List<app.welvevia.RecentlyUsedDishState>
    get() = recentlyUsedDishes

/** The upper cavity of a double oven (its top cavity). */
val appliance.oven.DualOven.upperCavity: appliance.oven.OvenCavity get() = topCavity

/** The state a cavity reports. */
val appliance.oven.OvenCavity.state get() = ovenState

/** A recently used dish's card image: the dish state gives none (placeholder: null, the card shows no image). */
val app.welvevia.RecentlyUsedDishState.image: String? get() = null

/** The line under a dish card's [headline]: no file derives one from the name (placeholder: null). */
fun app.cache.TextUtils2.subheadline(headline: String?): String? = null
