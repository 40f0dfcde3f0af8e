/*
 * Saves the fan level chosen on the hood screen by turning the view state's selected and current
 * levels into one or two capability commands and sending them for this appliance. Alongside, it
 * starts a coroutine that passes the appliance stream, the fan-speed setting and the chosen value
 * to an ActionRouter. Progress is switched on at the start and switched off in either result
 * branch, by updateState or through showError.
 */
package app.boost4

import app.api.Keys
import app.appliance17.capabilityCommand as ControlCommand
import app.brightness.FanLevel
import app.brightness.ControlFeature as HoodCapability
import app.dispatch.FeedItem
import app.flow8.DelegatingCollector
import app.remote.ActionRouter3 as ActionRouter
import app.review.AskForHoodReviewIfPossible
import app.support.FailureOutcome
import app.support.Suspendable
import appliance.cooking.ui.ApplianceSettingEvent as HoodSetting
import app.appliance.filter.DishSettingsSource
import hood.entity.HoodProgram
import kotlinx.coroutines.delay

fun HoodFanSpeedViewModel.saveFanSpeed(request: HoodProgram) {
  launchInScope {
    val currentAppliance = applianceId
    updateState { it.copy(progress = true) }
    val targetFanLevel = state.selectedFanLevel
    val fanLevelCapability = state.currentSelectedFanLevel
    // Commands depend on the case: a target of AUTOMATIC sends only auto-sense true; moving from
    // AUTOMATIC to a named level sends auto-sense false and then that level's name, in that array
    // order; any other change sends only the level name.
    val commands = when {
      targetFanLevel == FanLevel.AUTOMATIC -> arrayOf(
        ControlCommand(
          capabilityId = HoodCapability.HOOD_AUTO_SENSE.key(), value = true
        )
      )

      fanLevelCapability == FanLevel.AUTOMATIC -> arrayOf(
        ControlCommand(
          capabilityId = HoodCapability.HOOD_AUTO_SENSE.key(), value = false
        ), ControlCommand(
          capabilityId = HoodCapability.HOOD_FAN_LEVEL.key(),
          value = targetFanLevel.name
        )
      )

      else -> arrayOf(
        ControlCommand(
          capabilityId = HoodCapability.HOOD_FAN_LEVEL.key(),
          value = targetFanLevel.name
        )
      )
    }
    val trackedFanLevel = state.selectedFanLevel
    val trackedCurrentFanLevel = state.currentSelectedFanLevel
    // Both non-automatic branches give the level name, so the tracked value is either "AUTOMATIC"
    // or the selected level's name.
    val trackedValue = when {
      trackedFanLevel == FanLevel.AUTOMATIC -> "AUTOMATIC"
      trackedCurrentFanLevel == FanLevel.AUTOMATIC -> trackedFanLevel.name
      else -> trackedFanLevel.name
    }
    // This runs in its own coroutine so collecting appliance updates does not hold up the command
    // send below.
    launchInScope {
      DelegatingCollector(
        FeedItem(applianceRepository.observeAppliance(applianceId, false), 19),
        1,
      ).collect(ActionRouter(this@saveFanSpeed, HoodSetting.FAN_SPEED, trackedValue, 20))
    }
    when (commandSender.runQuery(currentAppliance, *commands)) {
      is Suspendable -> {
        // After a 500 ms pause, a review prompt is sent only if the hood cache has an entry for
        // this appliance, and progress is then cleared.
        delay(500L)
        val existingApplianceForCache =
          applianceCache.hoodManager.hoodCache[currentAppliance]
        if (existingApplianceForCache != null) {
          applianceCache.hoodManager.events.send(AskForHoodReviewIfPossible(existingApplianceForCache))
        }

        updateState { it.copy(progress = false) }
      }

      is FailureOutcome -> {
        // showError also clears progress, so this branch needs no updateState call of its own.
        showError(stringProvider.getString(Keys.named("snackbar_save_failed")))
      }
    }
  }
}
