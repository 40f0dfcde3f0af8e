package updates

/**
 * What an appliance card shows while a firmware (OTA) update is under way, in place of its own
 * status: the header [title], the [bodyLines] below it, whether the card shows as an error
 * ([isError]), and whether it offers a button ([showCta]) with [ctaLabel] that runs [onCtaClick].
 * A null field leaves the card's own value in place.
 */
data class ApplianceOtaState(
    val title: String? = null,
    val bodyLines: List<String>? = null,
    val isError: Boolean? = null,
    val showCta: Boolean? = null,
    val ctaLabel: String? = null,
    val onCtaClick: (() -> Unit)? = null,
)
