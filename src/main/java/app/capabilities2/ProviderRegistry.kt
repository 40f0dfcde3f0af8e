package app.capabilities2

import acs.AcsType

/**
 * The task limits of the wellbeing air conditioners: one provider per AC family ([Config.acsType]),
 * with the number of task group entries an appliance of that family may hold ([Config.limit]).
 * No file gives the limits: every family, and [Default] (a model of no known family), takes no
 * limit (Int.MAX_VALUE, placeholder).
 */
class ProviderRegistry(val config: Config) {

    class Config(val acsType: AcsType?, val limit: Int)

    companion object {
        private const val NO_LIMIT = Int.MAX_VALUE

        /** The provider of a model whose family is not known. */
        val Default = ProviderRegistry(Config(null, NO_LIMIT))

        /** One provider per known AC family. */
        fun all(): List<ProviderRegistry> =
            AcsType.values().filter { it != AcsType.Unknown }.map { ProviderRegistry(Config(it, NO_LIMIT)) }
    }
}
