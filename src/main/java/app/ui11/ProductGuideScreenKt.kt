/*
 * Renders the product guide listing screen and holds a few JSON and selection helpers. The screen
 * resolves an ArticlesViewModel from the local ViewModelStoreOwner through composeViewModel and
 * createViewModel. On each composition it passes any pending info message to the snackbar
 * callback. It starts loading once for the appliance and product ids, logs a screen view enriched
 * with appliance properties, and draws a scaffold with the listing content. parseApplication turns
 * any read failure into JsonParseException, and toSelectionMap flattens suggested settings into
 * name-to-value pairs.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.analytics.AnalyticsEvent
import app.analytics.TrackScreenView
import androidx.compose.runtime.MutableState
import advisor.ui.SuggestedSetting
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.compose.koinInject
import ui.articles.ArticlesViewModel
import ui.articles.ArticlesViewState
import ui.articles.ShowInfoMessage
import ui.theme.TopBarStyle
import kotlin.reflect.KClass
import com.datadog.android.rum.model.ViewEvent

@Suppress("UNUSED")
public abstract class ProductGuideScreenKt {
  public companion object {
    @Composable
    @JvmStatic
    public fun productGuideListingScreen(
      navController: NavController,
      productId: String?,
      appliance: Appliance?,
      showSnackbar: (String) -> Unit,
      onArticleClick: (String, String) -> Unit,
    ) {
      // With no owner in the composition, checkNotNull throws IllegalStateException with this
      // message.
      val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
      }
      val extras: CreationExtras =
          if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras
          else CreationExtras.Empty
      val articlesViewModel: ArticlesViewModel =
          composeViewModel(ArticlesViewModel::class, viewModelStoreOwner, null, extras)
      val articlesState: ArticlesViewState = articlesViewModel.articlesState.value as ArticlesViewState
      handleSnackbarMessage(articlesViewModel, showSnackbar)
      val labelResolver: LabelResolver = koinInject()
      LaunchedEffect(Unit) {
        // A null productId becomes "-1", so toInt yields -1; "42" yields 42.
        val concentratedId: String = productId ?: "-1"
        val intId: Int = concentratedId.toInt()
        articlesViewModel.updateOvenProgram(appliance?.id, intId)
      }
      val screenViewEvent = AnalyticsEvent(
          "screen_view",
          mapOf(
              "screen_name" to "Meatball.ProductGuideListingPageId",
              "screen_class" to "Meatball.ProductGuideListingPageId",
          ),
      )
      // The appliance properties must be added before TrackScreenView so the logged event includes
      // them.
      addApplianceProperties(screenViewEvent, appliance)
      TrackScreenView(screenViewEvent)
      ScreenScaffold(
          navController = navController,
          topBar = { ProductGuideTopBar(labelResolver, navController) },
          topBarStyle = TopBarStyle.OnSurface,
          content = { ProductGuideListingContent(articlesState, onArticleClick, productId) },
      )
    }

    @JvmStatic
    public fun parseApplication(jsonElement: JsonObject): ViewEvent.Application {
      // A missing "id" key makes get return null and the call throws NullPointerException, and a
      // non-primitive element throws IllegalStateException. Each case is rethrown as the same
      // JsonParseException, with the cause kept.
      try {
        val id: String = jsonElement.get("id").asString
        return ViewEvent.Application(id)
      } catch (xEx: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Application", xEx)
      } catch (xEx: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Application", xEx)
      } catch (xEx: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Application", xEx)
      }
    }

    @Composable
    @JvmStatic
    public fun <VM : ViewModel> composeViewModel(
      modelClass: KClass<VM>,
      viewModelStoreOwner: ViewModelStoreOwner,
      factory: ViewModelProvider.Factory?,
      extras: CreationExtras,
    ): VM {
      // A null key is passed, so the view model is stored under the provider's default per-class
      // key.
      return createViewModel(viewModelStoreOwner, modelClass, null, factory, extras)
    }

    @JvmStatic
    public fun toSelectionMap(selections: List<SuggestedSetting>): Map<String, String> {
      // The "userSelections/" prefix is stripped, so "userSelections/temp" becomes "temp". When
      // two settings reduce to the same name, toMap keeps the later value.
      return selections.map { item ->
        item.settingName.replace("userSelections/", "", false) to item.settingValue
      }.toMap()
    }

    @Composable
    @JvmStatic
    public fun handleSnackbarMessage(
      articlesViewModel: ArticlesViewModel,
      showSnackbar: (String) -> Unit,
    ) {
      @Suppress("UNCHECKED_CAST") val infoMessage = articlesViewModel.infoMessage as MutableState<ShowInfoMessage>
      // The message is written back with needsProcessing false right after it is shown, so later
      // recompositions do not show it again.
      if (infoMessage.value.needsProcessing) {
        showSnackbar.invoke(infoMessage.value.message)
        val current: ShowInfoMessage = infoMessage.value
        // Mark the message as handled so it is shown only once
        infoMessage.value = ShowInfoMessage(message = current.message, actionLabel = current.actionLabel, needsProcessing = false)
      }
    }

    @JvmStatic
    public fun <VM : ViewModel> createViewModel(
      owner: ViewModelStoreOwner,
      modelClass: KClass<VM>,
      key: String?,
      factory: ViewModelProvider.Factory?,
      extras: CreationExtras,
    ): VM {
      // The provider is chosen in this order: an explicit factory first, then the owner's default
      // factory, then the plain owner constructor.
      val vmp: ViewModelProvider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
      } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
      } else {
        ViewModelProvider(owner)
      }
      // With a key, instances of the same class are kept apart per key; without one, the class's
      // default key is used.
      return if (key != null) vmp[key, modelClass] else vmp[modelClass]
    }
  }
}
