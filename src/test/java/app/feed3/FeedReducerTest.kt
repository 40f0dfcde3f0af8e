/*
 * Builds FeedState values through one helper, passes them to reduce with a GetFeedItems or
 * FeedRetry action, and checks either that the same instance comes back or how the progress and
 * fetched flags change.
 */
package app.feed3

import app.feed12.FeedItemGroups
import oneapp.border.Brand2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The feed slice's reducer (the store's feedState): a load asked for while one runs changes nothing; a retry starts anew. */
class FeedReducerTest {

    /**
     * Only progress and fetched vary between calls; every other argument is positional and fixed:
     * empty groups, two nulls, brand AEG and four false flags.
     */
    private fun state(progress: Boolean, fetched: Boolean) = FeedState(
        progress, FeedItemGroups(emptyList(), emptyList()), null, null, Brand2.AEG, fetched, false, false, false, false,
    )

    @Test
    fun aLoadAskedForWhileOneRunsChangesNothing() {
        val loading = state(progress = true, fetched = true)
        // assertSame checks that reduce hands back this very object, not just an equal copy, when
        // a load is already running.
        assertSame(loading, reduce(loading, GetFeedItems(false, Brand2.AEG, false)))
        // With no load running, the same action starts one.
        assertTrue(reduce(state(progress = false, fetched = true), GetFeedItems(true, Brand2.AEG, false)).progress)
    }

    @Test
    fun aRetryLoadsAgainAndForgetsTheLastFetch() {
        val retried = reduce(state(progress = false, fetched = true), FeedRetry.instance)
        assertTrue(retried.progress)
        // The retry clears feedFetched, so the next fetch counts as a first one.
        assertFalse(retried.feedFetched)
    }
}
