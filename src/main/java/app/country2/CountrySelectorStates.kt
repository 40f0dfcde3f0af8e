package app.country2

import app.connectivity2.LabelResolver
import app.onboarding.ScreenId

/** The country selector of the account: [countries], with [selected] chosen. */
class AccountCountrySelectorState(val labels: LabelResolver, val countries: List<Any?>, val selected: Any?) :
    CountrySelectionScreen, factory.TypedContent {
    override val screenType: ScreenId get() = ScreenId.ACCOUNT_COUNTRY_SELECTOR
}

/** The country selector when the account has no country. */
class MissingCountrySelectorState(val labels: LabelResolver, val countries: List<Any?>, val selected: Any?) :
    CountrySelectionScreen, factory.TypedContent {
    override val screenType: ScreenId get() = ScreenId.MISSING_COUNTRY_SELECTOR
}
