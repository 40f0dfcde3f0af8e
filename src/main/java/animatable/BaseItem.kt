package animatable

import com.airbnb.lottie.value.Keyframe

/**
 * An animated value as a list of [keyframes], of the [kind] that faq2's parsers give it: 0 a unit
 * value, 2 an alternate unit value (a scale pair), 3 a dp value (a point).
 */
class BaseItem(val kind: Int, val keyframes: List<Keyframe<*>>)

/** An animated value whose numbers may be scaled to the display: [kind] 8, its [keyframes]. */
class ScaledItem(val kind: Int, val keyframes: List<Keyframe<*>>)
