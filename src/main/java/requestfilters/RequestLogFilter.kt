package requestfilters

/** The HTTP requests whose log messages always go into the setup log ([matcher] matches the message). No file names one yet. */
enum class RequestLogFilter(val matcher: Regex)
