package app.householdmodel

/** What the household screens send to their store when the user acts on a member or a request. */
sealed interface HouseholdEvent {
    data class RemoveMember(val member: Any?) : HouseholdEvent
    data class ShowJoinRequest(val request: Any?) : HouseholdEvent
    data class ShowMemberDetails(val member: Any?) : HouseholdEvent
    data object AddMember : HouseholdEvent
}
