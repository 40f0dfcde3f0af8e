package meatball

import app.appliance.model.Appliance
import app.brightness.FilterKind2

/** The appliance's meatball menu: where it navigates and tracks, and its filter screens. */
interface MeatballMenuHandler {
    val navController: Any
    val onAction: Any
    val appliance: Any?
    val tracker: Any

    fun openFilter(kind: FilterKind2)

    fun openEvlaTor(appliance: Appliance?, kind: FilterKind2)
}
