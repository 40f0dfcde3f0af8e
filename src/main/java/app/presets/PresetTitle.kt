package app.presets

/** A preset's title in two parts, read out joined ([prefix] then [suffix]). */
data class PresetTitle(
    val prefix: String = "",
    val suffix: String = "",
)
