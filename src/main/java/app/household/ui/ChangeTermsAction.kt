package app.household.ui

import app.country.Country

/** Shows the terms of [country], which the account must accept before its country changes to it. */
class ChangeTermsAction(@JvmField val country: Country) : HouseholdNavigation()
