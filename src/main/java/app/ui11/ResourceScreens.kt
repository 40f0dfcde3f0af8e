/*
 * Defines composable screens for a feed result card, an item list dropdown, the home feed panel
 * and the app scaffold, plus a JSON reader for an error event resource. HomeScreen reads state
 * from a SectionLoader, starts a refresh when first composed and wires navigation to an expanded
 * feed route. The card and list screens report user taps back through callbacks carrying a String.
 * parseResource wraps Gson failures in JsonParseException, as the provider reader in the same
 * package does.
 */
@file:JvmName("ResourceScreens")
package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.actions.DebugScreenContent
import app.api.Keys
import app.care.meatball.HeaderRouter
import app.cavity.ActionHandler
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.design.Dimens
import app.feed7.FeedEntry
import app.feed8.FeedV2ViewState
import app.feed8.SectionLoader
import app.map2.ContentLambda
import app.ui11.PaymentMethodCalls as PaymentMethodComposables
import topbar.TopBarType
import app.ui11.HomeFeedContent as ComposeScreenLambda
import theme.AppTheme
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui11.PanelCalls as PanelKt
import auth.signin.SignInClientFactory
import com.datadog.android.rum.model.ErrorEvent.Method as HttpMethod
import com.datadog.android.rum.model.ErrorEvent.Resource
import com.datadog.android.rum.model.ErrorEvent.Provider.Companion.fromJsonObject as parseResourceProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.koinInject

@Composable
fun ResultContent(
    result: FeedEntry?,
    onBackToFeed: (String) -> Unit,
) {
    // A null result composes nothing, so no empty card shape is drawn.
    if (result == null) return

    Column(
        modifier =
            Modifier
                .clip(RoundedCornerShape(Dimens.cornerRadius))
                .background(AppTheme.colors.surface)
                .clickable(onClick = { onBackToFeed(result.placementId) })
                .padding(16.dp),
    ) {
        for ((index, component) in result.cardViewComponents.withIndex()) {
            // Each component is drawn with its position in the card's component list.
            renderReadOnlyComponent(index, component)
        }
    }
}

@Composable
fun ItemListScreen(
    items: List<Any>,
    onClose: (String) -> Unit,
) {
    val labelResolver = koinInject<LabelResolver>()
    val onClick =
        remember(items, labelResolver, onClose) {
            ActionHandler(items, labelResolver, onClose)
        }
    PaymentMethodComposables.PaymentMethodDropdown(
        onClick = onClick,
    )
}

@Composable
fun HomeScreen(
    navController: NavHostController,
    labelResolver: LabelResolver,
    viewModel: SectionLoader,
) {
    val uiState by viewModel.state.collectAsState()
    val slideDownState = viewModel.actions.slideDownState
    // Collected on the main dispatcher so progress updates reach the UI thread.
    val slideProgress by slideDownState.asStateFlow().collectAsState(Dispatchers.Main)
    val insetsState = SignInClientFactory.rememberSignInState()

    // Keyed on Unit, so refresh runs once when this screen enters composition and not again on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refresh() }

    PanelKt.FullPanel(
        showTopBar = false,
        showBottomBar = (viewModel.viewState.value as FeedV2ViewState).progress,
        topBar = TopBarType.LARGE,
        title = ResourceStrings.getString2(Keys.keyOf("Home_Feed")),
        topContent = { insets ->
            DebugScreenContent(navController, androidx.compose.runtime.mutableStateOf<Any?>(slideProgress), 0)
        },
        bottomOverlay = { insets ->
            ContentLambda(insetsState, 0)
        },
        indicatorColor = NoInsets,
        content = { insets ->
            ComposeScreenLambda(viewModel, uiState) { navController.navigate("feedV2ExpandedViewRoute/$it") }
        },
    )
}

@Composable
fun AppScaffold(
    navController: NavHostController,
) {
    // The header is built from the navigation controller, and no back button is shown at this
    // level.
    AppNavScaffold(
        navController = navController,
        topBar = { HeaderRouter(navController) },
        showBackButton = false,
    )
}

private fun parseResource(
    jsonObject: JsonObject,
): Resource =
    try {
        // method, status_code and url are required: a missing key returns null, reading it throws
        // NullPointerException, and the catch below turns that into JsonParseException. provider
        // may be absent and then stays null.
        Resource(
            method = HttpMethod.fromJson(jsonObject.get("method").asString),
            statusCode = jsonObject.get("status_code").asLong,
            url = jsonObject.get("url").asString,
            provider = jsonObject.get("provider")?.let { parseResourceProvider(it.asJsonObject) },
        )
    } catch (illegalStateException: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Resource", illegalStateException)
    } catch (numberFormatException: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Resource", numberFormatException)
    } catch (npe: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Resource", npe)
    }
