/*
 * A guide step's text key plus optional number; the one-argument constructor leaves it null.
 */
package app.renlerix

import app.api.TextKey

data class GuideDetail(
	val stepNumber: Int?,
	val stepText: TextKey
) {
	constructor(
		stepText: TextKey
	) : this(null, stepText)
}
