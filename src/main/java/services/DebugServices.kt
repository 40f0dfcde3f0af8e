package services

/** The developer menu's settings service (handed to the developer menu content). */
class DebugSettingsService

/** The developer menu's tools service (handed to the developer menu content). */
class DebugToolsService

/** The developer menu's environment service (handed to the developer menu content). */
class DebugEnvironmentService

/** The entries of the developer menu page. */
class DebugMenuEntries
