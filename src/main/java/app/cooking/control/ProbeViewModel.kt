/*
 * A view model that only exposes its three constructor dependencies, adding no state or behaviour.
 */
package app.cooking.control

import androidx.lifecycle.ViewModel
import app.connectivity2.FeatureToggleManager
import app.connectivity2.ScheduledWorkHolder
import app.viewmodel2.FlowViewModel

class ProbeViewModel(
    val featureToggleManager: FeatureToggleManager,
    val scheduledWorkHolder: ScheduledWorkHolder,
    val flowViewModel: FlowViewModel,
) : ViewModel()
