package phenotype

import flags.FlagDefaults

/** The flag context of the process: its default flags and the lock its setup takes. */
object PhenotypeContext {
    @JvmStatic
    var defaults: FlagDefaults? = null

    @JvmField
    val lock = Any()
}
