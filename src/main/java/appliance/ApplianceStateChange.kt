package appliance

/**
 * Two switch values of an appliance control and what to call when the user changes them, as
 * datepicker's closeGroupApplianceStateChange hands them on when it closes its compose group.
 */
class ApplianceStateChange(
    val first: Boolean,
    val second: Boolean,
    val onChange: (Boolean) -> Unit,
)
