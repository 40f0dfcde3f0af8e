/*
 * Holds a badge's style and text together as one immutable value.
 */
package app.ui7

import app.transition.BadgeStyle

data class BadgePageState(
	val badgeStyle: BadgeStyle,
	val badgeText: String,
)
