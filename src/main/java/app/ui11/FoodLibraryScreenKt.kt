/*
 * Holds static helpers for the food library flow: a pause-status check, a builder that turns a
 * string-keyed map into a NotificationModel, and the food library screen composable. The screen
 * gets a DetailViewModel and a LabelResolver from Koin and asks the view model once to update the
 * oven program. It logs a screen view and renders a Panel whose content reads the same ui state.
 * The title is filled in only after the state becomes LoadedState.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import app.camera.snapshot.DetailViewModel
import app.camera.snapshot.LoadedState
import app.camera.snapshot.UiState
import app.codec.Uuid
import app.codec.UuidFactory
import app.connectivity2.LabelResolver
import app.analytics.AnalyticsEvent
import app.navigation.rememberBackAction
import app.notifications.MessageType
import app.notifications.NotificationModel
import app.notifications.NotificationSource
import commands.CommandType
import topbar.TopBarType
import app.ui5.NoInsets
import app.ui5.Panel
import app.text.StringComposables
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Suppress("UNUSED")
public abstract class FoodLibraryScreenKt {
  public companion object {
    @JvmStatic
    public fun isPauseState(status: CommandType): Boolean {
      // Only CommandType.PAUSE gives true; every other status gives false.
      return status == CommandType.PAUSE
    }

    @JvmStatic
    public fun toNotificationModel(
      dict: Map<String, Any?>,
      source: NotificationSource,
      isViewed: Boolean,
    ): NotificationModel {
      // A new random id is made on every call, so converting the same map twice gives two models
      // with different ids.
      val uuid: String = UuidFactory.randomUuid(Uuid.Companion).toString()
      // A missing key or a null value becomes an empty string, and a value that is not a String
      // makes the cast throw ClassCastException; the same rule applies to every optional field
      // below.
      val title: String = dict["title"] as String? ?: ""
      val body: String = dict["body"] as String? ?: ""
      // When messageType is absent, fromValue is called with an empty string.
      val messageType: MessageType = MessageType.fromValue(dict["messageType"] as String? ?: "")
      // The receive time is the moment of conversion, taken in UTC, and is never read from the
      // map.
      val receivedAt = Clock.System.now().toLocalDateTime(TimeZone.UTC)
      // The arguments are positional, so their order must match the NotificationModel constructor
      // exactly.
      return NotificationModel(
          uuid,
          title,
          body,
          messageType,
          source,
          receivedAt,
          isViewed,
          dict["correlationId"] as String? ?: "",
          dict["applianceId"] as String? ?: "",
          dict["applianceName"] as String? ?: "",
          dict["mapId"] as String? ?: "",
          dict["deepLink"] as String? ?: "",
          dict["eventName"] as String? ?: "",
          dict["feedbackPayload"] as String? ?: "",
      )
    }

    @Composable
    @JvmStatic
    public fun foodLibraryScreen(
      navController: NavHostController,
      isEnabled: Boolean,
      onItemSelected: (String, String) -> Unit,
    ) {
      val viewModel: DetailViewModel = koinViewModel()
      val uiState: UiState = viewModel.uiState.value as UiState
      val labelResolver: LabelResolver = koinInject()
      // LaunchedEffect keyed on Unit runs once while the screen stays in composition, so a later
      // change to isEnabled is not sent to the view model.
      LaunchedEffect(Unit) {
        viewModel.updateOvenProgram(isEnabled)
      }
      TrackScreenView(
          AnalyticsEvent(
              "screen_view",
              mapOf(
                  "screen_name" to "Guides.FoodLibrary.Main",
                  "screen_class" to "Guides.FoodLibrary.Main",
              ),
          )
      )
      // Before the state is LoadedState the title is null, so the panel shows no title while data
      // loads.
      val screenTitle: String? =
          if (uiState is LoadedState) StringComposables.getLabel(labelResolver, "MenuItem_FoodStorageGuide") else null
      Panel(
          isScrollable = false,
          topBarType = TopBarType.LARGE,
          title = screenTitle,
          navigationAction = rememberBackAction(false, navController::popBackStack, null),
          insets = NoInsets.None,
          content = { FoodLibraryContent(uiState, viewModel, onItemSelected) },
      )
    }
  }
}
