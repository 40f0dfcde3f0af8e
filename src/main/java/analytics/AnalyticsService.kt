package analytics

/** The app's analytics service, seen only as a type (the remote screen looks it up from Koin). */
interface AnalyticsService
