/*
 * Pairs a guide step's title text key with its list of details.
 */
package app.cache

import app.api.TextKey

internal data class FilterGuideStep(val stepTitle: TextKey, val stepDetails: List<Any?>)
