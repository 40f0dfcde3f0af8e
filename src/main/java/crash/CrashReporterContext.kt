package crash

/** The context that an uncaught-exception handler reports crashes in (app.core.DispatchHolder kind 22). */
interface CrashReporterContext
