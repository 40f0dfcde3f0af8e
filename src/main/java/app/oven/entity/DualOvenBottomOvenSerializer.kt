package app.oven.entity

import app.screens2.w6_2

object DualOvenBottomOvenSerializer : vC.C_2 {
	private val descriptor: tC.g

	init {
		// The descriptor's serial name and its 20 element names are what encoded data is matched
		// against, so renaming, reordering or removing one breaks reading data already written;
		// the index of each element is its position here.
		val descriptor = vC.c0_2("com.ixretra.oneapp.taste.repo.oven.entity.DualOvenEntity.BottomOven", this, 20)
		// The true flag marks each element optional, which is why decoding accepts input where any
		// of them is missing and leaves that field null.
		descriptor.k("applianceState", true)
		descriptor.k("messageQueue", true)
		descriptor.k("targetDuration", true)
		descriptor.k("targetFoodProbeTemperatureF", true)
		descriptor.k("targetFoodProbeTemperatureC", true)
		descriptor.k("program", true)
		descriptor.k("cavityLight", true)
		descriptor.k("doorState", true)
		descriptor.k("targetTemperatureF", true)
		descriptor.k("targetTemperatureC", true)
		descriptor.k("foodProbeInsertionState", true)
		descriptor.k("startTime", true)
		descriptor.k("displayTemperatureC", true)
		descriptor.k("displayTemperatureF", true)
		descriptor.k("runningTime", true)
		descriptor.k("timeToEnd", true)
		descriptor.k("preheatComplete", true)
		descriptor.k("displayFoodProbeTemperatureC", true)
		descriptor.k("displayFoodProbeTemperatureF", true)
		descriptor.k("pizzaShieldState", true)
		this.descriptor = descriptor
	}

	override fun a(): tC.g {
		return descriptor
	}

	/**
	 * Elements are written in descriptor order, and each index passed to C must match the position
	 * given in init, or the output will not decode.
	 */
	override fun b(encoder: uC.d_2, value : Any) {
		value as BottomOven
		val descriptor = this.descriptor
		val compositeEncoder = encoder.d(descriptor)
		// Indices 3, 4, 8, 9, 11, 12, 13, 17 and 18 are non-null in this table; the other fields
		// use fixed serializers directly.
		val serializers = BottomOven.childSerializers
		// An element is written when the encoder asks for defaults or the value is set
		if (compositeEncoder.E(descriptor) || value.applianceState != null) {
			compositeEncoder.C(descriptor, 0, vC.n0_2.a, value.applianceState)
		}

		if (compositeEncoder.E(descriptor) || value.messageQueue != null) {
			compositeEncoder.C(descriptor, 1, OvenMessageQueueEntitySerializer, value.messageQueue)
		}

		if (compositeEncoder.E(descriptor) || value.targetDuration != null) {
			compositeEncoder.C(descriptor, 2, vC.J_2.a, value.targetDuration)
		}

		if (compositeEncoder.E(descriptor) || value.targetFoodProbeTemperatureF != null) {
			compositeEncoder.C(descriptor, 3, serializers[3] as rC.a_2, value.targetFoodProbeTemperatureF)
		}

		if (compositeEncoder.E(descriptor) || value.targetFoodProbeTemperatureC != null) {
			compositeEncoder.C(descriptor, 4, serializers[4] as rC.a_2, value.targetFoodProbeTemperatureC)
		}

		if (compositeEncoder.E(descriptor) || value.program != null) {
			compositeEncoder.C(descriptor, 5, vC.n0_2.a, value.program)
		}

		if (compositeEncoder.E(descriptor) || value.cavityLight != null) {
			compositeEncoder.C(descriptor, 6, vC.g.a, value.cavityLight)
		}

		if (compositeEncoder.E(descriptor) || value.doorState != null) {
			compositeEncoder.C(descriptor, 7, vC.n0_2.a, value.doorState)
		}

		if (compositeEncoder.E(descriptor) || value.targetTemperatureF != null) {
			compositeEncoder.C(descriptor, 8, serializers[8] as rC.a_2, value.targetTemperatureF)
		}

		if (compositeEncoder.E(descriptor) || value.targetTemperatureC != null) {
			compositeEncoder.C(descriptor, 9, serializers[9] as rC.a_2, value.targetTemperatureC)
		}

		if (compositeEncoder.E(descriptor) || value.foodProbeInsertionState != null) {
			compositeEncoder.C(descriptor, 10, vC.n0_2.a, value.foodProbeInsertionState)
		}

		if (compositeEncoder.E(descriptor) || value.startTime != null) {
			compositeEncoder.C(descriptor, 11, serializers[11] as rC.a_2, value.startTime)
		}

		if (compositeEncoder.E(descriptor) || value.displayTemperatureC != null) {
			compositeEncoder.C(descriptor, 12, serializers[12] as rC.a_2, value.displayTemperatureC)
		}

		if (compositeEncoder.E(descriptor) || value.displayTemperatureF != null) {
			compositeEncoder.C(descriptor, 13, serializers[13] as rC.a_2, value.displayTemperatureF)
		}

		if (compositeEncoder.E(descriptor) || value.runningTime != null) {
			compositeEncoder.C(descriptor, 14, vC.J_2.a, value.runningTime)
		}

		if (compositeEncoder.E(descriptor) || value.timeToEnd != null) {
			compositeEncoder.C(descriptor, 15, vC.J_2.a, value.timeToEnd)
		}

		if (compositeEncoder.E(descriptor) || value.preheatComplete != null) {
			compositeEncoder.C(descriptor, 16, vC.n0_2.a, value.preheatComplete)
		}

		if (compositeEncoder.E(descriptor) || value.displayFoodProbeTemperatureC != null) {
			compositeEncoder.C(descriptor, 17, serializers[17] as rC.a_2, value.displayFoodProbeTemperatureC)
		}

		if (compositeEncoder.E(descriptor) || value.displayFoodProbeTemperatureF != null) {
			compositeEncoder.C(descriptor, 18, serializers[18] as rC.a_2, value.displayFoodProbeTemperatureF)
		}

		if (compositeEncoder.E(descriptor) || value.pizzaShieldState != null) {
			compositeEncoder.C(descriptor, 19, vC.n0_2.a, value.pizzaShieldState)
		}

		// Ending the structure is required after the last element; the encoder is left open
		// without it.
		compositeEncoder.b(descriptor)
	}

	override fun c(): Array<rC.a_2> {
		return vC.a0_2.b
	}

	/**
	 * One nullable-wrapped serializer per element, in descriptor order; the same shared instances
	 * are reused for every string field and for the three fields that use vC.J_2.a.
	 */
	override fun d(): Array<rC.a_2> {
		val serializer = vC.n0_2.a
		val serializer2 = OvenMessageQueueEntitySerializer
		val serializer3 = vC.J_2.a
		val serializers = BottomOven.childSerializers
		return arrayOf<rC.a_2>(
			w6_2.h(serializer),
			w6_2.h(serializer2),
			w6_2.h(serializer3),
			w6_2.h(serializers[3]),
			w6_2.h(serializers[4]),
			w6_2.h(serializer),
			w6_2.h(vC.g.a),
			w6_2.h(serializer),
			w6_2.h(serializers[8]),
			w6_2.h(serializers[9]),
			w6_2.h(serializer),
			w6_2.h(serializers[11]),
			w6_2.h(serializers[12]),
			w6_2.h(serializers[13]),
			w6_2.h(serializer3),
			w6_2.h(serializer3),
			w6_2.h(serializer),
			w6_2.h(serializers[17]),
			w6_2.h(serializers[18]),
			w6_2.h(serializer)
		)
	}

	/**
	 * Every field starts null, so any element absent from the input stays null in the result,
	 * matching the constructor defaults.
	 */
	override fun e(decoder: uC.c_2): Any {
		val descriptor = descriptor
		val compositeDecoder = decoder.d(descriptor)
		val childSerializers = BottomOven.childSerializers
		var applianceState: String? = null
		var messageQueue: OvenMessageQueueEntity? = null
		var targetDuration: Int? = null
		var targetFoodProbeTemperatureF: Int? = null
		var targetFoodProbeTemperatureC: Int? = null
		var program: String? = null
		var cavityLight: Boolean? = null
		var doorState: String? = null
		var targetTemperatureF: Int? = null
		var targetTemperatureC: Int? = null
		var foodProbeInsertionState: String? = null
		var startTime: Int? = null
		var displayTemperatureC: Int? = null
		var displayTemperatureF: Int? = null
		var runningTime: Int? = null
		var timeToEnd: Int? = null
		var preheatComplete: String? = null
		var displayFoodProbeTemperatureC: Int? = null
		var displayFoodProbeTemperatureF: Int? = null
		var pizzaShieldState: String? = null
		var notDone = true
		while (notDone) {
			// Elements may arrive in any order; -1 ends the loop, and an index outside 0..19
			// throws instead of being skipped.
			when (val decodeElementIndex = compositeDecoder.q(descriptor)) {
				-1 -> notDone = false
				// Passing the current value lets a repeated element be decoded against what was
				// read before it.
				0 -> applianceState = compositeDecoder.m(descriptor, 0, vC.n0_2.a, applianceState) as String?
				1 -> messageQueue = compositeDecoder.m(descriptor, 1, OvenMessageQueueEntitySerializer, messageQueue) as OvenMessageQueueEntity?
				2 -> targetDuration = compositeDecoder.m(descriptor, 2, vC.J_2.a, targetDuration) as Int?
				3 -> targetFoodProbeTemperatureF = compositeDecoder.m(descriptor, 3, childSerializers[3] as rC.a_2, targetFoodProbeTemperatureF) as Int?
				4 -> targetFoodProbeTemperatureC = compositeDecoder.m(descriptor, 4, childSerializers[4] as rC.a_2, targetFoodProbeTemperatureC) as Int?
				5 -> program = compositeDecoder.m(descriptor, 5, vC.n0_2.a, program) as String?
				6 -> cavityLight = compositeDecoder.m(descriptor, 6, vC.g.a, cavityLight) as Boolean?
				7 -> doorState = compositeDecoder.m(descriptor, 7, vC.n0_2.a, doorState) as String?
				8 -> targetTemperatureF = compositeDecoder.m(descriptor, 8, childSerializers[8] as rC.a_2, targetTemperatureF) as Int?
				9 -> targetTemperatureC = compositeDecoder.m(descriptor, 9, childSerializers[9] as rC.a_2, targetTemperatureC) as Int?
				10 -> foodProbeInsertionState = compositeDecoder.m(descriptor, 10, vC.n0_2.a, foodProbeInsertionState) as String?
				11 -> startTime = compositeDecoder.m(descriptor, 11, childSerializers[11] as rC.a_2, startTime) as Int?
				12 -> displayTemperatureC = compositeDecoder.m(descriptor, 12, childSerializers[12] as rC.a_2, displayTemperatureC) as Int?
				13 -> displayTemperatureF = compositeDecoder.m(descriptor, 13, childSerializers[13] as rC.a_2, displayTemperatureF) as Int?
				14 -> runningTime = compositeDecoder.m(descriptor, 14, vC.J_2.a, runningTime) as Int?
				15 -> timeToEnd = compositeDecoder.m(descriptor, 15, vC.J_2.a, timeToEnd) as Int?
				16 -> preheatComplete = compositeDecoder.m(descriptor, 16, vC.n0_2.a, preheatComplete) as String?
				17 -> displayFoodProbeTemperatureC = compositeDecoder.m(descriptor, 17, childSerializers[17] as rC.a_2, displayFoodProbeTemperatureC) as Int?
				18 -> displayFoodProbeTemperatureF = compositeDecoder.m(descriptor, 18, childSerializers[18] as rC.a_2, displayFoodProbeTemperatureF) as Int?
				19 -> pizzaShieldState = compositeDecoder.m(descriptor, 19, vC.n0_2.a, pizzaShieldState) as String?
				else -> throw rC.k_2(decodeElementIndex)
			}
		}
		compositeDecoder.b(descriptor)
		// Arguments are positional and follow the descriptor order; the constructor has 20
		// parameters of matching types.
		return BottomOven(applianceState, messageQueue, targetDuration, targetFoodProbeTemperatureF, targetFoodProbeTemperatureC, program, cavityLight, doorState, targetTemperatureF, targetTemperatureC, foodProbeInsertionState, startTime, displayTemperatureC, displayTemperatureF, runningTime, timeToEnd, preheatComplete, displayFoodProbeTemperatureC, displayFoodProbeTemperatureF, pizzaShieldState)
	}
}
