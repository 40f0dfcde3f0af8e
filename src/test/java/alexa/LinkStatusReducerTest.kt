package alexa

import org.junit.Assert.assertEquals
import org.junit.Test

/** The store's Alexa link slice: a link call under way is pending until it ends; the link and the unlink set the status. */
class LinkStatusReducerTest {

    @Test
    fun aLinkIsPendingUntilItEnds() {
        val started = LinkStatusReducer.reduce(LinkStatus(), LinkingStarted)
        assertEquals(LinkingStarted, started.pending)
        assertEquals(LinkStatus(isLinked = true), LinkStatusReducer.reduce(started, LinkingCompleted.instance))
        assertEquals(LinkStatus(), LinkStatusReducer.reduce(started, LinkingFailed.instance))
    }

    @Test
    fun onlyADoneUnlinkDropsTheLink() {
        val linked = LinkStatus(isLinked = true, skillId = "skill")
        assertEquals(linked, LinkStatusReducer.reduce(linked, UnlinkingDone(false)))
        assertEquals(linked.copy(isLinked = false), LinkStatusReducer.reduce(linked, UnlinkingDone(true)))
    }
}
