package slider

/**
 * A slider's set-up: its [value] on a scale from 0 to [max], with [steps] stops between the ends.
 * [flags] are the flags of the compiled call it is built in.
 */
class SliderConfig(value: Number?, val max: Float, val steps: Int, val flags: Int = 0) {
    /** The value shown; 0 while there is none. */
    val value: Float = value?.toFloat() ?: 0f
}
