package parsing

import android.graphics.PointF
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.value.Keyframe
import com.airbnb.lottie.value.ScaleXY
import kotlin.math.roundToInt

/**
 * Reads an animated value of an animation file: either a fixed value, or (its "k" a list of
 * objects) keyframes, each with its start frame "t" and its start value "s" (and end value "e"),
 * ending where the next one starts.
 */
object ValueListParser {

    /**
     * The keyframes of the value at [reader], each value read by [parser] with [scale]. With
     * [multiDimensional] a value given as a list of one number stays a list; without, it is that
     * number.
     */
    @JvmStatic
    fun <T> parse(reader: JsonReader, context: LottieComposition, scale: Float, parser: ValueParsers.Parser<T>, multiDimensional: Boolean): List<Keyframe<T>> {
        val root = readValue(reader)
        val value = (root as? Map<*, *>)?.let { if (it.containsKey("k")) it["k"] else it } ?: root
        fun read(raw: Any?): T? = raw?.let { (if (!multiDimensional && it is List<*> && it.size == 1) it.first() else it)?.let { v -> parser.parse(v, scale) } }
        val frames = (value as? List<*>)?.filterIsInstance<Map<*, *>>()?.takeIf { it.isNotEmpty() && it.size == value.size }
            ?: return listOfNotNull(read(value)?.let { Keyframe(it) })
        return frames.mapIndexed { index, frame ->
            val start = read(frame["s"])
            val end = read(frame["e"]) ?: frames.getOrNull(index + 1)?.let { read(it["s"]) } ?: start
            val startFrame = (frame["t"] as? Number)?.toFloat() ?: 0f
            val endFrame = (frames.getOrNull(index + 1)?.get("t") as? Number)?.toFloat()
            Keyframe(context, start, end, null, startFrame, endFrame)
        }
    }

    /** The JSON value at [reader]: a number (Double), text, true/false, null, a list or a map. */
    private fun readValue(reader: JsonReader): Any? = when (reader.peek()) {
        JsonReader.Token.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) list.add(readValue(reader))
            reader.endArray()
            list
        }
        JsonReader.Token.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) map[reader.nextName()] = readValue(reader)
            reader.endObject()
            map
        }
        JsonReader.Token.NUMBER -> reader.nextDouble()
        JsonReader.Token.STRING -> reader.nextString()
        JsonReader.Token.BOOLEAN -> reader.nextBoolean()
        else -> { reader.skipValue(); null }
    }
}

/** The readers of one value of an animated value, by the kind of value. */
object ValueParsers {

    /** Reads one value from its JSON form (a number or a list of numbers), scaled by a factor. */
    fun interface Parser<T> {
        fun parse(value: Any, scale: Float): T
    }

    private fun numbers(value: Any): List<Double> =
        (value as? List<*>)?.mapNotNull { (it as? Number)?.toDouble() } ?: listOfNotNull((value as? Number)?.toDouble())

    /** A whole number, scaled and rounded. */
    @JvmField
    val unitValue = Parser { value, scale -> ((numbers(value).firstOrNull() ?: 0.0) * scale).roundToInt() }

    /** A number, scaled. */
    @JvmField
    val scalableValue = Parser { value, scale -> ((numbers(value).firstOrNull() ?: 0.0) * scale).toFloat() }

    /** A scale pair given in percent (one number for both), as fractions, scaled. */
    @JvmField
    val alternateUnitValue = Parser { value, scale ->
        val n = numbers(value)
        val x = n.firstOrNull() ?: 100.0
        ScaleXY((x / 100.0 * scale).toFloat(), ((n.getOrNull(1) ?: x) / 100.0 * scale).toFloat())
    }

    /** A point (x, y), scaled. */
    @JvmField
    val dpValue = Parser { value, scale ->
        val n = numbers(value)
        PointF(((n.getOrNull(0) ?: 0.0) * scale).toFloat(), ((n.getOrNull(1) ?: 0.0) * scale).toFloat())
    }
}
