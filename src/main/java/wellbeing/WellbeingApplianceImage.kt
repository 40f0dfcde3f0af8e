/*
 * Pairs an appliance image's ControlSource type with its data string.
 */
package wellbeing

data class WellbeingApplianceImage(val type: ControlSource, val data: String)
