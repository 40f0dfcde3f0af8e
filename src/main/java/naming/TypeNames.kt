package naming

import org.koin.ext.getFullName
import kotlin.reflect.KClass

/** Koin's name of a class in its messages (org.koin.ext.getFullName), under the name the merged definitions call. */
object TypeNames {
    fun fullName(kClass: KClass<*>): String = kClass.getFullName()
}
