package survey

/**
 * The care feedback survey's options, one for each kind of feedback card (app.feedback6.CareUserFeedbackType,
 * paired by name: CYCLE.md ruling 2).
 */
enum class SurveyOption {
    SchedulerUsed,
    SchedulerNotUsed,
    ProgramAssistantInput,
    ProgramAssistantSuggestionInput,
}
