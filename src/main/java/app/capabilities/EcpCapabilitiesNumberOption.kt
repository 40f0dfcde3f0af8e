package app.capabilities

/** A number option of the capabilities: its [value] (null when the capability gives none). */
class EcpCapabilitiesNumberOption(val value: Int? = null) {
    /** The value as an Int (null when not given). */
    fun intValue(): Int? = value
}
