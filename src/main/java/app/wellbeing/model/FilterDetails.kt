package app.wellbeing.model

import app.api.TextKey

/** A filter entry shown with its details: its [caption] and the key of its title. */
data class FilterDetails(val caption: String, private val title: TextKey) {
    fun titleKey(): TextKey = title
}
