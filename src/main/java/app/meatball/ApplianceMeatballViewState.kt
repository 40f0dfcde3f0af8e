/*
 * Screen state for an appliance's meatball menu: the appliance, its name and its menu groups.
 */
package app.meatball

import app.appliance.model.Appliance
import state.ViewState
import meatball.MeatballGroup

internal data class ApplianceMeatballViewState(
    val appliance: Appliance?,
    val applianceName: String?,
    val meatballGroups: List<MeatballGroup>
) : ViewState
