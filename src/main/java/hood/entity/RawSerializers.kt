package hood.entity

import kotlinx.serialization.KSerializer
import util.makeNullable

/**
 * The nullable form of an element serializer from the raw arrays the capability classes keep
 * (KSerializer[] in Java); see [util.makeNullable].
 */
val KSerializer<*>.nullable: KSerializer<Any?>
    get() = makeNullable()
