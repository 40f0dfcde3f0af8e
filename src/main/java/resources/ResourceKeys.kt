package resources

import app.api.Keys
import app.api.TextKey

/** The text key named [key], as the app's string table looks texts up (the same as [Keys.of]). */
fun resourceOf(key: String): TextKey = Keys.of(key)
