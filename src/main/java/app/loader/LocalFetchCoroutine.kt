/*
 * Returns the repository's page fetch for the given name, passed through unchanged.
 */
package app.loader

suspend fun localFetchCoroutine(service: PageRepository, name: String) = service.fetchPage(name)
