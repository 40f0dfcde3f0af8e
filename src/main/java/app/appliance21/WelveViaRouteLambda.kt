package app.appliance21

import appliance.oven.CavityPosition
import appliance.oven.OvenFamily
import appliance.oven.OvenFamilyResolver

/**
 * Resolves the assisted-cooking route for one cavity and publishes it through the view model's
 * routeState; it is passed to launchAction as the action.
 */
class WelveViaRouteLambda(
    private val viewModel: CavityControlsViewModel,
    private val routeResolver: (OvenFamily) -> String,
    private val cavityPosition: CavityPosition
) : suspend (String) -> Unit {

    /**
     * The form app.oven2.OvenSelectionHandler builds: its route resolver is a merged lambda
     * (app.dispatch4.SemanticsLambda kind 11 or 12) that gives the route for the oven family; the
     * fourth argument is unused.
     */
    constructor(
        viewModel: CavityControlsViewModel,
        routeResolver: (Any?) -> Any?,
        cavityPosition: CavityPosition,
        @Suppress("UNUSED_PARAMETER") unused: Any?,
    ) : this(viewModel, { family: OvenFamily -> routeResolver(family) as String }, cavityPosition)

    override suspend operator fun invoke(applianceId: String) {
        // When assisted cooking is unavailable nothing is published, so routeState keeps its
        // previous value.
        if (!viewModel.welveViaRepository.isAvailable()) return
        val originalName = viewModel.programRepository.getApplianceName(applianceId)
        val family = OvenFamilyResolver.resolve(originalName)
        val baseRoute = routeResolver(family)
        val cavityName = cavityPosition.name
        // The intro screen is only offered for the categories route or for LUX ovens
        val isDirectRoute = baseRoute == "welveViaCategoriesViewRoute" ||
            family == OvenFamily.LUX
        // Order matters: an unavailable appliance wins over the intro, and the intro wins over the
        // base route.
        val route = when {
            !viewModel.applianceRepository.checkAvailability(applianceId) ->
                "welveViaNotAvailableViewRoute/$applianceId/$cavityName"
            // The intro check runs only for direct routes, so isIntroDue is never queried
            // otherwise.
            isDirectRoute && viewModel.applianceRepository.isIntroDue() ->
                "welveViaIntoViewRoute/$applianceId/$cavityName/EXPANDED_VIEW"
            else -> "$baseRoute/$applianceId/$cavityName/EXPANDED_VIEW"
        }
        viewModel.routeState.value = route
    }
}
