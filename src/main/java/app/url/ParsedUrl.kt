package app.url

import io.ktor.http.URLBuilder

/** A URL being built or taken apart: Ktor's URL builder. */
typealias ParsedUrl = URLBuilder

/** The path of the root: one empty segment. */
val RootPath: List<String> = listOf("")
