package app.json

import org.koin.core.module.Module

/** Koin module that provides [JsonFlattener] as a factory. */
abstract class ModuleRegistry {

    companion object {

        /**
         * Built eagerly as a companion property; the same Module instance is shared by every
         * reference.
         */
        val module = Module(false).apply {
            // Factory scope gives each injection its own flattener; get() resolves the dispatcher
            // from Koin.
            factory { JsonFlattener(get()) }
        }
    }
}
