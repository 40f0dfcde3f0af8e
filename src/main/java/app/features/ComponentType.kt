package app.features

/** A component that an appliance's description may declare (the start-up command, for one). */
enum class ComponentType {
    StartUpCommand;

    /** The component's key in the description (its name). */
    fun key(): String = name
}
