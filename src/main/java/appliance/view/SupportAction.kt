package appliance.view

/** What the care screen's support menu offers: contact support, or the interstitial's steps or tips. */
enum class SupportAction {
    CONTACT_US,
    INTERSTITIAL_STEPS,
    INTERSTITIAL_TIPS,
}
