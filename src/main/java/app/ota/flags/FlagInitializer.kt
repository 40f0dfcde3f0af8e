package app.ota.flags

/**
 * Lazy initializer of the update middleware's feature flag (ProvisioningRepository, role 2):
 * index 15 says whether update checks are enabled. No file gives the flag's source: it is on
 * (a README placeholder).
 */
class FlagInitializer(private val index: Int, private val owner: Any?) : () -> Boolean {
    override fun invoke(): Boolean = when (index) {
        15 -> true
        else -> false
    }
}
