/*
 * Decides whether two point pairs match by comparing only the first point of each. Both x and y
 * must lie within tolerance of the reference, bounds included: tolerance 2 around (10,10) accepts
 * (12,8).
 */
package appliance.config
import androidx.compose.ui.geometry.Offset as FloatPoint

class PointProximityMatcher(
    private val tolerance: Float
) : (Pair<FloatPoint, FloatPoint>, Pair<FloatPoint, FloatPoint>) -> Boolean {
    override fun invoke(current: Pair<FloatPoint, FloatPoint>, reference: Pair<FloatPoint, FloatPoint>): Boolean {
        val modelPoint: FloatPoint = current.first
        val targetPoint: FloatPoint = reference.first

        return (modelPoint.x in (targetPoint.x - tolerance)..(targetPoint.x + tolerance)
                &&
                modelPoint.y in (targetPoint.y - tolerance)..(targetPoint.y + tolerance))
    }
}
