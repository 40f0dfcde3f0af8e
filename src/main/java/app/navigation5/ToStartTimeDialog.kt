package app.navigation5

/** Opens the start time dialog of the editor. */
object ToStartTimeDialog : AccountAlertState() {
    override val screenName: String
        get() = "ToStartTimeDialog"
}
