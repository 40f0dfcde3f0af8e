package app.household.ui

import app.country.Country

/** Asks for the country list to change the account's country; [selection] is the country chosen now (null: none). */
class ChangeCountryAction(@JvmField val selection: Country?) : HouseholdNavigation()
