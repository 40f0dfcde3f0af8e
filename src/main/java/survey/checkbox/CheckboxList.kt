package survey.checkbox

/**
 * The lines listed under a heading, one text each (a voice assistant's example commands under
 * its product's name: see app.navigation12.VoiceProviderInstruction).
 */
typealias CheckboxList = List<String>
