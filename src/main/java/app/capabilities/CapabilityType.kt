package app.capabilities

/**
 * The kinds of component in an appliance's capabilities document, by the "type" each entry gives.
 * Switch is "boolean", as the document's switch entries give it; the others take their own names
 * (placeholders: no file gives their wire values).
 */
enum class CapabilityType(val value: String) {
    Switch("boolean"),
    OptionSelector("OptionSelector"),
    IntValue("IntValue"),
    StepInteger("StepInteger"),
    Array("Array"),
    Complex("Complex"),
    Temperature("Temperature"),
    Alert("Alert"),
    TargetHumidity("TargetHumidity"),
}
