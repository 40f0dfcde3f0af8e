/*
 * Three interpolators of sampled vector curves behind SplineInterpolator's calls: each writes the
 * value or derivative at t into the caller's array, one element per sample dimension.
 * ConstantCurveFit repeats one sample, LinearCurveFit blends the two samples around t, and
 * SplineCurveFit works out its Hermite slopes once in its constructor and reuses them on every
 * call. The two fits with var fields need times and values (and LinearCurveFit its scratch buffer)
 * set before the first evaluation; evaluate fills that scratch buffer and reads its first element
 * back.
 */
package curvefit

import app.ui11.SplineInterpolator

/** The same sample for every t: [values] at the single knot [time]. */
class ConstantCurveFit : SplineInterpolator() {
    var time: Double = 0.0
    var values: DoubleArray = DoubleArray(0)

    /**
     * Only the first dimension is returned; an empty values array throws.
     */
    override fun evaluate(t: Double): Double = values[0]

    override fun evaluateInto(t: Double, out: DoubleArray) {
        for (i in values.indices) out[i] = values[i]
    }

    override fun evaluateFloatInto(t: Double, out: FloatArray) {
        for (i in values.indices) out[i] = values[i].toFloat()
    }

    override fun derivativeInto(t: Double, out: DoubleArray) {
        for (i in values.indices) out[i] = 0.0
    }

    override fun getKnots(): DoubleArray = doubleArrayOf(time)
}

/**
 * Straight lines between the samples [values] at the knots [times] (ascending); t before the first
 * or after the last knot takes the end sample. [scratch] is a buffer of the sample dimension.
 */
class LinearCurveFit : SplineInterpolator() {
    var scratch: DoubleArray = DoubleArray(0)
    var times: DoubleArray = DoubleArray(0)
    var values: Array<DoubleArray> = emptyArray()

    private fun segment(t: Double): Int {
        var i = 0
        // Stopping at times.size - 2 keeps i + 1 a valid index. A t that lies exactly on a knot
        // stays in the earlier segment, because t > times[i + 1] is false there; with times [0, 1,
        // 3] and t = 2 this gives i = 1.
        while (i < times.size - 2 && t > times[i + 1]) i++
        return i
    }

    override fun evaluate(t: Double): Double {
        evaluateInto(t, scratch)
        return scratch[0]
    }

    override fun evaluateInto(t: Double, out: DoubleArray) {
        val n = times.size
        val dimension = values[0].size
        if (t <= times[0]) {
            for (j in 0 until dimension) out[j] = values[0][j]
            return
        }
        if (t >= times[n - 1]) {
            for (j in 0 until dimension) out[j] = values[n - 1][j]
            return
        }
        val i = segment(t)
        // f runs from 0 at times[i] to 1 at times[i + 1]: with times [0, 2] and t = 0.5, f = 0.25
        // and each value is v0 + 0.25 * (v1 - v0).
        val f = (t - times[i]) / (times[i + 1] - times[i])
        for (j in 0 until dimension) out[j] = values[i][j] + f * (values[i + 1][j] - values[i][j])
    }

    override fun evaluateFloatInto(t: Double, out: FloatArray) {
        evaluateInto(t, scratch)
        for (j in scratch.indices) out[j] = scratch[j].toFloat()
    }

    override fun derivativeInto(t: Double, out: DoubleArray) {
        // Clamping t picks an end segment for t outside the knots, so the derivative there is that
        // segment's slope.
        val i = segment(t.coerceIn(times[0], times[times.size - 1]))
        val h = times[i + 1] - times[i]
        for (j in values[0].indices) out[j] = (values[i + 1][j] - values[i][j]) / h
    }

    override fun getKnots(): DoubleArray = times
}

/**
 * A monotone cubic (Hermite) spline through the samples [y] at the knots [x] (ascending, at least
 * two): it never overshoots between samples. t outside the knots continues the end segment's slope.
 */
class SplineCurveFit(private val x: DoubleArray, private val y: Array<DoubleArray>) : SplineInterpolator() {
    private val dimension = y[0].size
    private val slopes: Array<DoubleArray> = Array(x.size) { DoubleArray(dimension) }
    private val scratch = DoubleArray(dimension)

    init {
        val n = x.size
        val secants = Array(n - 1) { i -> DoubleArray(dimension) { j -> (y[i + 1][j] - y[i][j]) / (x[i + 1] - x[i]) } }
        for (j in 0 until dimension) {
            slopes[0][j] = secants[0][j]
            slopes[n - 1][j] = secants[n - 2][j]
            for (i in 1 until n - 1) {
                // A sign change or zero between neighbouring secants marks a local extremum, so
                // the slope there is 0; otherwise it is their mean, e.g. secants 1 and 3 give 2.
                slopes[i][j] = if (secants[i - 1][j] * secants[i][j] <= 0.0) 0.0 else (secants[i - 1][j] + secants[i][j]) / 2
            }
            for (i in 0 until n - 1) {
                val d = secants[i][j]
                if (d == 0.0) {
                    slopes[i][j] = 0.0
                    slopes[i + 1][j] = 0.0
                } else {
                    val a = slopes[i][j] / d
                    val b = slopes[i + 1][j] / d
                    // Slopes whose ratios to the secant lie outside a circle of radius 3 are
                    // scaled back onto it, which keeps the segment monotone: a = 4, b = 0 gives h
                    // = 4, s = 0.75 and a slope of 3 * d.
                    val h = Math.hypot(a, b)
                    if (h > 3.0) {
                        val s = 3.0 / h
                        slopes[i][j] = s * a * d
                        slopes[i + 1][j] = s * b * d
                    }
                }
            }
        }
    }

    private fun segment(t: Double): Int {
        var i = 0
        while (i < x.size - 2 && t > x[i + 1]) i++
        return i
    }

    override fun evaluate(t: Double): Double {
        evaluateInto(t, scratch)
        return scratch[0]
    }

    override fun evaluateInto(t: Double, out: DoubleArray) {
        val n = x.size
        // Outside the knots the curve is a straight line from the end sample with the end slope.
        if (t <= x[0] || t >= x[n - 1]) {
            val k = if (t <= x[0]) 0 else n - 1
            for (j in 0 until dimension) out[j] = y[k][j] + (t - x[k]) * slopes[k][j]
            return
        }
        val i = segment(t)
        val h = x[i + 1] - x[i]
        val s = (t - x[i]) / h
        val s2 = s * s
        val s3 = s2 * s
        // Hermite basis in s: at s = 0 only h00 is 1, giving y[i], and at s = 1 only h01 is 1,
        // giving y[i + 1].
        val h00 = 2 * s3 - 3 * s2 + 1
        val h10 = s3 - 2 * s2 + s
        val h01 = -2 * s3 + 3 * s2
        val h11 = s3 - s2
        for (j in 0 until dimension) {
            out[j] = h00 * y[i][j] + h10 * h * slopes[i][j] + h01 * y[i + 1][j] + h11 * h * slopes[i + 1][j]
        }
    }

    override fun evaluateFloatInto(t: Double, out: FloatArray) {
        evaluateInto(t, scratch)
        for (j in 0 until dimension) out[j] = scratch[j].toFloat()
    }

    override fun derivativeInto(t: Double, out: DoubleArray) {
        val n = x.size
        if (t <= x[0] || t >= x[n - 1]) {
            val k = if (t <= x[0]) 0 else n - 1
            for (j in 0 until dimension) out[j] = slopes[k][j]
            return
        }
        val i = segment(t)
        val h = x[i + 1] - x[i]
        val s = (t - x[i]) / h
        val s2 = s * s
        // These are the basis functions' derivatives in s. The chain rule divides by h, which
        // cancels the h multiplying the slope terms, so those slopes are not divided.
        val d00 = 6 * s2 - 6 * s
        val d10 = 3 * s2 - 4 * s + 1
        val d01 = -6 * s2 + 6 * s
        val d11 = 3 * s2 - 2 * s
        for (j in 0 until dimension) {
            out[j] = (d00 * y[i][j] + d01 * y[i + 1][j]) / h + d10 * slopes[i][j] + d11 * slopes[i + 1][j]
        }
    }

    override fun getKnots(): DoubleArray = x
}
