/*
 * Serializable end point given as weekdays, a time string and optional EndProperties settings.
 */
package app.meltezo

import kotlinx.serialization.Serializable

@Serializable
data class End(
    var weekDays: List<String>? = null,
    var time: String? = null,
    val properties: EndProperties? = null
) {
    companion object
}
