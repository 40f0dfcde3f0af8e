/*
 * Pairs a title text key with a description text key.
 */
package app.appliance.config

import app.api.TextKey

data class TimeManagerResource(
    val title: TextKey,
    val description: TextKey
)
