package app.selection

/** The answer picked for each question, under the name the assistant's state reads them by. */
val SelectedParameters.selections: Map<ApplianceOption, ApplianceRequest> get() = parameters
