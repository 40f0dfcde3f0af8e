package app.tasks.model

/**
 * The appliance-specific settings of a task (AirPurifierTaskProperties, JalreFenProperties ...): any
 * value, as TaskItem.properties holds them; the task editors hand them on without a common type.
 */
typealias TaskProperties = Any
