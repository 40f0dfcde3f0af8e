package app.routine

import app.feed3.FeedAction

/**
 * Save migrated whitelisted projects
 *
 */

data class SetMigratedWhitelistedProjects(
    val migratedWhitelistedProjects: List<String>
) : FeedAction()
