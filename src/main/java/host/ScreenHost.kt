package host

/** The screen that hosts an action handler (CYCLE.md ruling 5: seen only in casts). */
interface ScreenHost
