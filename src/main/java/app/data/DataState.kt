package app.data

/** A value being loaded: still [Loading], [Loaded] with its data, or [Failed] with the error. */
sealed class DataState<out T> {
    object Loading : DataState<Nothing>()

    data class Loaded<out T>(val data: T) : DataState<T>()

    data class Failed(val error: Throwable?) : DataState<Nothing>()

    /** The data once loaded; null while loading or after a failure. */
    fun dataOrNull(): T? = (this as? Loaded<T>)?.data
}
