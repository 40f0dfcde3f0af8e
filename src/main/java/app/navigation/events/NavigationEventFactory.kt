package app.navigation.events

import appliance.oven.CookMode

// Variant 0 navigates back to the oven's expanded view; any other variant opens the probe protein types screen.
class NavigationEventFactory(private val stateFlow: StateFlow, private val eventType: Int) : () -> Unit {
    override fun invoke() {
        when (eventType) {
            0 -> {
                val current = stateFlow.navigateToEvent()
                val destination = "appliance_card_expanded/ovenExpandedViewRoute/${stateFlow.applianceId}"
                // Setting needsProcessing to true marks the copied event as new; other fields of
                // the current event are kept.
                stateFlow.navigateToState.value = current.copy(needsProcessing = true, destination = destination, isBackToExpandedView = true)
            }
            else -> {
                // The cavity id is mapped to a CookMode, and its string form becomes the last
                // segment of the route.
                val cavity = CookMode.from(stateFlow.cavityId)
                val current = stateFlow.goBackToProteinEvent()
                val applianceId = stateFlow.applianceId
                val route = "assistedFoodProbeProteinTypesViewRoute/$applianceId/$cavity"
                // The expanded view route is sent alongside the protein route so the flow can
                // return to the same appliance.
                val backStack = "appliance_card_expanded/ovenExpandedViewRoute/$applianceId"
                stateFlow.goBackToProteinState.value = current.copy(needsProcessing = true, destination = route, expandedViewDestination = backStack)
            }
        }
    }
}
