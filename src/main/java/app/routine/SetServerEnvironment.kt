package app.routine

import app.feed3.FeedAction

/**
 * Determine whether user is in the previous or migrated environment
 */

data class SetServerEnvironment(val environment: MigrationEnvironment): FeedAction()
