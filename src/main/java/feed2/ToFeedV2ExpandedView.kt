/*
 * Navigation destination for one feed's expanded view. Every instance reports the same fixed route
 * name, while equality, hashing and printing depend solely on feedId.
 */
package feed2

import app.ui10.NavDestination

class ToFeedV2ExpandedView(
    val feedId: String,
) : NavDestination() {

    override fun getRouteName(): String {
        return "ToFeedV2ExpandedView"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToFeedV2ExpandedView) return false
        if (feedId != other.feedId) return false
        return true
    }

    /**
     * This stays consistent with equals, which compares only feedId.
     */
    override fun hashCode(): Int {
        return feedId.hashCode()
    }

    override fun toString(): String {
        return "ToFeedV2ExpandedView(feedId=$feedId)"
    }

}
