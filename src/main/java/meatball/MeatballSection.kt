package meatball

/** The groups of the appliance's meatball menu; a group's id is its section's name. */
enum class MeatballSection {
    CARE,
    APPLIANCE_INFORMATION,
}
