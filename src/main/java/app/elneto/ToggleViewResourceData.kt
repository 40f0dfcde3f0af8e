package app.elneto

/**
 * The texts of a toggle screen as the washer-dryer resources name them: the top bar title
 * ([first]), the option's title ([second]), the card's title ([name]), the option's [description]
 * and the note shown while it cannot be changed ([footnote]).
 */
data class ToggleViewResourceData(
    val first: String,
    val second: String,
    val name: String,
    val description: String,
    val footnote: String,
) : LocalizedLabels {
    override val topBarTitle: String get() = first
    override val optionTitle: String get() = second
    override val cardTitle: String get() = name
    override val optionDescription: String get() = description
    override val disabledDescription: String get() = footnote
}
