package app.resources

/** The app's resources as the about screen is handed them (app.actions.AboutContent, app.di6.CoreDefinitions2); seen only as a parameter. */
class ResourceProvider
