package appliance.oven

import app.api.TextKey

/**
 * Wraps a single text key for the unit.
 */
data class UnitSingular(val unit: TextKey) : AppLifecycle
