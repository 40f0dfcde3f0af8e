/*
 * Extension functions that enrich an analytics event by copying its parameter map and adding keys,
 * plus small helpers for period listeners, on/off text and logger routing. Each parameter adder
 * treats a null map as empty and builds a new map with `plus`, so a key that is already present is
 * overwritten and calls can be chained in any order. addFeedScreenName writes the
 * "[applianceCode]" placeholder, so replaceApplianceCode has to run after it for the placeholder
 * to be filled in.
 */
package app.ui10

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance.model.code
import wellbeing.RunState
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import timepicker.PeriodListener
import timepicker.PeriodSide

/**
 * Copies each character into a new array of the same length, so an empty string gives an empty
 * array.
 */
fun String.toCharArray(): CharArray {
  val result = CharArray(this.length)
  for (index in this.indices) {
    result[index] = this[index]
  }
  return result
}

/**
 * Only RunState.NotSet reads "Off"; every other state reads "On".
 */
fun stateToText(state: RunState): String = when (state) {
  RunState.NotSet -> "Off"
  else -> "On"
}

/**
 * Replaces every "[applianceCode]" in the name, the keys and the values. For example, name
 * "Feed.Filter5%.[applianceCode]" with value "PUR" becomes "Feed.Filter5%.PUR".
 */
fun AnalyticsEvent.replaceApplianceCode(applianceCodeValue: String) {
  fun String.withApplianceCode(): String = replace("[applianceCode]", applianceCodeValue)

  name = (name as String).withApplianceCode()
  // Each value is cast to String, so a null or non-String value throws here. If two keys become
  // equal after substitution, mapKeys keeps the value of the later one.
  parameters = (parameters as Map<String, Any?>?).orEmpty().mapKeys { it.key.withApplianceCode() }.mapValues { (it.value as String).withApplianceCode() }
}

/**
 * When the appliance is null, the stored value is the text "null", because toString on a null
 * receiver returns "null".
 */
fun AnalyticsEvent.addApplianceState(appliance: Appliance?) {
  parameters = (parameters as Map<String, Any?>?).orEmpty().plus(
    "APPLIANCE_STATE" to appliance?.applianceState().toString(),
  )
}

/**
 * Writes the same key as addApplianceState, so whichever call runs later wins. A null argument is
 * stored as a null value.
 */
fun AnalyticsEvent.addApplianceStateText(applianceState: String?) {
  parameters = (parameters as Map<String, Any?>?).orEmpty().plus(
    "APPLIANCE_STATE" to applianceState,
  )
}

fun AnalyticsEvent.addProgram(program: String?) {
  parameters = (parameters as Map<String, Any?>?).orEmpty().plus(
    "PROGRAM" to program,
  )
}

/**
 * A missing appliance or info gives empty strings rather than nulls for both keys.
 */
fun AnalyticsEvent.addApplianceModel(appliance: Appliance?) {
  val modelNumber = (parameters as Map<String, Any?>?).orEmpty().plus(
    "APPLIANCE_PNC" to appliance?.pnc().orEmpty(),
  ).plus(
    "APPLIANCE_MODEL" to appliance?.info()?.model.orEmpty(),
  )
  parameters = modelNumber
}

/**
 * The three lists are filled in appliance order, so the i-th item of each joined value belongs to
 * the same appliance. For example, two appliances give "A, B" style values with the default ", "
 * separator. An empty list gives empty strings for all three keys.
 */
fun AnalyticsEvent.addApplianceDetails(appliances: List<Appliance>) {
  val modelList = mutableListOf<String?>()
  val pncList = mutableListOf<String?>()
  val codeList = mutableListOf<String?>()
  appliances.forEach { appliance ->
    codeList.add(appliance.definition().type().code())
    modelList.add(appliance.definition().modelName())
    pncList.add(appliance.pnc())
  }
  val joinToStringDetails = mapOf(
    "APPLIANCE_CODE" to codeList.joinToString(),
    "APPLIANCE_MODEL" to modelList.joinToString(),
    "APPLIANCE_PNC" to pncList.joinToString(),
  )
  parameters = (parameters as Map<String, Any?>?).orEmpty().plus(joinToStringDetails)
}

fun AnalyticsEvent.addCareAdvisor(careAdvisor: Boolean) {
  parameters = (parameters as Map<String, Any?>?).orEmpty().plus(
    "CareAdvisor" to careAdvisor.toString(),
  )
}

fun AnalyticsEvent.addDeviceType(deviceType: String?) {
  parameters = (parameters as Map<String, Any?>?).orEmpty().plus(
    "DeviceType" to deviceType,
  )
}

/**
 * A null reason leaves the parameters untouched, whereas the other adders store nulls.
 */
fun AnalyticsEvent.addFailureReason(failureReason: String?) {
  failureReason?.also {
    parameters = (parameters as Map<String, Any?>?).orEmpty().plus(
      "FAILED_TO_LOAD_REASON" to it,
    )
  }
}

/**
 * The appliance is required and its PNC is stored as returned; only the project falls back to an
 * empty string.
 */
fun AnalyticsEvent.addApplianceIdentifiers(appliance: Appliance) {
  val project = appliance.info()?.project.orEmpty()
  parameters = (parameters as Map<String, Any?>?).orEmpty().plus(
    "APPLIANCE_PNC" to appliance.pnc(),
  ).plus(
    "APPLIANCE_PROJECT" to project,
  )
}

fun AnalyticsEvent.addFeedScreenName(feedDataType: String) {
  // Several feed types share one screen name. An unknown type gives an empty name.
  val screenName = when (feedDataType) {
    "Push_Filterlife1VerbierMsg1" -> "Feed.ParticleFilter5%.[applianceCode]"
    "Push_Filterlife1VerbierMsg2" -> "Feed.ParticleFilter0%.[applianceCode]"
    "Push_Filterlife2VerbierMsg1" -> "Feed.EvsaTec5%.[applianceCode]"
    "Push_Filterlife2VerbierMsg2" -> "Feed.EvsaTec0%.[applianceCode]"
    "ApplianceTaskReminder" -> "Feed.TasksReminder.[applianceCode]"
    "OsirisBusierWeekJobDone" -> "Feed.FF.WeeklyComparison.[applianceCode]"
    "ApplianceBirthday" -> "Feed.FunFacts.ApplianceBirthday.[applianceCode]"
    "VerbierLastWeekAirJobDone" -> "Feed.WeeklyInsight.[applianceCode]"
    "Push_FujiAirFilter1LifeMsg2" -> "Feed.ParticleFilter0%.[applianceCode]"
    "AspenLastWeekAirJobDone" -> "Feed.WeeklyInsight.[applianceCode]"
    "RVCSurfaceFilterMaintenance" -> "Feed.FilterMaintenance.[applianceCode]"
    "AspenMonthlyJobDoneGlobalComparison" -> "Feed.FF.CountryComparison.[applianceCode] "
    "VerbierSensorMaintenance" -> "Feed.SensorMaintenance.[applianceCode]"
    "OsirisMonthlyJobDoneGlobalComparison" -> "Feed.FF.CountryComparison.[applianceCode] "
    "Push_FilterlifeMujuMsg1" -> "Feed.Filter5%.[applianceCode]"
    "Push_FilterlifeMujuMsg2" -> "Feed.Filter0%.[applianceCode]"
    "Push_Filterlife2AspenMsg1" -> "Feed.EvsaTec5%.[applianceCode]"
    "Push_Filterlife2AspenMsg2" -> "Feed.EvsaTec0%.[applianceCode]"
    "AspenBusierWeekJobDone" -> "Feed.FF.WeeklyComparison.[applianceCode]"
    "HimalayaMonthlyJobDoneGlobalComparison" -> "Feed.FF.CountryComparison.[applianceCode] "
    "Push_Filterlife1AspenMsg1" -> "Feed.ParticleFilter5%.[applianceCode]"
    "Push_Filterlife1AspenMsg2" -> "Feed.ParticleFilter0%.[applianceCode]"
    "MujuSensorMaintenance" -> "Feed.SensorMaintenance.[applianceCode]"
    "RVCLastWeekCleanedArea" -> "Feed.WeeklyInsight.[applianceCode]"
    "HimalayaBusierWeekJobDone" -> "Feed.FF.WeeklyComparison.[applianceCode]"
    "Push_FilterlifeMsg1" -> "Feed.Filter5%.[applianceCode]"
    "Push_FilterlifeMsg2" -> "Feed.Filter0%.[applianceCode]"
    "AspenSensorMaintinance" -> "Feed.SensorMaintenance.[applianceCode]"
    "RVCBrushRollMaintenance" -> "Feed.BrushRollMaintenance.[applianceCode]"
    "HimalayaLastWeekAirJobDone" -> "Feed.WeeklyInsight.[applianceCode]"
    "MujuLastWeekAirJobDone" -> "Feed.WeeklyInsight.[applianceCode]"
    "HimalayaSensorMaintenance" -> "Feed.SensorMaintenance.[applianceCode]"
    "RVCSideBrushMaintenance" -> "Feed.SideBrushMaintenance.[applianceCode]"
    else -> ""
  }
  // The same value goes into both screen_name and screen_class.
  parameters = (parameters as Map<String, Any?>?).orEmpty().plus(
    "screen_name" to screenName,
  ).plus(
    "screen_class" to screenName,
  )
}

/**
 * Each reset helper passes PeriodSide.ZERO to one of the start, end or alternate updaters.
 */
fun PeriodListener.resetToZero() {
  updateStart(PeriodSide.ZERO)
}

fun PeriodListener.resetToZeroLast() {
  updateEnd(PeriodSide.ZERO)
}

@Suppress("unused")
fun PeriodListener.resetToZeroAlt() {
  updateAlternate(PeriodSide.ZERO)
}

fun Boolean.toOnOff(): String = if (this) {
  "On"
} else {
  "Off"
}

/**
 * When isLoggingEnabled(null) is false, the raw message only goes to standard output. Otherwise
 * the formatted message is split, so a 7000-character result is sent as chunks of 3000, 3000 and
 * 1000.
 */
fun DatadogLogger.toConsole(message: String) {
  if (!isLoggingEnabled(null)) {
    println(message)
  } else {
    // Remote log entries are sent in chunks of at most 3000 characters.
    for (chunk in LogMessageFormatter.format(message).chunked(3000)) {
      // The handler is read again for each chunk. A null handler or logger silently drops that
      // chunk.
      val handler = remoteHandler
      if (handler != null) {
        val attributes = LinkedHashMap<String, Any?>()
        // Tags are cleared before each chunk, so every remote entry carries only the group tag set
        // next.
        handler.logger?.clearTags()
        handler.logger?.addTag("group", "null")
        handler.logger?.let { AnalyticsEvent.log(it, 4, chunk, null, attributes) }
      }
    }
  }
}

/**
 * These wrappers forward with a null final argument, and the feature defaults to null.
 */
fun DatadogLogger.debug(message: String, feature: FeatureArea? = null) {
  logDebug(message, feature, null)
}

fun DatadogLogger.error(throwable: Throwable, message: String, feature: FeatureArea? = null) {
  logErrorWithThrowable(feature, message, throwable, null)
}

fun DatadogLogger.info(message: String, feature: FeatureArea? = null) {
  logInfo(message, feature, null)
}
