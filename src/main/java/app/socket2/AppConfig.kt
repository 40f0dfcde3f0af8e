package app.socket2

import kotlin.reflect.KClass

/**
 * The dependency definitions of one configuration module, as ConfigDispatchLambda registers them:
 * each definition is recorded under the key of its type and of every secondary type mapped to it.
 * In test mode each definition is also collected in [createdList].
 */
class AppConfig(val isTest: Boolean = false) {
    /** Every definition by its mapping key. */
    val map: MutableMap<String, ConfigDefinition> = LinkedHashMap()

    /** The definitions made while [isTest] is set, in the order they were made. */
    val createdList: MutableList<ConfigDefinition> = ArrayList()

    /** A definition that builds a new instance at each lookup; [override] allows replacing a binding. */
    inline fun <reified T : Any> factory(override: Boolean = false, noinline definition: (Any) -> Any): ConfigDefinition =
        add(ConfigDefinition(T::class, definition, single = false), override)

    /** A definition that builds its instance once and keeps it. */
    inline fun <reified T : Any> bind(override: Boolean = false, noinline definition: (Any) -> Any): ConfigDefinition =
        add(ConfigDefinition(T::class, definition, single = true), override)

    fun add(definition: ConfigDefinition, override: Boolean): ConfigDefinition {
        val key = definition.mappingKey(definition.primaryType)
        check(override || key !in map) { "A definition for $key is already registered" }
        map[key] = definition
        return definition
    }

    /** The definition registered for [type], or null. */
    fun definitionFor(type: KClass<*>): ConfigDefinition? = map[ConfigDefinition.keyOf(type)]
}

/** One definition: the type it is registered for, the types mapped to it and how it builds its instance. */
class ConfigDefinition(
    val primaryType: KClass<*>,
    private val definition: (Any) -> Any,
    val single: Boolean,
) {
    var secondaryTypes: List<KClass<*>> = emptyList()
    private var instance: Any? = null

    fun mappingKey(type: KClass<*>): String = keyOf(type)

    /** The instance for [source]: a new one each time for a factory, the kept one for a single. */
    fun get(source: Any): Any {
        if (!single) return definition(source)
        return instance ?: definition(source).also { instance = it }
    }

    companion object {
        fun keyOf(type: KClass<*>): String = type.java.name
    }
}

/** The source a definition builds its instance from; it gives the instances of other types. */
interface InstanceCreator {
    fun <T : Any> get(type: KClass<T>): T
}

/** The service source some definitions build from; it gives the instances of other types. */
interface ServiceAccess : InstanceCreator
