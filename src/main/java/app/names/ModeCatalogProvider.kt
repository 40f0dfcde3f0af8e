package app.names

import app.api.Keys
import app.api.TextKey

/** The catalogue of modes of the appliance model [modelKey]. */
class ModeCatalogProvider(val modelKey: String) {
    fun catalog(): ModeCatalog = ModeCatalog(modelKey)
}

/**
 * The modes of one appliance model. No file gives the catalogue's texts, so a mode's title key is
 * its title as spelled (placeholder).
 */
class ModeCatalog(val modelKey: String) {
    fun titleKey(title: String): TextKey = Keys.keyOf(title)
}
