package responsefilters

/** The HTTP responses whose log messages always go into the setup log ([matcher] matches the message). No file names one yet. */
enum class ResponseLogFilter(val matcher: Regex)
