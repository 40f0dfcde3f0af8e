/*
 * Builds a beta-program screen and an inline video player, and turns Gson JsonObjects into the
 * Synthetics and NetworkInfo model types. The screen reads one view-model state snapshot and hands
 * it to three scaffold sections. The parsers read required keys directly and optional keys through
 * safe calls, then rethrow Gson accessor failures as JsonParseException.
 */
@file:JvmName("SpeedTestScreens")

package app.ui11

import components.AppDivider as DividerComposable
import androidx.navigation.NavController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.appliance10.BetaProgramViewModel
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import device.Connectivity
import device.NetworkInfo
import mediaplayer.MediaPlayerView
import com.datadog.android.rum.model.ErrorEvent.Synthetics
import player.ExoPlayerState
import player.PlayerLoading
import player.rememberExoPlayerState
import video.VideoSource

@Composable
fun navigationScreen(navController: NavController) {
    val betaProgramViewModel: BetaProgramViewModel = viewModel()
    // The same state value feeds the install section, the enroll section and the body, so all
    // three render from one snapshot.
    val viewState = betaProgramViewModel.state.value
    val scrollState = rememberScrollState()

    ProductInfoScaffold(
        navController = navController,
        sectionStart = {
            InstallAppComposable(navController, viewState)
        },
        sectionEnd = {
            EnrollNowSection(viewState, betaProgramViewModel)
        },
        showBackButton = true,
        sectionModifier = {
            BetaProgramContent(scrollState, viewState)
        }
    )
}


@Composable
fun videoPlayer(modifier: Modifier, videoUrl: String) {
    // The DRM config map is empty, so the player state is built only from the URL.
    val state: ExoPlayerState = rememberExoPlayerState(
        container = videoUrl,
        drmConfigs = mapOf()
    )

    // remember has no key, so this source is kept for as long as this call stays in composition.
    val videoSource = remember { VideoSource(videoUrl) }

    Box {
        MediaPlayerView(
            state,
            modifier.height(200.dp).alpha(0.99f),
            false,
            null,
            {},
            null,
            videoSource,
            null,
            null
        )

        // Overlay on top of the player while it is in the loading status
        if (state.status.value is PlayerLoading) {
            // Reusing the caller's modifier with the same 200.dp height makes the overlay cover
            // the player area, with the indicator centred.
            Box(modifier = modifier.height(200.dp), contentAlignment = Alignment.Center) {
                DividerComposable(modifier = Modifier.wrapContentSize())
            }
        }
    }
}


/**
 * A missing test_id or result_id gives a null element, so calling asString throws
 * NullPointerException, which becomes JsonParseException. A missing injected key simply yields
 * null.
 */
private fun parseErrorSynthetics(jsonObject: JsonObject): Synthetics = try {
    Synthetics(
        testId = jsonObject["test_id"].asString,
        resultId = jsonObject["result_id"].asString,
        injected = jsonObject["injected"]?.asBoolean
    )
} catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type Synthetics", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type Synthetics", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type Synthetics", e)
}


/**
 * Only connectivity is required; each other key left out of the JSON becomes null. A non-numeric
 * string under a Long field such as up_kbps fails in asLong and is rethrown as JsonParseException.
 */
fun parseNetworkInfo(jsonObject: JsonObject): NetworkInfo = try {
    NetworkInfo(
        connectivity = Connectivity.fromValue(jsonObject["connectivity"].asString),
        carrierName = jsonObject["carrier_name"]?.asString,
        carrierId = jsonObject["carrier_id"]?.asLong,
        upKbps = jsonObject["up_kbps"]?.asLong,
        downKbps = jsonObject["down_kbps"]?.asLong,
        strength = jsonObject["strength"]?.asLong,
        cellularTechnology = jsonObject["cellular_technology"]?.asString
    )
} catch (e: IllegalStateException) {
    throw JsonParseException("Unable to parse json into type NetworkInfo", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type NetworkInfo", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type NetworkInfo", e)
}
