package app.ui11

/** A browser session's internal data: its [session] and the version of its browser SDK. */
class Dd(val session: ConfigState?, val browserSdkVersion: String?)
