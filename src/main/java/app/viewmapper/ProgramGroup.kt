package app.viewmapper

/**
 * One group of an appliance's option screen, as the view mappers build it: the option items shown
 * together, the [ApplianceSection] they belong to (the screens order and place groups by it), an
 * optional header ([title], [description]) and, for the program picker, the items that go with the
 * program's own ([relatedItems]). A group without items shows nothing.
 */
data class ProgramGroup(
    val title: String? = null,
    val items: List<Any?>,
    val description: String? = null,
    val category: ApplianceSection? = null,
    val relatedItems: List<Any?>? = null,
)
