/*
 * Holds a required weight and duration on top of the four optional Int values passed to
 * ProbeProgramBase. It checks from the seen mask that both were present, and builds equality,
 * hashing and text from those two alone.
 */
package app.oven.entity

import app.resource.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OvenWeightAutomaticSerializer::class)
class WeightAutomatic(
	seen: Int,
	default: Int?,
	max: Int?,
	min: Int?,
	step: Int?,
	weight: Weight?,
	duration: TargetDuration?,
) : ProbeProgramBase(
	seen,
	default,
	max,
	min,
	step,
) {
	val weight: Weight
	val duration: TargetDuration

	init {
		// weight and duration (bits 4 and 5) are required
		if (0x30 != (seen and 0x30)) {
			throwMissingFieldException(seen, 0x30, OvenWeightAutomaticSerializer.descriptor)
		}
		// Reached only when both bits are set; a null passed directly together with those bits
		// would fail this cast.
		this.weight = weight as Weight
		this.duration = duration as TargetDuration
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is WeightAutomatic) {
			return false
		}
		if (weight != other.weight) {
			return false
		}
		if (duration != other.duration) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// For example, hash codes 2 and 5 give 2 * 31 + 5 = 67.
		return weight.hashCode() * 31 + duration.hashCode()
	}

	override fun toString(): String {
		return "WeightAutomatic(weight=$weight, duration=$duration)"
	}

	companion object {
		// Element serializers by descriptor index; null entries are not looked up
		val childSerializers = arrayOf<KSerializer<*>?>(
			MapSerializer(4),
			MapSerializer(4),
			MapSerializer(4),
			MapSerializer(4),
			null,
			null,
		)
	}
}
