package app.onboarding

/** The primary and secondary button of a screen; a button that is null is not shown. */
data class ScreenButtonsState(
    val primary: Button? = null,
    val secondary: Button? = null,
) {
    /**
     * One button: [backendKey] is its text as the backend names it, [disabled] greys it out,
     * [loading] shows it as submitting, [accessibilityContentDescription] is read out instead of
     * the text (and tags it for tests) when given.
     */
    data class Button(
        val backendKey: String,
        val disabled: Boolean = false,
        val loading: Boolean = false,
        val accessibilityContentDescription: String? = null,
    )
}
