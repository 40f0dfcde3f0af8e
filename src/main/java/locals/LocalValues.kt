package locals

/**
 * The value that the lazily built providers (hood.entity.LazySerializerProvider, branch 25) read
 * before they answer; it holds nothing else.
 */
object LocalValues {
    @JvmStatic
    val value: Any? = null
}
