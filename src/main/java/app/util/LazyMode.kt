package app.util

/** The lazy initialisation modes under the name that app.dispatch5.ProductSetupHandler imports. */
typealias LazyMode = core.lazy.LazyMode
