package app.feed.help

/**
 * The help texts of the push notification cards, one per care topic, read from the notification
 * [sources] the first time each is asked for. A topic that no source builds has no text (empty),
 * so its card falls back to the feed body.
 */
class NotificationSections(private val sources: NotificationSources) {
    private fun text(value: Lazy<*>): String = value.value as? String ?: ""

    val descalingFlow: String get() = text(sources.descalingFlow)
    val drainFlow: String get() = text(sources.drainFlow)
    val drumFlow: String get() = text(sources.drumFlow)
    val gasketFlow: String get() = text(sources.gasketFlow)
    val heatExchangeFlow: String get() = text(sources.heatExchangeFlow)
    val leftDetergentFlow: String get() = text(sources.leftDetergentFlow)
    val lintFlow: String get() = text(sources.lintFlow)
    val rightDetergentFlow: String get() = text(sources.rightDetergentFlow)
    val saltFlow: String get() = text(sources.saltFlow)
    val elnetoFlow: String get() = text(sources.elnetoFlow)

    val machineCareFlow: String get() = ""
    val steamFilterFlow: String get() = ""
    val secondaryLintFlow: String get() = ""
    val detergentDrawerFlow: String get() = ""
    val dishwasherSaltFlow: String get() = ""
    val rinseAidFlow: String get() = ""
}
