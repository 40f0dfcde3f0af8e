package app.setup2

/** Outcome: the setup's content sync for the category screens is done. */
data object ApplianceSyncDone : SetupAction()

/** Asks for the connecting animation (the lottie of the "Connecting_right" name). */
data object LoadConnectingAnimation : SetupAction()

/** Asks to load the lottie animation at [url]. */
data class LoadLottieAnimation(val url: String) : SetupAction()

/**
 * The category's screen contents as the content call hands them over untyped: the entries that are
 * screen contents ([AlMainInfo]); null stays null.
 */
fun GetYellowScreenContentsDone(screenContents: List<*>?): GetYellowScreenContentsDone =
    GetYellowScreenContentsDone(screenContents?.filterIsInstance<AlMainInfo>())
