package util

/** A class's reflective form. */
class ReflectClass(val klass: Class<*>)

object ClassLoading {
    /** The class [name] from [loader]; null when it is not there. */
    fun tryLoadClass(loader: ClassLoader, name: String): Class<*>? = try {
        Class.forName(name, false, loader)
    } catch (e: ClassNotFoundException) {
        null
    }
}

object ReflectClasses {
    /** The reflective form of [klass]; null for a class that is no Kotlin class. */
    fun create(klass: Class<*>): ReflectClass? = if (klass.isAnnotationPresent(Metadata::class.java)) ReflectClass(klass) else null
}
