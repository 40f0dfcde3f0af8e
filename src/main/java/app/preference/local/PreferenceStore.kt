/*
 * Holds the Storage it is built with as a public value and declares nothing else.
 */
package app.preference.local

import app.platform.Storage

class PreferenceStore(
    val storage: Storage,
)
