package app.navigation12

/**
 * The voice assistants the app can be linked to, each with its own help texts and commands.
 */
enum class VoiceProvider {
    Google,
    Alexa,
}
