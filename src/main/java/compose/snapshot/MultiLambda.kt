package compose.snapshot

/** The snapshot handler app.ui10.wrapWithHandler wraps: each (changed values, snapshot) pair goes to [handler]. */
class MultiLambda(private val handler: Function2<*, *, *>) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (handler as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}
