package app.personalization

import program.ProgramId

/**
 * The appliance's program list for personalisation: every program with whether it is shown
 * ([items]: shown ones first, in the appliance's order), and the programs the user shows ([programsToShow]).
 */
data class GetProgramPersonalizationUseCaseResult(
    val items: List<ProgramPersonalizationItem>,
    val programsToShow: List<ProgramId>,
)
