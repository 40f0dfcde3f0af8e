package reflection

/** Makes a new instance of the type it was built for (app.core.DispatchHolder kind 28 names this getSummary). */
interface InstanceFactory<T> {
    fun getSummary(): T?
}
