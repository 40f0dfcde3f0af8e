package app.appliance.model2

/**
 * The setup category of an appliance of [type] (the type as the setup scan reports it): the entry
 * of that name, case aside, else OTHER (README placeholder: the type names its category).
 */
fun applianceCategoryOf(type: String): ApplianceCategory =
    ApplianceCategory.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: ApplianceCategory.OTHER
