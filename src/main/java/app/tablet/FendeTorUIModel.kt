package app.tablet

/**
 * Both fields are nullable, so a counter can have no value and no input text yet.
 */
data class FendeTorUIModel(
    val fendeTorValue: Int?,
    val fendeTorInputValue: String?
)
