package app.actions

/** The taps of the list item samples (kinds 9 and 10): they capture nothing and do nothing. */
class SampleActions(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
