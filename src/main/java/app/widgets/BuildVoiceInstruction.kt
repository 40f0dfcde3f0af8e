package app.widgets

import app.api.TextKey
import app.navigation12.VoiceProviderInstruction
import language.LanguageService

/**
 * The voice instructions of one kind of appliance under [title]: each command of [commands] and
 * [moreCommands] as a line that starts with the assistant's trigger phrase ([voiceAssistant]), then
 * the commands of [valueCommands], each with the value it names filled in.
 */
fun buildVoiceInstruction(
    title: String,
    commands: List<TextKey>,
    moreCommands: List<TextKey>,
    valueCommands: Map<TextKey, String>,
    languageService: LanguageService,
    voiceAssistant: String,
): VoiceProviderInstruction {
    val lines = (commands + moreCommands).map { "$voiceAssistant ${languageService.getString(it)}" } +
        valueCommands.map { (key, value) -> "$voiceAssistant ${languageService.getString(key, value)}" }
    return VoiceProviderInstruction(title, lines)
}
