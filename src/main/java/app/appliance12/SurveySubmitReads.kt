package app.appliance12

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.config6.AppConfig
import app.dateformat.FormatStyle
import app.device.TimeFormatter
import kotlinx.datetime.LocalDateTime
import oneapp.border.Brand2

// What the survey submitter (BelnoRiaSubmitter) reads from its helpers, under the names it gives them.

/** Every appliance of the account, as the survey events describe them. */
internal fun ApplianceListSource.getCompleteApplianceList(): List<Appliance> = loadItems().filterIsInstance<Appliance>()

/** Sends [event] to the analytics providers. */
internal fun ApplianceListSource.trackEvent(event: AnalyticsEvent) = context.sendEvent(event)

/** The app's brand (the same as [AppConfig.getMenuOption]), which the feed is reloaded for. */
internal fun AppConfig.getApplianceList(): Brand2 = getMenuOption()

/** [localDate] in the [dateStyle] length of [locale]'s format. */
internal fun TimeFormatter.formatLocalizedDate(localDate: LocalDateTime?, dateStyle: FormatStyle, locale: String?): String =
    formatLocalizedDate(dateTime = localDate, length = dateStyle, locale = locale)
