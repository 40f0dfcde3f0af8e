package analytics

/** The app's analytics service, seen only as a type (the remote screen looks it up from Koin); CYCLE.md ruling 5. */
interface AnalyticsService
