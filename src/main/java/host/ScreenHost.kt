package host

/** The screen that hosts an action handler (seen only in casts). */
interface ScreenHost
