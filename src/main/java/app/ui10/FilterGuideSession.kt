package app.ui10

import app.config6.AppConfig
import app.connectivity2.ScheduledWorkHolder

/** The app's configuration as the filter guide reads it from the session (`users.current()` is the brand). */
val ScheduledWorkHolder.users: AppConfig
    get() = scheduler
