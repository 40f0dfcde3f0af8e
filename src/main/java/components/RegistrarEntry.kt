package components

import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.inject.Provider

/**
 * A component registrar that the app's manifest names (app.core.DispatchHolder.discoverRegistrars):
 * kind 0 makes the registrar from [className] by its no-argument constructor when it is asked for.
 */
class RegistrarEntry(val kind: Int, val className: String) : Provider<ComponentRegistrar> {
    override fun get(): ComponentRegistrar {
        val registrarClass = Class.forName(className)
        if (!ComponentRegistrar::class.java.isAssignableFrom(registrarClass)) {
            throw IllegalArgumentException("Class $className is not an instance of com.google.firebase.components.ComponentRegistrar")
        }
        return registrarClass.getDeclaredConstructor().newInstance() as ComponentRegistrar
    }
}
