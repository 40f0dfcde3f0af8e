package welvevia

/**
 * An assisted-cooking program as sent to the oven: how long it runs, in seconds. Its suggested
 * settings show this duration.
 */
open class AssistedProgram(@JvmField val duration: Int)

/**
 * The weight choice of an assisted program cooked by weight: the weight limits and step of the
 * dish, the weight proposed (the one last entered for this program when it lies in the limits,
 * else the dish's default) and the cooking time that weight gives, in seconds.
 */
class WeightRange(
    val minWeight: Int,
    val maxWeight: Int,
    val step: Int,
    val weight: Int,
    duration: Int,
) : AssistedProgram(duration) {
    override fun equals(other: Any?): Boolean =
        other is WeightRange && minWeight == other.minWeight && maxWeight == other.maxWeight &&
            step == other.step && weight == other.weight && duration == other.duration

    override fun hashCode(): Int = listOf(minWeight, maxWeight, step, weight, duration).hashCode()

    override fun toString(): String =
        "WeightRange(minWeight=$minWeight, maxWeight=$maxWeight, step=$step, weight=$weight, duration=$duration)"
}
