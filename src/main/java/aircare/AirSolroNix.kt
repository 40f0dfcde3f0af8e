package aircare

/** An air care appliance: its dust and air filters and its mode state. */
interface AirSolroNix {
    val dustFilter: AirFilterReading
    val airFilter: AirFilterReading?
    val modeState: ModeState
}

/** A filter reading: its state and the life it has left. */
interface AirFilterReading {
    val state: Any?
    val remainingLife: Any?
}

/** The modes an appliance is in. */
interface ModeState {
    fun values(): List<Any?>
}
