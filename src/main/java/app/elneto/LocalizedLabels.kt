package app.elneto

/**
 * Text pieces shown with a setting.
 */
interface LocalizedLabels {
    val topBarTitle: String

    val optionTitle: String

    val cardTitle: String

    val optionDescription: String

    val disabledDescription: String
}
