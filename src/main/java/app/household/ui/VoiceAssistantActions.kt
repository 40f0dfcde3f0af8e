package app.household.ui

// Actions of the household screens (its voice assistants, and the reset of its flow), sent through
// the screen's events.

/** Opens the voice assistant the user picked (it is enabled). */
object OpenVoiceAssistantAction : HouseholdAction() {
    override fun toString(): String = "OpenVoiceAssistantAction"
}

/** Shows (or hides) the dialog of a voice assistant that is not enabled yet. */
data class ShowVoiceAssistantDialog(val isVisible: Boolean) : HouseholdAction()

/** Starts linking the user's Alexa account (it is not linked yet). */
object LinkAlexaAction : HouseholdAction() {
    override fun toString(): String = "LinkAlexaAction"
}

/** The user's Alexa account is linked already: shows it as linked. */
object AlexaLinkedAction : HouseholdAction() {
    override fun toString(): String = "AlexaLinkedAction"
}

/** Sets the text the voice assistant screen shows. */
data class SetVoiceTextAction(val text: String) : HouseholdAction()

/** Starts the flow over: its first screen again, with an empty back stack. */
object ResetAction : HouseholdAction() {
    override fun toString(): String = "ResetAction"
}
