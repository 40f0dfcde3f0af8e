/*
 * Builds the reporter over a ThrottledLogger wrapping DatadogLogger, with FeatureToggleManager
 * from Koin. Standard output is captured, and each printed line stands for one message sent to the
 * remote log. The reports cover a supported case, a blender, an appliance without info and a null
 * appliance.
 */
package app.logging4

import app.appliance.model.ApplianceType
import app.appliance.model.CalneTec
import app.appliance.model.ConnectionState
import app.appliance.model.UnsupportedAppliance
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * Which appliance problems go to the (throttled) remote log. Remote logging of the general area is
 * off by default, so the remote logger prints the messages it is handed.
 */
class ApplianceIssueReporterTest {

    private val printed = ByteArrayOutputStream()
    private val console = System.out
    private lateinit var reporter: ApplianceIssueReporter

    @Before
    fun setUp() {
        // Koin supplies the FeatureToggleManager, so it must be started before the loggers are
        // built.
        startKoin { modules(module { single { FeatureToggleManager() } }) }
        reporter = ApplianceIssueReporter(ThrottledLogger(DatadogLogger()))
        // Stdout is swapped after setup, so only prints from the reports are captured. The true
        // flag flushes each line at once.
        System.setOut(PrintStream(printed, true))
    }

    @After
    fun tearDown() {
        System.setOut(console)
        stopKoin()
    }

    /**
     * A null model gives the appliance no CalneTec info at all.
     */
    private fun unsupported(id: String, model: String?) = UnsupportedAppliance(
        id, "Kitchen", ApplianceType.Hob, LocalDateTime(2026, 1, 1, 8, 0),
        model?.let { CalneTec("pnc", "brand", "type", it, "v", "c", "EU", "p") }, ConnectionState.Connected,
    )

    /**
     * Each non-empty printed line is one remote message.
     */
    private fun messages() = printed.toString().lines().filter { it.isNotEmpty() }

    @Test
    fun reportsUnsupportedAppliancesButNotBlendersAndIncompleteInfo() {
        reporter.reportApplianceIssue(unsupported("a1", "X100"))
        reporter.reportApplianceIssue(unsupported("a2", "BLENDER"))
        reporter.reportApplianceIssue(unsupported("a3", null))
        // A null appliance prints nothing.
        reporter.reportApplianceIssue(null)
        // a1 gives one line and a2, the blender, gives none. a3 gives two lines. The repeated
        // unsupported message fits within the throttle's three reports.
        assertEquals(
            listOf(
                "Appliance Factory Unsupported appliance",
                // Without its info an appliance is reported twice: unsupported and incomplete.
                "Appliance Factory Unsupported appliance",
                "Appliance Repo CalneTec Not Complete",
            ),
            messages(),
        )
    }
}
