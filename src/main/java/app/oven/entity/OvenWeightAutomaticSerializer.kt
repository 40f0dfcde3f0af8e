package app.oven.entity

import app.screens2.w6_2

object OvenWeightAutomaticSerializer : vC.C_2 {
	private val descriptor: tC.g

	init {
		// Six elements: the first four are optional and are written by ProbeProgramBase.writeSelf,
		// and weight and duration are marked required.
		val descriptor = vC.c0_2("com.ixretra.oneapp.taste.repo.oven.entity.OvenCapability.WeightAutomatic", this, 6)
		descriptor.k("default", true)
		descriptor.k("max", true)
		descriptor.k("min", true)
		descriptor.k("step", true)
		descriptor.k("weight", false)
		descriptor.k("duration", false)
		this.descriptor = descriptor
	}

	override fun a(): tC.g {
		return descriptor
	}

	override fun b(encoder: uC.d_2, value : Any) {
		value as WeightAutomatic
		val descriptor = this.descriptor
		val compositeEncoder = encoder.d(descriptor)
		// writeSelf handles elements 0 to 3, so only indices 4 and 5 are written here, without a
		// null check because both are non-null in WeightAutomatic.
		ProbeProgramBase.writeSelf(value, compositeEncoder, descriptor)
		compositeEncoder.y(descriptor, 4, WeightSerializer, value.weight)
		compositeEncoder.y(descriptor, 5, TargetDurationSerializer, value.duration)
		compositeEncoder.b(descriptor)
	}

	override fun c(): Array<rC.a_2> {
		return vC.a0_2.b
	}

	override fun d(): Array<rC.a_2> {
		val serializers = WeightAutomatic.childSerializers
		return arrayOf<rC.a_2>(
			w6_2.h(serializers[0]),
			w6_2.h(serializers[1]),
			w6_2.h(serializers[2]),
			w6_2.h(serializers[3]),
			WeightSerializer,
			TargetDurationSerializer
		)
	}

	override fun e(decoder: uC.c_2): Any {
		val descriptor = descriptor
		val compositeDecoder = decoder.d(descriptor)
		val serializers = WeightAutomatic.childSerializers
		// Bit mask of the elements read so far
		var seen = 0
		var default: Int? = null
		var max: Int? = null
		var min: Int? = null
		var step: Int? = null
		var weight: Weight? = null
		var duration: TargetDuration? = null
		var notDone = true
		while (notDone) {
			when (val decodeElementIndex = compositeDecoder.q(descriptor)) {
				-1 -> notDone = false
				0 -> {
					default = compositeDecoder.m(descriptor, 0, serializers[0] as rC.a_2, default) as Int?
					seen = seen or 1
				}
				1 -> {
					max = compositeDecoder.m(descriptor, 1, serializers[1] as rC.a_2, max) as Int?
					seen = seen or 2
				}
				2 -> {
					min = compositeDecoder.m(descriptor, 2, serializers[2] as rC.a_2, min) as Int?
					seen = seen or 4
				}
				3 -> {
					step = compositeDecoder.m(descriptor, 3, serializers[3] as rC.a_2, step) as Int?
					seen = seen or 8
				}
				4 -> {
					// k is used for weight and duration, unlike the m calls for the optional Int
					// elements, matching their non-nullable serializers in d.
					weight = compositeDecoder.k(descriptor, 4, WeightSerializer, weight) as Weight?
					seen = seen or 0x10
				}
				5 -> {
					duration = compositeDecoder.k(descriptor, 5, TargetDurationSerializer, duration) as TargetDuration?
					seen = seen or 0x20
				}
				else -> throw rC.k_2(decodeElementIndex)
			}
		}
		compositeDecoder.b(descriptor)
		// The mask is passed first so the constructor can enforce the required elements.
		return WeightAutomatic(seen, default, max, min, step, weight, duration)
	}
}
