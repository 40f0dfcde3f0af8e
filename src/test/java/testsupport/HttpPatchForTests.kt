package testsupport

import java.net.HttpURLConnection

/**
 * Lets the JVM's HttpURLConnection send PATCH, as Android's does: the app's HTTP client (Ktor's engine
 * over HttpURLConnection) sends the program's PATCH calls (the notification groups' switch), which the
 * JDK's HttpURLConnection refuses ("Invalid HTTP method: PATCH"). Adds PATCH to the methods it accepts.
 */
object HttpPatchForTests {
    fun install() {
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val field = HttpURLConnection::class.java.getDeclaredField("methods")
        val base = unsafe.staticFieldBase(field)
        val offset = unsafe.staticFieldOffset(field)
        @Suppress("UNCHECKED_CAST")
        val methods = unsafe.getObject(base, offset) as Array<String>
        if ("PATCH" !in methods) unsafe.putObject(base, offset, methods + "PATCH")
    }
}
