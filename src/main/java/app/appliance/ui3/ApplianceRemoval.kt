package app.appliance.ui3

/** The actions of a settings sheet that the user confirms or leaves: save the change, or dismiss the sheet. */
interface ApplianceRemoval {
    fun save()
    fun dismiss()
}
