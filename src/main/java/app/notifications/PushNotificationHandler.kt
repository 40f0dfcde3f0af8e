package app.notifications

/**
 * The Koin key under which the app's PushNotificationHandler is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 14). No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface PushNotificationHandler
