package app.reflect

import java.lang.reflect.Method

/** Throwable.addSuppressed found by reflection, for the platforms that hide it; null where it is missing. */
object AddSuppressedMethod {
    val method: Method? = try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: NoSuchMethodException) {
        null
    }
}
