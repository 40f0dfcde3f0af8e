package guides

/** Where a user is in a recipe's guide: whether a cooking session runs and whether the step shown is the last. */
data class LearnHowState(val isSessionActive: Boolean, val isLastStep: Boolean)
