package devices

/** A device that reports a state with a label. */
interface StatefulDevice {
    val state: LabelledState
}

/** A state known by its label. */
interface LabelledState {
    fun label(): String
}
