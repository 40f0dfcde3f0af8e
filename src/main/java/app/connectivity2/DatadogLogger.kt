/*
 * Sends log messages to an analytics tracker, one feature area at a time, where a boolean feature
 * flag turns that area on. When the area's flag is on, the message has email addresses redacted
 * and is split into chunks, and each chunk goes to the tracker. Otherwise the message is printed
 * to standard output as given, without redaction. A message is lost when its flag is on but no
 * tracker has been set.
 */
package app.connectivity2

import app.logging.AnalyticsTracker
import app.ui10.redactEmails
import app.connectivity2.FeatureToggleManager as HealthState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatadogLogger : KoinComponent {
  /**
   * Koin resolves this on first use, so the flags are only looked up once a message is logged.
   */
  val featureFlagsLazy: HealthState by inject()

  /**
   * While this is null, messages for enabled areas are dropped; they are not printed instead.
   */
  var datadogLogger: AnalyticsTracker? = null

  /** The handler of the remote log service's own logger, where that was set up (see RemoteLogHandler). */
  var remoteHandler: RemoteLogHandler? = null

  /**
   * A null area and any area not listed fall to the else branch, so their messages are always
   * printed, never sent.
   */
  fun isLoggingEnabled(featureArea: FeatureArea?): Boolean {
    return when (featureArea) {
      FeatureArea.Provisioning -> this.featureFlagsLazy.getBooleanFeature(BooleanFeature.FLAG_ENABLE_DATADOG_LOGS_FOR_PROVISIONING)
      FeatureArea.Taste -> this.featureFlagsLazy.getBooleanFeature(BooleanFeature.FLAG_ENABLE_DATADOG_LOGS_FOR_TASTE)
      FeatureArea.Wellbeing -> this.featureFlagsLazy.getBooleanFeature(BooleanFeature.FLAG_ENABLE_DATADOG_LOGS_FOR_WELLBEING)
      FeatureArea.ConsumerAccount -> this.featureFlagsLazy.getBooleanFeature(BooleanFeature.FLAG_ENABLE_DATADOG_LOGS_FOR_CONSUMER_ACCOUNT)
      FeatureArea.General -> this.featureFlagsLazy.getBooleanFeature(BooleanFeature.FLAG_ENABLE_DATADOG_LOGS_FOR_GENERAL_LOGS)
      FeatureArea.Care -> this.featureFlagsLazy.getBooleanFeature(BooleanFeature.FLAG_ENABLE_DATADOG_LOGS_FOR_CARE)
      FeatureArea.FederationApi -> this.featureFlagsLazy.getBooleanFeature(BooleanFeature.FLAG_FEDERATION_API)
      else -> false
    }
  }

  fun logInfo(message: String, featureArea: FeatureArea?, attributes: Map<*, *>?) {
    if (this.isLoggingEnabled(featureArea)) {
      // Long messages are sent in chunks of at most 3000 characters
      message.redactEmails().chunked(3000).forEach { chunk: String ->
        this.datadogLogger?.logInfo(chunk, featureArea.toString(), attributes)
      }
    }
    else {
      // This branch prints the original message, so email addresses are not redacted here.
      println(message)
    }
  }

  /** Debug messages take the same way as info messages: to the remote logger where enabled. */
  fun logDebug(message: String, featureArea: FeatureArea? = null, attributes: Map<*, *>? = null) {
    // The defaults leave the area null, so a call with no area always prints.
    logInfo(message, featureArea, attributes)
  }

  fun logWarning(message: String, featureArea: FeatureArea?, attributes: Map<*, *>?) {
    if (this.isLoggingEnabled(featureArea)) {
      message.redactEmails().chunked(3000).forEach { chunk: String ->
        this.datadogLogger?.logWarning(chunk, featureArea.toString(), attributes)
      }
    }
    else {
      println(message)
    }
  }

  /** [logError] with no feature area and no attributes. */
  fun logError(message: String) = logError(message, null, null)

  /**
   * Like logInfo, but the tracker's error call gets a null throwable.
   */
  fun logError(message: String, featureArea: FeatureArea?, attributes: Map<*, *>?) {
    if (this.isLoggingEnabled(featureArea)) {
      message.redactEmails().chunked(3000).forEach { chunk: String ->
        this.datadogLogger?.logError(chunk, featureArea.toString(), null, attributes)
      }
    }
    else {
      println(message)
    }
  }

  /**
   * The throwable reaches the tracker only on the enabled path; the printed fallback shows the
   * message alone.
   */
  fun logErrorWithThrowable(featureArea: FeatureArea?, message: String, throwable: Throwable?, attributes: Map<*, *>?) {
    if (this.isLoggingEnabled(featureArea)) {
      message.redactEmails().chunked(3000).forEach { chunk: String ->
        this.datadogLogger?.logError(chunk, featureArea.toString(), throwable, attributes)
      }
    }
    else {
      println(message)
    }
  }
}
