/*
 * Setup step wrapping one IntentData value, shaped like LowIntentStart and MagicStart.
 */
package app.setup2

import app.analytics3.IntentData

data class MidIntentStart(
    val data: IntentData
): SetupStep()
