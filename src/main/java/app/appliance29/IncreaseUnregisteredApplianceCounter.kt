/*
 * Item action carrying an appliance id and declaring no members.
 */
package app.appliance29

data class IncreaseUnregisteredApplianceCounter(val applianceId: String) : ItemAction(), app.connectivity.ButtonVariant {

}
