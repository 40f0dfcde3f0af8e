package app.collections

/** Kotlin's list builders under short names: j is listOf(elements). */
object Lists {
    @JvmStatic
    fun <T> j(elements: Array<out T>): List<T> = elements.asList()
}
