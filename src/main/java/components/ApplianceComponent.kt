package components

/** One component of an appliance (a program, an option, a widget ...), known by its id. */
interface ApplianceComponent {
    fun id(): String
}
