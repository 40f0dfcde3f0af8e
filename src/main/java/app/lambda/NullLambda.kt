package app.lambda

import kotlin.Function0
import kotlin.jvm.internal.Lambda

/** A "Function0" that does nothing and returns null. */
object NullLambda : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = null
}
