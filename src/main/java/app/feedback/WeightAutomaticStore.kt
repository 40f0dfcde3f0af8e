package app.feedback

/** The weights the user set for weight-automatic programs, by program name. */
class WeightAutomaticStore {
    private val weights = mutableMapOf<String, Int>()

    fun save(programName: String, weight: Int) {
        weights[programName] = weight
    }

    fun weightFor(programName: String): Int? = weights[programName]
}
