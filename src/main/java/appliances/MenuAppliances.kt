package appliances

import app.appliance.model.Appliance
import kotlinx.datetime.Instant

/** The kinds of an appliance alert the alert dialog acts on (the entries callers name). */
enum class AlertKind {
    CONTACT_SERVICE,
    CUSTOM_ACTION,
}

/** An alert of an appliance. */
data class ApplianceAlert(val kind: AlertKind?)

/** An appliance as a summary card shows it. */
data class ApplianceSummary(val id: String)

/** A robot cleaning session of the history; [startTime] is when it began. */
sealed class AltaRo {
    abstract fun startTime(): Instant
}

/** A Pure i9 robot's cleaning session. */
data class I9AltaRo(val start: Instant) : AltaRo() {
    override fun startTime(): Instant = start
}

/** A Midas robot's cleaning session. */
data class MidasAltaRo(val start: Instant) : AltaRo() {
    override fun startTime(): Instant = start
}

/** A year of the cleaning history. */
data class HistoryYear(val year: Int)

/** A month of the cleaning history. */
data class HistoryMonth(val month: Int)

/** A robot vacuum as its menu and commands read it. */
abstract class RobotVacuum : Appliance() {
    abstract val applianceId: String
    abstract val isMuted: Boolean?
    abstract val language: String?
}

/** A Pure i9 robot. */
abstract class RobotI9 : Appliance()
