package app.plugin

import Nz.y_2
import content.Payload
import io.ktor.utils.io.M_2
import kotlin.reflect.KClass

internal object SupportedTypes {
    /**
     * Membership is by exact KClass, so subclasses of these types do not match.
     */
    val supportedTypes: Set<KClass<*>> = setOf(
        ByteArray::class,
        String::class,
        y_2::class,
        M_2::class,
        Payload::class,
    )
}
