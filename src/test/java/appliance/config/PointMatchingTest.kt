/*
 * Invokes PointProximityMatcher and PointTransform as functions on Compose Offsets.
 */
package appliance.config

import androidx.compose.ui.geometry.Offset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Map point helpers: a proximity check between the first points of two pairs (inclusive tolerance
 * box) and the offset/scale point transform.
 */
class PointMatchingTest {

    /**
     * The second point is fixed here, and the matcher ignores it, so only the first points of the
     * pairs are compared.
     */
    private fun pair(x: Float, y: Float) = Offset(x, y) to Offset(999f, 999f)

    @Test
    fun pointsMatchInsideTheToleranceBoxItsEdgesIncluded() {
        val within2 = PointProximityMatcher(2f)
        // dx 2 and dy 2 both equal the tolerance and still match.
        assertTrue(within2(pair(10f, 10f), pair(12f, 8f)))
        assertTrue(within2(pair(10f, 10f), Offset(11f, 9f) to Offset(-50f, -50f)))
        // dx 2.5 exceeds the tolerance of 2.
        assertFalse(within2(pair(10f, 10f), pair(12.5f, 10f)))
        // dy 3 exceeds the tolerance of 2.
        assertFalse(within2(pair(10f, 10f), pair(10f, 7f)))
    }

    @Test
    fun aNegativeToleranceMatchesNothingNotEvenTheSamePoint() {
        // Below zero, even a distance of 0 fails, while a tolerance of zero matches identical
        // points.
        assertFalse(PointProximityMatcher(-1f)(pair(5f, 5f), pair(5f, 5f)))
        assertTrue(PointProximityMatcher(0f)(pair(5f, 5f), pair(5f, 5f)))
    }

    @Test
    fun theTransformGivesTheDistancesToTheLineOfItsOffsetAndScale() {
        // x = |(3 - 0) / 1 - 2| = 1, y = |1 * 2 + 0 - 3| = 1
        assertEquals(Offset(1f, 1f), PointTransform(0f, 1f)(Offset(2f, 3f)))
        // x = |(4 - 1) / 2 - 1| = 0.5, y = |2 * 1 + 1 - 4| = 1
        assertEquals(Offset(0.5f, 1f), PointTransform(1f, 2f)(Offset(1f, 4f)))
    }
}
