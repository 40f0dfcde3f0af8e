package chart

/**
 * Where one slice lies on the pie, in degrees: it begins at [start] and spans [sweep]. The drawer
 * records them as it draws; a tap selects the slice whose range holds the tap's angle.
 */
data class SliceSegment(val start: Float, val sweep: Float)
