/*
 * Turns appliance problems into error logs sent through ThrottledLogger under the General group,
 * with the appliance id as a parameter. Because that logger throttles by message text alone,
 * reports for different appliances with the same message share one window.
 */
package app.logging4

import app.appliance.model.Appliance
import app.appliance.model.UnsupportedAppliance
import app.connectivity2.OvenProgramList

/**
 * A log reporter for issues related to appliance management and capabilities.
 */
class ApplianceIssueReporter(private val logger: ThrottledLogger) {

    fun reportApplianceIssue(appliance: Appliance?) {
        val info = appliance?.calneTec
        // A missing calneTec makes the receiver null, and the nullable equals then yields false,
        // so only an exact, case-sensitive "BLENDER" type skips the unsupported report.
        val equals = info?.type.equals("BLENDER", ignoreCase = false)
        if (appliance != null && appliance is UnsupportedAppliance && !equals) {
            val map = mutableMapOf("appliance_id" to appliance.id)
            val calneTec = appliance.calneTec
            if (calneTec != null) {
                map.put("appliance_info", calneTec.toString())
            }
            logger.log(
                logGroup = OvenProgramList.General,
                message = "Appliance Factory Unsupported appliance",
                throwable = null,
                params = map
            )
        }
        // Checked independently of the block above, so an unsupported appliance lacking calneTec
        // or its model gets both logs; a null appliance gets none.
        if (appliance != null) {
            if (appliance.calneTec == null || appliance.calneTec?.model == null) {
                logger.log(
                    logGroup = OvenProgramList.General,
                    message = "Appliance Repo CalneTec Not Complete",
                    throwable = null,
                    params = mutableMapOf("appliance_id" to appliance.id)
                )
            }
        }
    }

    /**
     * Logs an issue when appliance capabilities cannot be found.
     *
     * @param applianceId The ID of the appliance that encountered the issue.
     */
    fun reportMissingCapabilities(applianceId: String) {
        val map = mutableMapOf("appliance_id" to applianceId)
        val logGroup = OvenProgramList.General
        logger.log(logGroup, "Appliance Repo Capabilities Not Found", null, map)
    }
}
