/*
 * FeedMappingFunction behaves according to its integer kind. Kind 0 applies a (feed, items) pair
 * to a FeedV2ViewState, while kinds 1 and 2 measure a drag from a start offset along a single
 * axis.
 */
package app.feed8

import androidx.compose.ui.geometry.Offset
import app.feed7.FeedV2
import org.junit.Assert.assertEquals
import org.junit.Test

/** The feed screen's state update and the drag distances it measures along one axis. */
class FeedMappingFunctionTest {

    @Test
    fun aLoadedFeedReplacesFeedAndItemsAndEndsProgress() {
        val loaded = FeedV2(isLoading = false)
        val items = listOf<Any?>("a", "b")
        val before = FeedV2ViewState(true, FeedV2(isLoading = true), emptyList())
        assertEquals(FeedV2ViewState(false, loaded, items), FeedMappingFunction(0, loaded to items)(before))
    }

    @Test
    fun distancesAreMeasuredOnOneAxisWithTheOtherMarked() {
        val start = Offset(10f, 10f)
        // Start (10,10) and point (3,4): kind 1 gives y = 10 − 4 = 6 with x set to −1, and kind 2
        // gives x = 10 − 3 = 7 with y set to −1.
        assertEquals(Offset(-1f, 6f), FeedMappingFunction(1, start to Unit)(Offset(3f, 4f)))
        assertEquals(Offset(7f, -1f), FeedMappingFunction(2, start to Unit)(Offset(3f, 4f)))
    }
}
