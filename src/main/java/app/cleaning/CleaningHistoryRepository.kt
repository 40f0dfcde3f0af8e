package app.cleaning

/**
 * The Koin key under which the app's CleaningHistoryRepository is bound; app.modules.ServiceResolver looks it up
 * (index 20). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface CleaningHistoryRepository
