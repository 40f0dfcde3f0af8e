package ota

/** The choices of a software update prompt. */
enum class OtaOptionType {
    START_UPDATE,
    LATER,
}

/** A choice of the prompt: its [type] and its button's [label]. */
data class OtaOption(val type: OtaOptionType, val label: String)

/** A software update prompt with its [options] (null: no buttons). */
data class OtaPrompt(val options: List<OtaOption>?)
