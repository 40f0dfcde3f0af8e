package app.meltezo

/**
 * The details of a task that belongs to a group (ECP tasks): its name, the group it belongs to
 * ([groupId], or only [parentId] on a child entry), its settings as a JSON string, whether it is
 * running ([active]) and whether the user may change it ([isReadOnly]; read-only tasks are not
 * listed).
 */
data class TaskDetail(
    var name: String? = null,
    val groupId: String? = null,
    val parentId: String? = null,
    val settings: String? = null,
    val active: Boolean? = null,
    val isReadOnly: Boolean? = null,
)
