package app.pelrovo.ui2

import app.galrora.DetergentMode
import app.galrora.TankSide
import app.ui10.NavDestination

/** The dispenser screens the tank settings view model goes to, at their routes in app.ui11.CareNavigation. */
object PelrovoDestinations {
    /** The tank (compartment) screen of [tankType]. */
    data class TankSettings(val tankType: TankSide) : NavDestination() {
        override fun route(): String = "ToPelrovoCompartmentScreen/${tankType.name}"
    }

    /** The change-liquid screen of [tankType], which is set to [alreadyPaired] now. */
    data class ChangePelrovoSettings(val tankType: TankSide, val alreadyPaired: DetergentMode) : NavDestination() {
        override fun route(): String = "ToPelrovoChangeLiquidScreen/${tankType.name}"
    }
}
