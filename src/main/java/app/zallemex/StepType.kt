package app.zallemex

/** The step kinds of the suggested settings' food-probe step: the warning kinds under the name the screens give. */
typealias StepType = WarningType

/** The kind of the step, as the screens read it. */
val SuggestedSettingsCalleTecData.type: WarningType get() = warningType
