package app.core

/** Loads the page of an appliance ([load], by its id): the loaded page or the failure. */
fun interface PageLoader {
    suspend fun load(applianceId: String): Result<*>
}
