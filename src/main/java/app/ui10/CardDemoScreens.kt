/*
 * Builds demo control cards for a Compose screen, plus two helpers: one turns a JSON object into
 * an ActionEventSession and one lists the resources of unselected items. Each card composable
 * remembers its own toggle and value state, then passes the current values and matching write-back
 * callbacks to ControlCard. When a switch, slider or button changes, the callback writes the new
 * value into the remembered state, Compose recomposes, and the card receives the updated value.
 * The state is held with remember, not rememberSaveable, so it lasts across recompositions but is
 * rebuilt from the initial values when the composition is recreated.
 */
package app.ui10

import app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance.config.ItemGroup
import app.appliance.config.TimeManagerResource
import app.feed.ui.ShowcaseContent
import app.feed.ui.ShowcasePages
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import datepicker.ComposeUtils
import app.ui11.ProductInfoScaffold
import app.ui11.ScreenHelpers
import app.ui11.ApplianceScreens2.scheduleSettings
import com.datadog.android.rum.model.ActionEvent.ActionEventSession
import com.datadog.android.rum.model.ActionEvent.ActionEventSessionType as SessionType

object CardDemoScreens {
    /**
     * Reads id and type as strings and has_replay as an optional boolean, and builds an
     * ActionEventSession from them. A missing id or type makes get return null, so asString throws
     * NullPointerException. That exception, IllegalStateException and NumberFormatException are
     * each rethrown as JsonParseException with the original as the cause. A missing has_replay key
     * passes null through the safe call instead of failing.
     */
    fun centerAtDetail(jsonObject: JsonObject): ActionEventSession {
        try {
            val id = jsonObject.get("id").asString
            val type = jsonObject.get("type").asString
            // The type string is mapped to the library's session type enum through its companion
            // fromJson, so the JSON must use the enum's JSON spelling.
            val sessionType = SessionType.Companion.fromJson(type)
            return ActionEventSession(id, sessionType, jsonObject.get("has_replay")?.asBoolean)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type ActionEventSession", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type ActionEventSession", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type ActionEventSession", e)
        }
    }

    // Resources of all items whose key differs from the selected one
    fun unselectedResources(group: ItemGroup): ArrayList<TimeManagerResource> {
        // Items are pairs of key and resource, and order is kept. For example, with items (a, r1),
        // (b, r2), (c, r3) and selected b, the result is [r1, r3]. Every pair whose key equals
        // selected is dropped. If no key matches, all resources are returned.
        return ArrayList(group.items.filter { it.first != group.selected }.map { it.second })
    }

    /**
     * Degrees slider card: the switch starts off, and the slider starts at 150 within the gradient
     * range of 100 to 350.
     */
    @Composable
    fun DegreesSliderCard() = run {
        val scrollState = remember { mutableStateOf(false) }
        // This float state holds the slider value, not an interaction source. The callback below
        // assigns floatValue directly, so no boxing occurs.
        val interactionSource = remember { mutableFloatStateOf(150f) }

        run {
            val modifier = Modifier.padding(horizontal = 16.dp)
            // The trailing lambda given to createPanel writes the toggled Boolean back into the
            // same state whose value is passed as switchState. Without it, the switch would snap
            // back on the next recomposition.
            ControlCard(
                modifier = modifier,
                title = "Card #7",
                description = "with degrees slider\nand steps descriptions",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it },
                slider = SliderConfig(
                    sliderValue = ColorValue(
                        value = interactionSource.floatValue,
                        valueGradientStart = 100f,
                        valueGradientEnd = 350f,
                        steps = 4
                    ),
                    suffix = "°",
                    customOnValueChange = { interactionSource.floatValue = it },
                    stepDescriptions = listOf(
                        "coldest possible",
                        "warm",
                        "warmer",
                        "mediocre",
                        "pretty hot",
                        "hottest possible"
                    )
                )
            )
        }
    }

    /**
     * Image buttons card: each drawable id becomes an ImageItem whose key is its list index as a
     * string, so lock, faq and account get keys "0", "1" and "2". Those keys must match the
     * namesDescriptions keys and the remembered default "0".
     */
    @Composable
    fun ImageButtonsCard() = run {
        val scrollState = remember { mutableStateOf(true) }
        // Starts as "0", so the lock button is selected at first. Selecting a button stores that
        // item's index key here.
        val interactionSource = remember { mutableStateOf("0") }

        run {
            val modifier = Modifier.padding(horizontal = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #8",
                description = "with image buttons and descriptions",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it },
                buttons = ButtonsConfig(
                    imageItems = ImageItems(
                        listOf(
                            R.drawable.ic_lock,
                            R.drawable.ic_faq,
                            R.drawable.ic_account,
                        ).mapIndexed { n, j -> ImageItem(j, Dimens.ICON_SIZE, n.toString()) }),
                    defaultValue = interactionSource.value,
                    customOnValueChange = interactionSource::value::set,
                    namesDescriptions = mapOf(
                        "0" to "lock",
                        "1" to "faq",
                        "2" to "account"
                    )
                )
            )
        }
    }

    /**
     * Same three image buttons as ImageButtonsCard, but each key also has a title in names next to
     * its description. Both maps use the index keys "0" to "2" produced by mapIndexed.
     */
    @Composable
    fun ImageButtonsWithDescriptionsCard() = run {
        val scrollState = remember { mutableStateOf(true) }
        val interactionSource = remember { mutableStateOf("0") }

        run {
            val modifier = Modifier.padding(horizontal = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #10",
                description = "with image buttons and descriptions",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it },
                buttons = ButtonsConfig(
                    defaultValue = interactionSource.value,
                    customOnValueChange = interactionSource::value::set,
                    names = mapOf(
                        "0" to "lock title",
                        "1" to "faq title",
                        "2" to "account title"
                    ),
                    namesDescriptions = mapOf(
                        "0" to "lock description",
                        "1" to "faq description",
                        "2" to "account description"
                    ),
                    imageItems = ImageItems(
                        listOf(
                            R.drawable.ic_lock,
                            R.drawable.ic_faq,
                            R.drawable.ic_account,
                        ).mapIndexed { n, j -> ImageItem(j, Dimens.ICON_SIZE, n.toString()) })
                )
            )
        }
    }

    /**
     * Number slider card: the value starts at 0 with a gradient end of 5 and no steps argument.
     * The state is a boxed MutableState<Float>, written through its property setter reference.
     */
    @Composable
    fun NumberSliderCard() = run {
        val scrollState = remember { mutableStateOf(false) }
        val interactionSource = remember { mutableStateOf(0f) }

        run {
            val modifier = Modifier.padding(horizontal = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #5",
                description = "with number slider, no steps",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it },
                slider = SliderConfig(
                    sliderValue = ColorValue(
                        value = interactionSource.value,
                        valueGradientEnd = 5f
                    ), maxIndex = 1, customOnValueChange = interactionSource::value::set
                )
            )
        }
    }

    /**
     * If steps counts interior stops as Compose's Slider does, steps = 1 gives three positions.
     * That matches the three stepNames and the three stepDescriptions, which are paired by
     * position.
     */
    @Composable
    fun NumberSliderWithStepsCard() = run {
        val scrollState = remember { mutableStateOf(false) }
        val interactionSource = remember { mutableFloatStateOf(0f) }

        run {
            val modifier = Modifier.padding(horizontal = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #11",
                description = "with number slider, steps and description",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it },
                slider = SliderConfig(
                    sliderValue = ColorValue(
                        value = interactionSource.floatValue,
                        valueGradientEnd = 5f,
                        steps = 1
                    ),
                    maxIndex = 1,
                    stepNames = listOf("lock title", "faq title", "account title"),
                    stepDescriptions = listOf(
                        "lock description",
                        "faq description",
                        "account description"
                    ),
                    customOnValueChange = { interactionSource.floatValue = it }
                )
            )
        }
    }

    /**
     * Text buttons card: labels become TextItems keyed by index, so "First" has key "0" and is
     * selected at first. No names map is passed, and this card alone adds bottom padding.
     */
    @Composable
    fun TextButtonsCard() = run {
        val scrollState = remember { mutableStateOf(false) }
        val interactionSource = remember { mutableStateOf("0") }

        run {
            val modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #9",
                description = "with text buttons",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it },
                buttons = ButtonsConfig(
                    textItems = TextItems(
                        listOf("First", "Second", "Third").mapIndexed { n, j ->
                            TextItem(
                                j,
                                n.toString()
                            )
                        }),
                    defaultValue = interactionSource.value,
                    customOnValueChange = interactionSource::value::set
                )
            )
        }
    }

    /**
     * Percent slider card: the value starts at 30 within a range ending at 100, with nine steps.
     * Counted as interior stops, that gives eleven positions ten apart, and 30 falls on one of
     * them. Values are shown with a "%" suffix.
     */
    @Composable
    fun PercentSliderCard() = run {
        val scrollState = remember { mutableStateOf(false) }
        val interactionSource = remember { mutableStateOf(30f) }

        run {
            val modifier = Modifier.padding(horizontal = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #6",
                description = "with percent slider",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it },
                slider = SliderConfig(
                    sliderValue = ColorValue(
                        value = interactionSource.value,
                        valueGradientEnd = 100f,
                        steps = 9
                    ),
                    suffix = "%",
                    customOnValueChange = interactionSource::value::set
                )
            )
        }
    }

    /**
     * Passes the same NavController both to the scaffold and to the ShowcasePages it is given. The
     * value from ScreenHelpers.rememberScrollState goes into ShowcaseContent with 0.
     */
    @Composable
    fun NavigationHost(navController: NavController) = run {
        val bottomBarHeight = ScreenHelpers.rememberScrollState()
        ProductInfoScaffold(
            navController = navController,
            showcasePages = ShowcasePages(navController, 1),
            showcaseContent = ShowcaseContent(bottomBarHeight, 0)
        )
    }

    /**
     * Card with the switch on at first and isExpanded false on the panel. The slider sits at 1
     * within a range ending at 2 and is built with isSliderEnabled = false. The value callback is
     * still wired up, so the state updates if ControlCard ever calls it.
     */
    @Composable
    fun DisabledSliderCard() = run {
        val scrollState = remember { mutableStateOf(true) }
        val interactionSource = remember { mutableFloatStateOf(1f) }

        run {
            val modifier = Modifier.padding(horizontal = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #4",
                description = "with disabled slider, default toggle on",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = false
                ) { it: Boolean -> scrollState.value = it },
                slider = SliderConfig(
                    sliderValue = ColorValue(
                        value = interactionSource.floatValue,
                        valueGradientEnd = 2f,
                        steps = 1
                    ), isSliderEnabled = false, customOnValueChange = { interactionSource.floatValue = it }
                )
            )
        }
    }

    /**
     * Simplest card: only a title and a switch panel, with no description, slider or buttons. Its
     * top padding separates it from whatever sits above it.
     */
    @Composable
    fun BasicCard() = run {
        val scrollState = remember { mutableStateOf(false) }

        run {
            val modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #1",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it }
            )
        }
    }

    /**
     * Same as BasicCard, plus a description line. It still has only the switch panel.
     */
    @Composable
    fun CardWithoutSlider() = run {
        val scrollState = remember { mutableStateOf(false) }

        run {
            val modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #2",
                description = "without slider",
                panel = ComposeUtils.createPanel(
                    minimized = false,
                    switchState = scrollState.value,
                    isExpanded = true
                ) { it: Boolean -> scrollState.value = it }
            )
        }
    }

    /**
     * Passes panel = null, so this card has no switch and needs no Boolean state. It remembers
     * only the slider value, which starts at 30 within a range ending at 100, in nine steps with a
     * percent suffix.
     */
    @Composable
    fun SliderOnlyCard() = run {
        val interactionSource = remember { mutableStateOf(30f) }

        run {
            val modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ControlCard(
                modifier = modifier,
                title = "Card #3",
                description = "no switch, with slider",
                panel = null,
                slider = SliderConfig(
                    sliderValue = ColorValue(
                        value = interactionSource.value,
                        valueGradientEnd = 100f,
                        steps = 9
                    ),
                    suffix = "%",
                    customOnValueChange = interactionSource::value::set
                )
            )
        }
    }

    /**
     * Draws no ControlCard. It hands the standard card padding to scheduleSettings from
     * ApplianceScreens2 and returns that call's result.
     */
    @Composable
    fun PlaceholderCard() = run {
        val modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
        scheduleSettings(modifier = modifier)
    }
}
