package app.appliance.model

/** The category of an appliance's product info; None where the product info names none (the only one it gives). */
enum class ApplianceCategory {
    None,
}

