package wellbeing

import app.api.TextKey

/**
 * An error that a wellbeing appliance reports, as its card shows it: the [title] and [body] texts
 * (the body formatted with [bodyArgs] where it has any), whether it is [isActive], the support
 * action it offers ([supportAction]) and whether its card shows that action's button ([showCta],
 * labelled [ctaLabel]).
 */
data class EcpComponentState(
    val title: TextKey? = null,
    val body: TextKey? = null,
    val bodyArgs: List<String> = emptyList(),
    val isActive: Boolean = false,
    val supportAction: SupportAction? = null,
    val showCta: Boolean = false,
    val ctaLabel: TextKey? = null,
)
