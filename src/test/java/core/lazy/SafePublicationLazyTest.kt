/*
 * Checks SafePublicationLazy. The value is computed on first read and reused, and threads that
 * race to compute it all end up with one published instance.
 */
package core.lazy

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A lazy value that several threads may compute at once: the first result stored is the one every
 * caller gets, and the initializer is dropped once it is published.
 */
class SafePublicationLazyTest {

    /**
     * Builds an instance by setting its fields directly: the value slot starts as the
     * uninitialized marker and the initializer is the given function.
     */
    private fun lazyOf(init: () -> Any?) = SafePublicationLazy().apply {
        d = UninitializedMarker.UNINITIALIZED
        initializer = init
    }

    @Test
    fun theValueIsComputedOnDemandAndKept() {
        var runs = 0
        val lazy = lazyOf { runs++; "ready" }
        assertFalse(lazy.isInitialized)
        // Before the first read, toString gives a fixed message instead of the value.
        assertEquals("Lazy value not initialized yet.", lazy.toString())
        assertEquals("ready", lazy.value)
        assertEquals("ready", lazy.value)
        // Two reads ran the initializer once.
        assertEquals(1, runs)
        assertTrue(lazy.isInitialized)
        // The initializer is dropped once the value is published.
        assertNull(lazy.initializer)
        assertEquals("ready", lazy.toString())
    }

    @Test
    fun racingThreadsAllGetTheFirstPublishedValue() {
        val start = CountDownLatch(1)
        // Each initializer blocks on the latch, so all four threads can be inside it at the same
        // moment.
        val lazy = lazyOf { start.await(); Any() }
        val pool = Executors.newFixedThreadPool(4)
        val results = (1..4).map { pool.submit<Any?> { lazy.value } }
        // Releases every waiting initializer at once, so they race to publish.
        start.countDown()
        // Each result is awaited for at most 5 s, so a hang fails the test instead of blocking it.
        val values = results.map { it.get(5, TimeUnit.SECONDS) }
        pool.shutdown()
        // Distinctness is by identity, so a single value means every thread got the same instance.
        assertEquals(1, values.distinctBy { System.identityHashCode(it) }.size)
        assertTrue(values.first() === lazy.value)
    }
}
