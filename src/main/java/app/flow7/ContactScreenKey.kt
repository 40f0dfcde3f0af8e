package app.flow7

import app.api.TextKey
import app.setup.ApplianceState

/** The key of a setup screen's button, as handleContactAction matches it: the primary button's text key. */
internal fun ApplianceState.key(): TextKey? = buttonTextKey
