package app.selection

/** The answers picked so far in the dishwasher program assistant, one per question. */
data class SelectedParameters(val parameters: Map<ApplianceOption, ApplianceRequest>)
