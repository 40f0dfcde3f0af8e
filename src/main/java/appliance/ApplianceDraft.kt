package appliance

/**
 * The name being edited for an appliance's map: the [name] typed so far (null: none yet) and
 * whether it renames an existing map ([isRename]) or saves a new one.
 */
data class ApplianceDraft(
    @JvmField val name: String?,
    @JvmField val isRename: Boolean,
)
