package container

/** The dependency container, under the name the account linker gives it. */
typealias AccountModel = org.koin.core.Koin
