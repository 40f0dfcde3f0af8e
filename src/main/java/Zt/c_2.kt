package Zt

/**
 * The style a spline is drawn in (app.ui11.SplineInterpolator.render): a merged class of this short name that the callers only cast to and pass on; seen
 * only in casts and parameters, no members.
 */
@Suppress("ClassName")
open class c_2
