package app.household.ui

import app.country.Country

/** Asks the user to confirm the account's country; [country] is the one proposed (null: none found). */
class ChangeCountryRequestAction(@JvmField val country: Country?) : HouseholdNavigation()
