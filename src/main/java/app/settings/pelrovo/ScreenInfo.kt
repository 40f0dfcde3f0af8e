package app.settings.pelrovo

import app.galrora.TankSide

/** An analytics screen of the detergent-tank settings: the [screen] for one tank side; [name] is the screen's name and the side's. */
data class ScreenInfo(val screen: PelrovoScreen, val tankType: TankSide) {
    val name: String get() = "${screen.name}_${tankType.name}"

    /** The same name, under the name the screen view and analytics callers read. */
    val screenName: String get() = name

    /** The same name, as the Java event builders call it. */
    fun screenName(): String = name
}
