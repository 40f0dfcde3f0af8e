/*
 * Fixes a read-only set of five classes. A lookup by KClass matches these exact classes only, not
 * their subclasses.
 */
package app.plugin

import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import kotlin.reflect.KClass

internal object SupportedTypes {
    val supportedTypes: Set<KClass<*>> = setOf(
        ByteArray::class,
        String::class,
        HttpStatusCode::class,
        ByteReadChannel::class,
        OutgoingContent::class,
    )
}
