// Stands in for the '_dd' block of a telemetry debug event of the Datadog SDK, which the SDK keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package app.payment

/** The '_dd' block of a telemetry debug event (format version 2); [mask]: default arguments. */
class LinkedHashMapCreator(val mask: Int) {
    val formatVersion: Long = 2L
}

/** The '_dd' block of a telemetry configuration event (format version 2); [mask]: default arguments. */
class PropertiesMapCreator(val mask: Int) {
    val formatVersion: Long = 2L
}
