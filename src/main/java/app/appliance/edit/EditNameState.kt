package app.appliance.edit

/** The appliance name editor's state: whether the new name is being saved. */
data class EditNameState(val isSaving: Boolean)
