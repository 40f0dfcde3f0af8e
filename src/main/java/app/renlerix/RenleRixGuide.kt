/*
 * One guide tab with a title key, an optional image string and steps. The two-argument constructor
 * sets no image.
 */
package app.renlerix

import app.api.TextKey

data class RenleRixGuide(
	val tabTitle: TextKey,
	val guideImage: String?,
	val guideDetails: List<GuideDetail>
) {

	constructor(
		tabTitle: TextKey,
		guideDetails: List<GuideDetail>
	) : this(tabTitle, null, guideDetails)
}
