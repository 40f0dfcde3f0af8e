/*
 * Small Compose and parsing helpers: hosting a component in an Android view with the current
 * lifecycle owner, showing the actions screen with a Koin-provided view model, parsing a resource
 * session object from Gson JSON, and mapping pollen flags to text keys.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.actionsui.ActionsScreen
import app.api.TextKey
import app.api.keyOf
import app.flags.FlagKey
import app.hosting.HostedComponent
import com.datadog.android.rum.model.ResourceEvent.ResourceEventSession
import com.datadog.android.rum.model.ResourceEvent.ResourceEventSessionType
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.androidx.compose.koinViewModel

@Composable
fun ComponentHost(component: HostedComponent, modifier: Modifier) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The factory runs when the view is created, so the container is bound to the lifecycle owner
    // present at that time.
    AndroidView(
        factory = { createComposeContainer(it, component, lifecycleOwner) },
        modifier = modifier,
    )
}

@Composable
fun NavigationViewModelHost(
    viewModel: ActionViewModel = koinViewModel(),
    navController: NavController,
) {
    ActionsScreen(viewModel, navController)
}

fun parseResourceEventSession(jsonObject: JsonObject): ResourceEventSession {
    // A missing id or type makes get return null, so the dereference throws NullPointerException.
    // That error, like IllegalStateException and NumberFormatException, is rethrown as
    // JsonParseException with the cause kept. has_replay is optional.
    try {
        val id = jsonObject.get("id").asString
        val type = ResourceEventSessionType.fromJson(jsonObject.get("type").asString)
        val has_replay = jsonObject.get("has_replay")?.asBoolean
        return ResourceEventSession(id, type, has_replay)
    } catch (e: IllegalStateException) {
        throw JsonParseException(
            "Unable to parse json into type ResourceEventSession", e
        )
    } catch (e2: NumberFormatException) {
        throw JsonParseException(
            "Unable to parse json into type ResourceEventSession", e2
        )
    } catch (e3: NullPointerException) {
        throw JsonParseException(
            "Unable to parse json into type ResourceEventSession", e3
        )
    }
}

/**
 * This when has no else branch, so it must cover every FlagKey case. A new case needs a branch
 * here and in pollenTitle.
 */
fun pollenDescription(flag: FlagKey): TextKey = when (flag) {
    FlagKey.TREE_POLLEN -> keyOf("Tree_Desc")
    FlagKey.GRASS_POLLEN -> keyOf("Grass_Desc")
    FlagKey.WEED_POLLEN -> keyOf("Weed_Desc")
}

fun pollenTitle(flag: FlagKey): TextKey = when (flag) {
    FlagKey.TREE_POLLEN -> keyOf("Tree_Title")
    FlagKey.GRASS_POLLEN -> keyOf("Grass_Title")
    FlagKey.WEED_POLLEN -> keyOf("Weed_Title")
}
