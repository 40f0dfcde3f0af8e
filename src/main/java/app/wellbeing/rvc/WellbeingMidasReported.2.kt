package app.wellbeing.rvc

import kotlinx.serialization.Serializable

/**
 * Reported state of the appliance; a key missing from the input keeps its default, and only
 * capabilitiesHash and mopInstalled default to null.
 */
@Serializable
data class WellbeingMidasReported(
  val capabilitiesHash: String? = null,
  val batteryStatus: Int? = Int.MIN_VALUE,
  val upgradeState: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val niuStatus: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val cleaningMode: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val state: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val waterPumpRate: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val mopInstalled: Boolean? = null,
  val cleanTime: Int? = Int.MIN_VALUE,
  val cleanSize: Int? = Int.MIN_VALUE,
  val vacuumMode: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val charging: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val vmNoNIU: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val vmNoMCU: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val faultCode: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
  val voiceVolume: String? = "bd64f2ef-2efa-4138-ad0a-af14a6cc7565",
)
