/*
 * Feed section with an icon, optional leading text, and trailing text in two forms.
 */
package app.feed7

import caldatia.Icon

data class Header(
    val icon: Icon,
    val leadingText: String?,
    val trailingText: String,
    val trailingReadableText: String,
): FeedSection()
