package app.settings2

import app.aircare.GalriRixMode

/** The case numbers (1 to 8) of [GalriRixMode]'s entries in ContentLambda's animation switch. */
object SwingModeSwitchMap {
    @JvmField
    val galriRixMode: IntArray = IntArray(GalriRixMode.entries.size) { it + 1 }
}
