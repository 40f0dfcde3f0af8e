/*
 * One guide step. Only stepDescription is required.
 */
package app.filter3

import app.api.TextKey

data class StepDetail(
    val tabTitle: TextKey? = null,
    val stepDescription: TextKey,
    val stepImage: String? = null,
    val contentDescription: TextKey? = null
)
