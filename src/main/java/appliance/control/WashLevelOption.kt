package appliance.control

/**
 * A level of the wash level option: the name it is shown by and the [key] the appliance takes.
 * No file names a wash level, so there are none (as laundry.PhaseOption): a
 * value then matches no level.
 */
class WashLevelOption(private val name: String, private val key: String) {
    fun getName(): String = name

    fun getKey(): String = key

    companion object {
        @JvmStatic
        fun getAll(): List<WashLevelOption> = emptyList()
    }
}
