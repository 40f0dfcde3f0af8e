package profile

/** Edits the user's name and description. */
data class EditNameAction(val name: String, val description: String?)

/** The profile form: name and description. */
data class ProfileForm(val name: String, val description: String?)
