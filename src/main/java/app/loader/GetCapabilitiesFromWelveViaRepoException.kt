/*
 * Wraps a repository error as an exception carrying that error's message.
 */
package app.loader

import app.support.OneError as RepoError

public data class GetCapabilitiesFromWelveViaRepoException(
    val error: RepoError
) : Exception(error.message)
