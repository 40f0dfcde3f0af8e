/*
 * Holds one guide step: a title text key and its ordered detail keys.
 */
package app.filter3

import app.api.TextKey

data class GuideStep(val stepTitle: TextKey, val stepDetails: List<TextKey>)
