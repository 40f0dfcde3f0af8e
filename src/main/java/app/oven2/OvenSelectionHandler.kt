/*
 * Handles a cavity selection by first recording a badge presentation on the expanded view model
 * and then having the controls view model launch a route lambda built for the chosen position,
 * with the controls view model as its scope and a null last argument.
 */
package app.oven2

import app.appliance21.WelveViaRouteLambda
import app.appliance21.CavityControlsViewModel
import app.dispatch4.SemanticsLambda
import appliance.oven.CavityPosition

class OvenSelectionHandler(
    private val viewModel: OvenExpandedViewModel,
    private val scope: CavityControlsViewModel,
    private val kind: Int,
) : Function1<CavityPosition, Unit> {

    // Both kinds do the same work and differ only in the id handed to the route lambda.
    override fun invoke(position: CavityPosition) {
        // Only kind 0 selects id 12; every other value, not just 1, falls into the else branch.
        when (kind) {
            0 -> {
                viewModel.recordBadgePresentation()
                scope.launchAction(
                    WelveViaRouteLambda(
                        scope,
                        SemanticsLambda(12),
                        position,
                        null,
                    ),
                )
            }
            else -> {
                viewModel.recordBadgePresentation()
                scope.launchAction(
                    WelveViaRouteLambda(
                        scope,
                        SemanticsLambda(11),
                        position,
                        null,
                    ),
                )
            }
        }
    }
}
