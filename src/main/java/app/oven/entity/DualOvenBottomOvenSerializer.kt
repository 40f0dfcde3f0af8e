/*
 * Converts BottomOven to and from any kotlinx.serialization format as a structure of twenty
 * optional elements. The descriptor built in init names the elements and fixes their indices, and
 * serialize, childSerializers and deserialize all address fields by those indices. Strings, the
 * Boolean and three Int fields use built-in serializers, and messageQueue uses
 * OvenMessageQueueEntitySerializer. The other nine Int fields take their serializer from
 * BottomOven.childSerializers. Encoding leaves out null fields unless the encoder asks for
 * defaults, and decoding fills locals in any key order before calling the constructor.
 */
package app.oven.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * A single object instance serves every BottomOven and holds no state besides the descriptor set
 * in init.
 */
object DualOvenBottomOvenSerializer : GeneratedSerializer<BottomOven> {
	/**
	 * Assigned once in init, which builds it with this serializer as its owner.
	 */
	override val descriptor: SerialDescriptor

	init {
		// The count 20 must equal the number of addElement calls below; the string is the serial
		// name that identifies this structure to formats.
		val descriptor = PluginGeneratedSerialDescriptor("com.ixretra.oneapp.taste.repo.oven.entity.DualOvenEntity.BottomOven", this, 20)
		// The second argument marks the element optional, so an input lacking this key, or any of
		// the other nineteen, decodes without a missing-field error and leaves that field null.
		descriptor.addElement("applianceState", true)
		descriptor.addElement("messageQueue", true)
		descriptor.addElement("targetDuration", true)
		descriptor.addElement("targetFoodProbeTemperatureF", true)
		descriptor.addElement("targetFoodProbeTemperatureC", true)
		descriptor.addElement("program", true)
		descriptor.addElement("cavityLight", true)
		descriptor.addElement("doorState", true)
		descriptor.addElement("targetTemperatureF", true)
		descriptor.addElement("targetTemperatureC", true)
		descriptor.addElement("foodProbeInsertionState", true)
		descriptor.addElement("startTime", true)
		descriptor.addElement("displayTemperatureC", true)
		descriptor.addElement("displayTemperatureF", true)
		descriptor.addElement("runningTime", true)
		descriptor.addElement("timeToEnd", true)
		descriptor.addElement("preheatComplete", true)
		descriptor.addElement("displayFoodProbeTemperatureC", true)
		descriptor.addElement("displayFoodProbeTemperatureF", true)
		descriptor.addElement("pizzaShieldState", true)
		this.descriptor = descriptor
	}

	/**
	 * Writes elements in index order inside one structure; a null field is left out entirely
	 * unless the encoder requests defaults, in which case an explicit null is written.
	 */
	override fun serialize(encoder: Encoder, value : BottomOven) {
		value as BottomOven
		val descriptor = this.descriptor
		// Every element write must fall between this call and endStructure on the same
		// compositeEncoder.
		val compositeEncoder = encoder.beginStructure(descriptor)
		// Only indices holding a MapSerializer are read from this array, and the casts below
		// assume those slots are non-null.
		val serializers = BottomOven.childSerializers
		// An element is written when the encoder asks for defaults or the value is set
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.applianceState != null) {
			// For example, applianceState = null writes no key when shouldEncodeElementDefault
			// returns false and a null value when it returns true, while "x" is written either
			// way.
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.applianceState)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.messageQueue != null) {
			// messageQueue is handed whole to OvenMessageQueueEntitySerializer.
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1, OvenMessageQueueEntitySerializer, value.messageQueue)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.targetDuration != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.targetDuration)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.targetFoodProbeTemperatureF != null) {
			// Index 3 is one of the nine Int fields whose serializer comes from the companion
			// array rather than IntSerializer, so its written form is whatever that MapSerializer
			// produces.
			compositeEncoder.encodeNullableSerializableElement(descriptor, 3, serializers[3] as KSerializer<Any?>, value.targetFoodProbeTemperatureF)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.targetFoodProbeTemperatureC != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 4, serializers[4] as KSerializer<Any?>, value.targetFoodProbeTemperatureC)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.program != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.program)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.cavityLight != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.cavityLight)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.doorState != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.doorState)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.targetTemperatureF != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 8, serializers[8] as KSerializer<Any?>, value.targetTemperatureF)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.targetTemperatureC != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 9, serializers[9] as KSerializer<Any?>, value.targetTemperatureC)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.foodProbeInsertionState != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.foodProbeInsertionState)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.startTime != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 11, serializers[11] as KSerializer<Any?>, value.startTime)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.displayTemperatureC != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 12, serializers[12] as KSerializer<Any?>, value.displayTemperatureC)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.displayTemperatureF != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 13, serializers[13] as KSerializer<Any?>, value.displayTemperatureF)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.runningTime != null) {
			// runningTime, like targetDuration and timeToEnd, uses the built-in IntSerializer and
			// so is written as a plain integer.
			compositeEncoder.encodeNullableSerializableElement(descriptor, 14, IntSerializer, value.runningTime)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.timeToEnd != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 15, IntSerializer, value.timeToEnd)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.preheatComplete != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.preheatComplete)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.displayFoodProbeTemperatureC != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 17, serializers[17] as KSerializer<Any?>, value.displayFoodProbeTemperatureC)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || value.displayFoodProbeTemperatureF != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 18, serializers[18] as KSerializer<Any?>, value.displayFoodProbeTemperatureF)
		}

		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || value.pizzaShieldState != null) {
			compositeEncoder.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.pizzaShieldState)
		}

		// Closes the structure opened above; without it the format's output stays incomplete, for
		// JSON a missing closing brace.
		compositeEncoder.endStructure(descriptor)
	}

	/**
	 * BottomOven has no type parameters, so there are no argument serializers to report.
	 */
	override fun typeParametersSerializers(): Array<KSerializer<*>> {
		return EMPTY_SERIALIZER_ARRAY
	}

	/**
	 * One nullable-wrapped serializer per element, in descriptor order; the same shared instances
	 * are reused for every string field and for the three fields that use IntSerializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val serializer = StringSerializer
		val serializer2 = OvenMessageQueueEntitySerializer
		val serializer3 = IntSerializer
		// These are the same slots that serialize and deserialize read; a null at any of indices
		// 3, 4, 8, 9, 11, 12, 13, 17 or 18 would fail the cast here.
		val serializers = BottomOven.childSerializers
		return arrayOf<KSerializer<*>>(
			serializer.nullable,
			serializer2.nullable,
			serializer3.nullable,
			(serializers[3] as KSerializer<Any>).nullable,
			(serializers[4] as KSerializer<Any>).nullable,
			serializer.nullable,
			BooleanSerializer.nullable,
			serializer.nullable,
			(serializers[8] as KSerializer<Any>).nullable,
			(serializers[9] as KSerializer<Any>).nullable,
			serializer.nullable,
			(serializers[11] as KSerializer<Any>).nullable,
			(serializers[12] as KSerializer<Any>).nullable,
			(serializers[13] as KSerializer<Any>).nullable,
			serializer3.nullable,
			serializer3.nullable,
			serializer.nullable,
			(serializers[17] as KSerializer<Any>).nullable,
			(serializers[18] as KSerializer<Any>).nullable,
			serializer.nullable
		)
	}

	/**
	 * Reads elements in whatever order the decoder reports them, keeping each in a local, and
	 * builds the object once the decoder signals the end of the structure.
	 */
	override fun deserialize(decoder: Decoder): BottomOven {
		val descriptor = descriptor
		val compositeDecoder = decoder.beginStructure(descriptor)
		val childSerializers = BottomOven.childSerializers
		// Locals start at null, the same as the constructor defaults, so any key absent from the
		// input yields a null property.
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
		// Loops until decodeElementIndex returns -1, the end-of-structure signal.
		while (notDone) {
			// Any index other than -1 and 0 to 19 ends decoding with UnknownFieldException.
			when (val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
				-1 -> notDone = false
				// Each branch passes the current local as the previous value and assigns the
				// result back, so if a key appears twice the later value is the one kept.
				0 -> applianceState = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, applianceState) as String?
				1 -> messageQueue = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, OvenMessageQueueEntitySerializer, messageQueue) as OvenMessageQueueEntity?
				2 -> targetDuration = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, targetDuration) as Int?
				3 -> targetFoodProbeTemperatureF = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<Any?>, targetFoodProbeTemperatureF) as Int?
				4 -> targetFoodProbeTemperatureC = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, childSerializers[4] as KSerializer<Any?>, targetFoodProbeTemperatureC) as Int?
				5 -> program = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, program) as String?
				6 -> cavityLight = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, cavityLight) as Boolean?
				7 -> doorState = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, doorState) as String?
				8 -> targetTemperatureF = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, childSerializers[8] as KSerializer<Any?>, targetTemperatureF) as Int?
				9 -> targetTemperatureC = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, childSerializers[9] as KSerializer<Any?>, targetTemperatureC) as Int?
				10 -> foodProbeInsertionState = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer, foodProbeInsertionState) as String?
				11 -> startTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, childSerializers[11] as KSerializer<Any?>, startTime) as Int?
				12 -> displayTemperatureC = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, childSerializers[12] as KSerializer<Any?>, displayTemperatureC) as Int?
				13 -> displayTemperatureF = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, childSerializers[13] as KSerializer<Any?>, displayTemperatureF) as Int?
				14 -> runningTime = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, IntSerializer, runningTime) as Int?
				15 -> timeToEnd = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, IntSerializer, timeToEnd) as Int?
				16 -> preheatComplete = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer, preheatComplete) as String?
				17 -> displayFoodProbeTemperatureC = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, childSerializers[17] as KSerializer<Any?>, displayFoodProbeTemperatureC) as Int?
				18 -> displayFoodProbeTemperatureF = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, childSerializers[18] as KSerializer<Any?>, displayFoodProbeTemperatureF) as Int?
				19 -> pizzaShieldState = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, pizzaShieldState) as String?
				else -> throw UnknownFieldException(decodeElementIndex)
			}
		}
		// Ends the structure so the decoder finishes consuming it before the object is created.
		compositeDecoder.endStructure(descriptor)
		// Arguments are positional and must stay in declaration order; swapping two same-typed
		// fields, such as targetTemperatureF and targetTemperatureC, would compile but store each
		// value in the other's property.
		return BottomOven(applianceState, messageQueue, targetDuration, targetFoodProbeTemperatureF, targetFoodProbeTemperatureC, program, cavityLight, doorState, targetTemperatureF, targetTemperatureC, foodProbeInsertionState, startTime, displayTemperatureC, displayTemperatureF, runningTime, timeToEnd, preheatComplete, displayFoodProbeTemperatureC, displayFoodProbeTemperatureF, pizzaShieldState)
	}
}
