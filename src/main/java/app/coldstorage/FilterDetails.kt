package app.coldstorage

import app.api.TextKey

/**
 * What a fridge filter is, as its card shows it: a title, a description and the name of its
 * image (the image of the first step of changing it).
 */
data class FilterDetails(
    val title: TextKey,
    val description: TextKey,
    val image: String,
)
