package app.oven.entity

/** This value when bit [index] of [seen] is set, else null (the field was absent). */
internal fun <T> T.ifSeen(seen: Int, index: Int): T? = if ((seen and (1 shl index)) == 0) null else this

/**
 * Reports the required fields missing from [seen] (against [goldenMask]) as the generated
 * serializers do, for a required field read in an expression.
 */
internal fun missingField(seen: Int, goldenMask: Int, descriptor: kotlinx.serialization.descriptors.SerialDescriptor): Nothing {
    kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
    throw IllegalStateException("missing field of ${descriptor.serialName}")
}
