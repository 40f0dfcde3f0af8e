package app.feedback6

/**
 * The kinds of user feedback card the care feed shows, one for each feed item type
 * "CareUserFeedback<name>": whether the scheduler was used or not, and the program assistant's
 * input and suggestion input.
 */
enum class CareUserFeedbackType {
    SchedulerUsed,
    SchedulerNotUsed,
    ProgramAssistantInput,
    ProgramAssistantSuggestionInput,
}
