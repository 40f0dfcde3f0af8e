package app.ui11

import com.datadog.android.rum.model.ViewEvent

/** A browser session's internal data: its [session] and the version of its browser SDK; [discarded] when the event was dropped. */
class Dd(val session: ConfigState?, val browserSdkVersion: String?) {
    var discarded: Boolean? = null
        private set

    /** The form parsed from an event's JSON: the RUM session (its plan kept), the SDK version and the discarded flag. */
    constructor(session: ViewEvent.DdSession?, browserSdkVersion: String?, discarded: Boolean?) :
        this(session?.let { ConfigState(it.plan?.name) }, browserSdkVersion) {
        this.discarded = discarded
    }
}
