/*
 * Holds the stream classes, here only InputStream, in insertion order.
 */
package app.plugin

import java.io.InputStream
import kotlin.reflect.KClass

internal object StreamTypes {
    val streamTypes: Set<KClass<*>> = linkedSetOf(
        InputStream::class,
    )
}
