/*
 * A feed action carrying a first-time flag and an appliance id that may be null.
 */
package app.taste

import app.feed3.FeedAction

data class IsTasteFirstTime(
    val isFirstTime: Boolean,
    val applianceId: String?
) : FeedAction() {

}
