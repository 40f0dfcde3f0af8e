package projects

/** The AcProject values that its callers name, in the order of their names. */
enum class AcProject {
    Daiane,
    Emmanuelle,
}
