package app.appliance.model

/** The families the app's appliances fall into, each with its own menu producer. */
enum class ApplianceGroup {
    CARE,
    WELLBEING,
    TASTE,
    OTHER,
}
