/*
 * Setup step wrapping one IntentData value, shaped like LowIntentStart and MidIntentStart.
 */
package app.setup2

import app.analytics3.IntentData

data class MagicStart(
    val data: IntentData
) : SetupStep()
