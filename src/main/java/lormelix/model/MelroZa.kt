package lormelix.model

/**
 * The status a learning machine suggestion is given when the user acts on it: opened, accepted,
 * executed or rejected (see app.learning.suggestion.LearningSuggestionActionHandler).
 */
enum class MelroZa {
    OPENED,
    ACCEPTED,
    EXECUTED,
    REJECTED,
}
