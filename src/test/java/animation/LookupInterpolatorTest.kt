package animation

import org.junit.Assert.assertEquals
import org.junit.Test

/** A curve given as equally spaced samples: read between the two samples around the input, clamped to 0..1. */
class LookupInterpolatorTest {

    private val curve = object : LookupInterpolator(floatArrayOf(0f, 0.2f, 1f)) {}

    @Test
    fun readsBetweenTheNeighbouringSamples() {
        assertEquals(0.1f, curve.getInterpolation(0.25f), 1e-6f)
        assertEquals(0.2f, curve.getInterpolation(0.5f), 1e-6f)
        assertEquals(0.6f, curve.getInterpolation(0.75f), 1e-6f)
    }

    @Test
    fun clampsOutsideZeroToOne() {
        assertEquals(0f, curve.getInterpolation(-0.5f), 0f)
        assertEquals(1f, curve.getInterpolation(1f), 0f)
        assertEquals(1f, curve.getInterpolation(3f), 0f)
    }
}
