package components

import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent

/** Where code outside the Koin components finds the app's definitions. */
object ServiceLocator {
    /** The app's current container: [koin] is its scope registry (whose root scope holds the definitions). */
    class Container internal constructor(val koin: Any)

    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun current(): Container = Container(KoinJavaComponent.getKoin().scopeRegistry)
}
