package care.personalization

/**
 * The state of renaming a care program (the shape the program's save button
 * reads): the [name] being edited, the [originalName], whether the name is invalid, and whether
 * it is being saved.
 */
data class CareProgramPersonalizationState2(
    val name: String = "",
    val originalName: String = "",
    val isNameInvalid: Boolean = false,
    val isSaving: Boolean = false,
)
