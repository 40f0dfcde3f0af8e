package app.setup

import app.api.TextKey

/**
 * A setup screen that asks the user to act on the appliance (allow an update, wait while it
 * reconnects): a header, a body, a primary and an optional secondary button.
 */
abstract class ApplianceRemoval : ApplianceSetupScreen() {
    open val headerTextKey: TextKey? get() = null
    open val bodyTextKey: TextKey? get() = null
    open val buttonTextKey: TextKey? get() = null
    open val secondaryButtonTextKey: TextKey? get() = null
    open val isScreenLoading: Boolean get() = false

    /** Whether the screen may be swiped away. */
    open fun isSwipeDismissible(): Boolean = false
}
