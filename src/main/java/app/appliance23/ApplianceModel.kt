package app.appliance23

/**
 * Only the image token may be null; the translation is always present.
 */
data class ApplianceModel(
    val type: ApplianceModel2,
    val translation: String,
    val sanityImageToken: String?
)

{
    /** The appliance category of this model: the category of the same name as its type, else OTHER. */
    val category: app.appliance.model2.ApplianceCategory
        get() = app.appliance.model2.ApplianceCategory.entries.firstOrNull { it.name == type.name }
            ?: app.appliance.model2.ApplianceCategory.OTHER

    /** The model's id: its type's name. */
    val modelId: String get() = type.name

    companion object {
        /** The model of [category]: the type of the same name, else OTHER, named after the category. */
        fun fromCategory(category: app.appliance.model2.ApplianceCategory): ApplianceModel =
            ApplianceModel(ApplianceModel2.entries.firstOrNull { it.name == category.name } ?: ApplianceModel2.OTHER, category.name, null)
    }
}
