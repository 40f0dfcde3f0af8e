package appliance.control

/**
 * A phase of the phase advance option: the name it is shown by and the [key] the appliance takes.
 * The phases are laundry.PhaseOption's (which has none: no file names a phase).
 */
class PhaseOption(private val name: String, private val key: String) {
    fun getName(): String = name

    fun getKey(): String = key

    companion object {
        @JvmStatic
        fun getAll(): List<PhaseOption> = laundry.PhaseOption.entries.map { PhaseOption(it.name, it.value) }
    }
}
