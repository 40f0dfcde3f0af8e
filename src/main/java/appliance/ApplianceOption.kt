package appliance

/**
 * One option component of an appliance as the appliance reports it: its current [value] (the
 * wire value, e.g. a detergent mode or a tank command), whether the user may change it now
 * ([isEnabled]), the values the appliance accepts from a remote ([remoteCodes]), and a copy of the
 * component holding another value ([withValue]), as the pelrovo tank components read it.
 */
interface ApplianceOption {
    val value: String?

    fun isEnabled(): Boolean

    fun remoteCodes(): List<String>

    fun withValue(value: String?): ApplianceOption
}
