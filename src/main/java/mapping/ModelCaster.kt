package mapping

/** Casts a value to the model type its implementation serves ([cast]). */
interface ModelCaster {
    fun cast(value: Any?): Any?
}
