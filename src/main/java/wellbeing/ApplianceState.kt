package wellbeing

/**
 * The state a wellbeing appliance reports (ApplianceValueItem.state); [Unknown] until the
 * appliance reports one.
 */
enum class ApplianceState {
    Unknown,
}
