package saving

/** Whether a save is under way. */
class SaveProgress(val isSaving: Boolean)
