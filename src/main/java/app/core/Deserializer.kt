package app.core

/** A class that resolves its dependencies from Koin (the library's KoinComponent). */
typealias Deserializer = org.koin.core.component.KoinComponent
