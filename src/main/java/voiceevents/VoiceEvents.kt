package voiceevents

/**
 * The voice assistants' analytics events. Names and keys no file gives are placeholders
 * (the entry's name as the code spells it).
 */
object VoiceEvents {
    /** A link of a voice assistant ended: which assistant ([providerKey]) and whether it succeeded ([successKey]). */
    @JvmField
    val accountLinking = VoiceEvent("accountLinking", "provider", "success", "voice")
}

class VoiceEvent(val eventName: String, val providerKey: String, val successKey: String, val category: String)
