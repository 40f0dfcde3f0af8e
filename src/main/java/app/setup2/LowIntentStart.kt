/*
 * Setup step wrapping one IntentData value, shaped like MagicStart and MidIntentStart.
 */
package app.setup2

import app.analytics3.IntentData

data class LowIntentStart(val data: IntentData): SetupStep()
