package app.notifications

/**
 * The Koin key under which the app's NotificationRepository is bound; app.modules.ServiceResolver looks it up
 * (index 2). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface NotificationRepository
