@file:JvmName("TryCopyExceptionAdapter")
// Thin adapter for ktor-io 2's io.ktor.utils.io.tryCopyException(exception, cause), which the
// served ktor-io 3.1.3 no longer has: a copy of the exception through kotlinx.coroutines'
// CopyableThrowable, or through its (message, cause) / (cause) / (message) constructor, with
// [cause] as the copy's cause; null where no copy can be made.
package io.ktor.utils.io

import kotlinx.coroutines.CopyableThrowable

@Suppress("UNCHECKED_CAST")
fun <E : Throwable> tryCopyException(exception: E, cause: Throwable): E? {
    if (exception is CopyableThrowable<*>) {
        return runCatching { (exception as CopyableThrowable<*>).createCopy() as E? }.getOrNull()
    }
    val type = exception.javaClass
    return runCatching { type.getConstructor(String::class.java, Throwable::class.java).newInstance(exception.message, cause) as E }
        .recoverCatching { type.getConstructor(Throwable::class.java).newInstance(cause) as E }
        .recoverCatching { (type.getConstructor(String::class.java).newInstance(exception.message) as E).also { it.initCause(cause) } }
        .getOrNull()
}
