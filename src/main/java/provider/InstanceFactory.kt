package provider

/** Makes the instance it provides. */
interface InstanceFactory {
    fun create(): ProvidedInstance
}

/** An instance made by an [InstanceFactory]. */
open class ProvidedInstance
