package app.text

import app.api.Keys
import app.api.TextKey

/** Text keys of texts that can differ from one appliance model to another. */
object ApplianceTextKeys {

    /**
     * The key of the text [key] for the appliance model [modelId]. No file gives model-specific
     * texts, so every model reads the common text of [key] (placeholder, see the README).
     */
    @JvmStatic
    fun forAppliance(key: String, @Suppress("UNUSED_PARAMETER") modelId: String?): TextKey = Keys.keyOf(key)
}
