package filter

import app.api.Keys
import app.api.TextKey

/**
 * The status of a hob's extractor filter as its screen shows it; [text] is the key of its label,
 * the constant's name.
 */
enum class ConnectivityState {
    UNKNOWN;

    val text: TextKey get() = Keys.keyOf(name)
}
