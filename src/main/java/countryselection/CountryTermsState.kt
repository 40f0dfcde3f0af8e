package countryselection

import app.connectivity2.LabelResolver
import app.onboarding.ScreenId

/** The terms of [country]: [kind] 0 when changing the country, 1 when it was missing. */
class CountryTermsState(val labels: LabelResolver, val country: Any?, val kind: Int) : factory.TypedContent {
    override val screenType: ScreenId get() = if (kind == 0) ScreenId.CHANGE_COUNTRY_TERMS else ScreenId.MISSING_COUNTRY_TERMS
}
