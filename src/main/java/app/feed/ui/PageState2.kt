package app.feed.ui

/**
 * The display switches of the buttons showcase page as its Kotlin screen (app.ui10.ButtonScreens)
 * names them: buttons drawn enabled, size labels shown, and which kinds of button are shown.
 */
data class PageState2(
    val showButtonsAsEnabled: Boolean,
    val showSizeLabels: Boolean,
    val showTextOnlyButtons: Boolean,
    val showImageOnlyButtons: Boolean,
    val showTextPlusImageButtons: Boolean,
    val showInProgressButtons: Boolean,
)
