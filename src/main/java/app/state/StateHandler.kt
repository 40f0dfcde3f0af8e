/*
 * Bundles seven read-only dependencies, from the state repository to the detail repository, into a
 * single Handler; the class declares no methods of its own, so whatever uses it works through
 * these properties.
 */
package app.state

import app.connectivity2.AppContext
import app.connectivity2.EventTracker
import app.connectivity2.FeatureToggleManager
import app.detail.DetailRepository
import app.handler.Handler
import app.request.RequestExecutor
import app.state.data.StateRepository
import localization.Localizer

class StateHandler(
    val stateRepository: StateRepository,
    val requestExecutor: RequestExecutor,
    val eventTracker: EventTracker,
    val localizer: Localizer,
    val featureToggleManager: FeatureToggleManager,
    val appContext: AppContext,
    val detailRepository: DetailRepository,
) : Handler
