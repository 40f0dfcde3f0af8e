package app.setup

import app.api.TextKey

/**
 * A setup screen made of the usual parts: a header, body texts, an image or animation, a primary
 * and an optional secondary button. Each screen overrides the parts it shows; the rest stay empty.
 */
abstract class ApplianceState : ApplianceSetupScreen(), ConnectScreen {
    open val headerText: String? get() = null
    open val headerTextKey: TextKey? get() = null

    /** Body paragraphs, given as texts or as text keys depending on the screen. */
    open val bodyTexts: List<Any?>? get() = null
    open val bodyTextKey: TextKey? get() = null
    open val bodyTextKeys: List<TextKey>? get() = null

    open val imageToken: String? get() = null
    open val imageUrl: String? get() = null
    open val imageAltTextKeyString: String? get() = null
    open val lottieImageUrl: String? get() = null
    open val lottieSanityToken: String? get() = null
    open val lottieImageJson: String? get() = null
    open val lottieAltTextKeyString: String? get() = null

    open val buttonTextKey: TextKey? get() = null
    open val secondaryButtonTextKey: TextKey? get() = null

    /** The error code shown on error screens, for support. */
    open val errorCode: String? get() = null

    open val isBackDisabled: Boolean get() = false
    open val isCloseDisabled: Boolean get() = false
    open val isDismissible: Boolean get() = false
    open val isCancelable: Boolean get() = false
    open val isScreenLoading: Boolean get() = false

    /** Whether closing this screen asks for confirmation; the function form reads it. */
    open val shouldShowCloseDialog: Boolean get() = false

    override fun shouldShowCloseDialog(): Boolean = shouldShowCloseDialog
}
