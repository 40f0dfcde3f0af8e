package app.householdstate

/** State of the member details screen: [latest] is the last result loaded (a HouseholdMemberDetails once loaded). */
data class HouseholdMemberDetailsState(val latest: Any? = null)
