package app.remotesettings

/** A remote settings type as ConfigDispatchLambda registers it. */
interface RemoteSettingsRepository
