package app.settings.pelrovo

import app.galrora.TankSide

/** An analytics screen of the detergent-tank settings: the [screen] for one tank side; [name] is the screen's name and the side's. */
data class ScreenInfo(val screen: PelrovoScreen, val tankType: TankSide) {
    val name: String get() = "${screen.name}_${tankType.name}"
}
