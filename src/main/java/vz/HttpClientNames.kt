package vz

import app.settings.items.EngineFactory
import app.settings.items.HttpEngine

/** The program's HTTP client (app.settings.items.HttpClient) under the short name app.ui10.MiscHelpers gives it. */
typealias d_2 = app.settings.items.HttpClient

/** The HTTP engine factories under their short names: [a] makes the program's OkHttp engine ([HttpEngine]). */
object h_2 {
    @JvmField
    val a: EngineFactory = EngineFactory { config -> HttpEngine(config) }
}
