package app.core

/**
 * A screen callback that a merged click handler (app.cleaning.ui.RouteLauncher) keeps and casts
 * back to its function type. Seen only as a parameter, so it has no members.
 */
interface Callback
