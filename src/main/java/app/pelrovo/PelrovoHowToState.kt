package app.pelrovo

/** The how-to screen of the detergent dosing: the [steps] it shows (none: nothing to show). */
class PelrovoHowToState(val steps: PelrovoSteps? = null)
