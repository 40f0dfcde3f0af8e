/*
 * Holds a favorites Compose screen and three plain helpers. The screen lists six fixed labels
 * inside a top bar whose settings button navigates to the Settings route. createVoiceInstruction
 * passes each text key, with product and any extra parameter, to a LabelResolver and collects the
 * lines into a VoiceProviderInstruction. parseTestExecution reads a test execution id from JSON
 * and rethrows parse errors as JsonParseException. removeChars strips whitespace and the given
 * characters with a regex.
 */
package app.ui10

import androidx.compose.runtime.Composable
import colors.ThemeColor
import androidx.navigation.NavController
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.feed.ui.ShowcasePages2 as ShowcasePages
import app.feed.ui.SyncScreenContent2 as SyncScreenContent
import app.navigation12.VoiceProviderInstruction
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.regex.Pattern

@Composable
fun FavoritesScreen(navController: NavController) {
    val items = listOf(
        "Favorite 1",
        "Favorite 2",
        "Favorite 3",
        "Favorite 4",
        "Favorite 5",
        "Favorite 6"
    )

    TopBarContainer(
        navController = navController,
        topBarButton = {
            SettingsButton {
                navController.navigate(BottomScreen.Settings.route)
            }
        },
        contentColor = ThemeColor.OnSurface
    ) {
        SyncScreenContent {
            items.forEach {
                // Each label becomes a SyncItem sharing the same showcase identifier.
                SyncItem(
                    showcaseIdentifier = ShowcasePages.MUSIC_PAGE_SYNC_ITEM.identifier,
                    headline = it
                )
            }
        }
    }
}

// Resolves every command key into a localized instruction line for the given voice assistant.
fun createVoiceInstruction(
    product: String,
    commandKeys: List<TextKey>,
    commandKeysWithParams: List<TextKey>,
    commandKeysWithCustomParams: Map<TextKey, String> = emptyMap(),
    commandWithThreeParams: Map<TextKey, String> = emptyMap(),
    languageService: LabelResolver,
    voiceAssistant: String,
): VoiceProviderInstruction {
    // Lines keep group order: plain keys, then keys with product, then keys with their custom
    // parameter, then keys with both product and parameter, and each map contributes in its own
    // iteration order.
    val commands = buildList {
        for (key in commandKeys) {
            add(languageService.resolve(key, voiceAssistant))
        }
        for (key in commandKeysWithParams) {
            // The product name is the only extra argument for this group.
            add(languageService.resolve(key, voiceAssistant, product))
        }
        for ((key, param) in commandKeysWithCustomParams) {
            add(languageService.resolve(key, voiceAssistant, param))
        }
        for ((key, param) in commandWithThreeParams) {
            // Product comes before the map's parameter in the resolve arguments.
            add(languageService.resolve(key, voiceAssistant, product, param))
        }
    }
    return VoiceProviderInstruction(product, commands)
}

@Throws(JsonParseException::class)
fun parseTestExecution(jsonObject: JsonObject): com.datadog.android.rum.model.ActionEvent.CiTest {
    try {
        // A missing key makes get return null, so asString throws NullPointerException and the
        // catch below rewraps it.
        val testExecutionId: String = jsonObject.get("test_execution_id").asString
        return com.datadog.android.rum.model.ActionEvent.CiTest(testExecutionId)
    } catch (e: IllegalStateException) {
        // Each caught exception is rethrown as JsonParseException carrying the original as its
        // cause, matching the declared @Throws.
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    }
}

fun removeChars(value: String, vararg chars: Char): String {
    // The vararg characters are joined into one string so they can be quoted together.
    val charString = String(chars)
    // The characters are quoted inside a regex character class, so each one is matched literally;
    // whitespace is always removed as well, even with no chars given.
    return Pattern.compile("[\\s${Pattern.quote(charString)}]").matcher(value).replaceAll("")
}
