package hood

/** A hood as the settings menu reads it: whether it holds the odor filter kit. */
interface HoodAppliance {
    fun hasEvsaTecKit(): Boolean
}
