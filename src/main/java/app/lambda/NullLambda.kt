package app.lambda

import action.ClickAction
import kotlin.jvm.internal.Lambda

/** A "ClickAction" that does nothing and returns null. */
object NullLambda : Lambda<Any?>(0), ClickAction {
    override fun invoke(): Any? = null
}
