/*
 * Describes a score on a scale and computes its percentage once, at construction.
 */
package pelnotro

import app.api.TextKey

data class PelnoTroScale(
    val score: Int,
    val min: Int,
    val max: Int,
    val step: Int,
    val type: PelnoTroScaleType,
    val scoreDescription: TextKey?
) {
    constructor(score: Int) : this(
        score = score,
        min = 0,
        max = 7,
        step = 1,
        type = PelnoTroScaleType.PERCENTAGE,
        scoreDescription = null
    )

    val percentage: Float = when (type) {
        PelnoTroScaleType.PERCENTAGE -> {
            when {
                max > 0 -> {
                    score.toFloat() / max
                }

                else -> 0f
            }
        }

        // For example, min 0, max 4 and step 1 give 5 levels, so a score of 2 gives 200 / 5 = 40.
        // The step must be positive and the range non-empty, or the count or the division throws.
        PelnoTroScaleType.LEVEL -> {
            // Score as a whole percentage of the number of levels between min and max
            val levels = (min..max step step).count()
            (score * 100 / levels).toFloat()
        }
    }
}
