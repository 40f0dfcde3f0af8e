package inject

/** Something that hands out an instance on each call ([get]). */
interface InstanceSource {
    fun get(): Any
}

/** An [InstanceProvider] of any instance type. */
typealias InstanceHolder = InstanceProvider<*>
