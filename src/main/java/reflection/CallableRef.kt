package reflection

/** A callable (function or property reference) whose arity the callers check. */
typealias CallableRef = kotlin.reflect.KCallable<*>
