package app.status

/** A full-screen status page's state: the [status] it stands for. */
data class AppStatusState(val status: status.AppStatus)
