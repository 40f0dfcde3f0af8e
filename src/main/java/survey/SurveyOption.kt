package survey

/**
 * The care feedback survey's options, one for each kind of feedback card (app.feedback6.CareUserFeedbackType,
 * paired by name).
 */
enum class SurveyOption {
    SchedulerUsed,
    SchedulerNotUsed,
    ProgramAssistantInput,
    ProgramAssistantSuggestionInput,
}
