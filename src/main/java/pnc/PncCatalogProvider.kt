package pnc

/** The catalog of product numbers, as the setup resolves it from Koin; nothing of it is read yet. */
open class PncCatalogProvider
