package cleaning

import androidx.lifecycle.ViewModel
import app.appliance.model.ApplianceType
import wellbeing.ComponentVisibility

/**
 * The view model of a robot's cleaning history: the robot's [applianceType] and how its features
 * show ([features], by feature name).
 */
class HistoryViewModel(
    val applianceType: ApplianceType,
    val features: Map<String, ComponentVisibility> = emptyMap(),
) : ViewModel()
