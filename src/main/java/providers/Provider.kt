package providers

/** The voice assistants, under the name the Alexa link steps give them (app.navigation12.VoiceProvider). */
typealias Provider = app.navigation12.VoiceProvider
