package appliance.program

/** Programs the option rules name; the value is the entry's name. */
enum class ProgramId {
    Auto;

    fun getValue(): String = name
}
