package appliance.config

import app.api.TextKey
import app.connectivity2.LabelResolver
import app.events.HealthStateBus

/**
 * What a care appliance model reads its texts and app events through: the string resources, the
 * text of a key, and the app's event bus.
 */
interface ApplianceConfig {
    fun getStringResources(): LabelResolver

    /** The text of [key]; null for a null key. */
    fun resolveLabel(key: TextKey?): String?

    fun getAppEventBus(): HealthStateBus
}
