package app.strings

/** The texts of the household screens, read by key as [Strings] reads them. */
object HouseholdStrings {
    fun manageHouseholdText(): String = Strings.getString(Strings.key("manageHouseholdText"))
}

/** The household screens' texts ([HouseholdStrings]). */
val Strings.household: HouseholdStrings get() = HouseholdStrings
