/*
 * Renders one of several UI sections in Compose, chosen by an integer index when the object is
 * invoked. The invoke operator runs a single when on the index. Each branch reads the shared
 * MutableState and casts its value to the type that branch expects. Because state.value is read
 * during composition, the section recomposes whenever the value is replaced. Some branches and
 * helpers call back into the class with another index on the same state, so those indices must
 * agree on the value's type. Callbacks are action objects built from a number and that same state,
 * and remember keeps them across recompositions.
 */
package app.care.cycle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.a11y.IconButtonSemantics
import app.actions.SampleActions
import app.alerts.AlertMessage
import app.banner.BannerState
import app.button.ButtonStyle
import cards.AppCard
import cards.CardStyle
import cards.CardDefaults as DefaultCardType
import appliance.config.LabelProvider
import app.connectivity2.LabelResolver
import app.demo.AccessibilityDemoState
import app.demo.DemoClickActions
import app.demo.DemoSwitchActions
import app.demo.DemoToggleActions
import app.demo.DeviceMenuActions
import app.demo.ListItemSamples
import app.detail.DetailScreenState
import app.detail.LoadedDetail
import app.divider.DividerOrientation
import app.divider.DividerThickness
import app.dry.DorreVoState
import app.filter.FilterState
import app.floor.FloorType
import app.info.ApplianceState
import app.info.DetailsState
import app.info.ScheduleState
import app.listitem.AccessibilityLabels
import app.listitem.CustomAction
import app.listitem.CustomSlot
import app.listitem.ExternalLinkTrailing
import app.listitem.ItemAccessibility
import app.listitem.BadgeData as ItemBadge
import app.listitem.ItemDescription
import app.listitem.ResourceIcon as ItemIcon
import app.listitem.ItemTitle
import app.listitem.RadioTrailing
import app.listitem.SwitchTrailing
import app.listitem.ToggleLeading
import app.maps.MapActions
import app.progress.MaterialTheme as ContentColor
import app.rinse.RinseAidState
import app.rinseaid.RinseAidActions
import app.rows.RowSemantics
import app.rtl.RtlActions
import app.slider.SliderRange
import app.connectivity2.ResourceStrings
import app.sync.SyncSemantics
import theme.AppTheme as Theme
import app.tiles.TileState
import app.tips.TipItem
import app.ui10.DetailsHeader
import components.AppDivider as Divider
import app.ui10.InfoNote
import app.ui10.SampleFooter
import app.ui10.SectionHeader
import app.ui10.TileHeaderView
import app.ui10.ValueRow
import app.ui11.AppText
import buttons.ButtonBar
import app.di.lambdas.EmptyCard
import app.ui11.LevelSlider
import app.ui11.PrimaryContent
import app.ui11.SecondaryContent
import app.ui11.SeparatorLine
import app.ui7.AlertBanner
import app.ui11.AppText as BodyText
import app.ui7.ButtonVariant
import app.ui7.TipCard
import app.ui7.ToggleSwitch
import app.ui7.drawableIdByName
import app.values.LabelPosition
import app.values.ValueItem
import app.values.ValueItems

/**
 * Composable sections selected by [index], each reading its data from [state].
 */
class SettingsContent(
    val index: Int,
    val state: MutableState<*>,
) {

    /** The [provider] is not used. */
    constructor(provider: LabelProvider, state: MutableState<*>, index: Int) : this(index, state)

    /**
     * Draws the section for index, reading state.value afresh on every composition. Indices 12 to
     * 22 go to private helpers. Indices 1 and 16 render other indices of this class with the same
     * state.
     */
    @Composable
    operator fun invoke() {
        // Each index expects one concrete type in state.value, and the cast fails at runtime if
        // the type is wrong. Indexes 0 and 1 need DetailsState, 2 needs ScheduleState, 3 needs
        // ApplianceState, 4 needs DorreVoState, 5 needs BannerState, 6 needs TileState, 7 and 8
        // need FilterState, 9 and 10 need Boolean, 11 to 17 need AccessibilityDemoState, 18 needs
        // DetailScreenState, 21 compares against FloorType, and any other value, including
        // negative ones, needs RinseAidState.
        when (index) {
        // clearAndSetSemantics drops the semantics of the row's children and uses only the
        // RowSemantics built here. remember is keyed on state, so a different MutableState
        // instance rebuilds it, while a change of value alone reuses the existing one.
        0 -> ButtonBar(
            modifier = Modifier.clearAndSetSemantics(remember(state) { RowSemantics(21, state) }),
            overline = (state.value as DetailsState).subtitle,
            label = ItemTitle((state.value as DetailsState).title),
            leading = ItemIcon(2131166300, Theme.colors.iconTint),
        )
        // Nests section 0 inside a card with the same state. The DetailsState subtitle and title
        // therefore appear above the lines listed below, and any change to section 0 also shows up
        // here.
        1 -> Column(Modifier.fillMaxWidth()) {
            AppCard(
                modifier = Modifier.padding(top = Theme.dimens.contentPadding),
                style = CardStyle(DefaultCardType),
                content = { SettingsContent(0, state)() },
            )
            Column(
                Modifier.padding(
                    horizontal = Theme.dimens.horizontalPadding,
                    vertical = Theme.dimens.smallSpacing,
                ),
                verticalArrangement = Arrangement.spacedBy(Theme.dimens.itemSpacing),
            ) {
                // Draws one body text per entry of lines, in list order. An empty list leaves only
                // the card.
                for (line in (state.value as DetailsState).lines) {
                    BodyText(
                        text = line,
                        style = Theme.typography.body,
                        color = Theme.colors.textSecondary,
                    )
                }
            }
        }
        // The body text and the first tip are always shown. Only the second tip depends on state.
        2 -> Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            BodyText(
                modifier = Modifier
                    .padding(horizontal = Theme.dimens.horizontalPadding)
                    .fillMaxWidth(),
                text = LabelResolver.getString(ResourceStrings.forKey("HowitWorks_Body")),
                style = Theme.typography.body,
                color = Theme.colors.textSecondary,
            )
            // Every label in this section is looked up by key through LabelResolver on each
            // composition, not cached.
            SectionHeader(
                modifier = Modifier.padding(top = Theme.dimens.sectionSpacing),
                title = LabelResolver.getString(ResourceStrings.forKey("Tips_Title")),
            )
            TipCard(
                modifier = Modifier.padding(top = Theme.dimens.contentPadding),
                tip = TipItem(
                    text = LabelResolver.getString(ResourceStrings.forKey("Schedule_Tip_RemoteStart")),
                    icon = 2131166648,
                ),
            )
            // The second tip appears only while showStartLaterNote is true. Its icon is looked up
            // by name at composition rather than taken as a fixed id.
            if ((state.value as ScheduleState).showStartLaterNote) {
                TipCard(
                    modifier = Modifier.padding(top = Theme.dimens.tipSpacing),
                    tip = TipItem(
                        icon = drawableIdByName("ic_care_hygiene"),
                        text = LabelResolver.getString(ResourceStrings.forKey("StartLater_Note")),
                    ),
                )
            }
        }
        // The title falls back to defaultName when profile is null or its displayName is null.
        // Unlike section 0, the leading icon is given no tint.
        3 -> {
            val appliance = state.value as ApplianceState
            ButtonBar(
                modifier = Modifier.clearAndSetSemantics(remember(state) { RowSemantics(24, state) }),
                overline = (state.value as ApplianceState).subtitle,
                label = ItemTitle(appliance.profile?.displayName ?: appliance.defaultName),
                leading = ItemIcon(2131166300, null),
            )
        }
        // semantics(properties = ...) adds properties on top of the children's semantics instead
        // of clearing them as sections 0 and 3 do. The remember has no key, so the properties
        // object is built once and then kept for this position.
        4 -> Column(
            Modifier
                .padding(Theme.dimens.contentPadding)
                .semantics(properties = remember { SyncSemantics(12) }),
        ) {
            BodyText(
                modifier = Modifier
                    .padding(bottom = Theme.dimens.smallSpacing)
                    .padding(horizontal = Theme.dimens.textPadding),
                text = LabelResolver.getString(ResourceStrings.forKey("DorreVo_Desc")),
                style = Theme.typography.body,
                color = Theme.colors.textSecondary,
            )
            // The headers serve both as the visible labels and as the first part of each content
            // description.
            val dryingHeader = LabelResolver.getString(ResourceStrings.forKey("DryingTime_Header"))
            val totalHeader = LabelResolver.getString(ResourceStrings.forKey("TotalTime_Header"))
            // Either time may be null. A null time shows an empty value, and its description
            // becomes just the header followed by a comma and a space.
            val dryingTime = (state.value as DorreVoState).times.dryingTime
            val totalTime = (state.value as DorreVoState).times.totalTime
            // For each item, the description prefers accessibleText and falls back to the visible
            // text. For example, a drying time with text "1:30" and no accessibleText is described
            // as the drying header, a comma, then "1:30".
            ValueRow(
                modifier = Modifier.padding(
                    horizontal = Theme.dimens.segmentPadding,
                    vertical = Theme.dimens.controlSpacing,
                ),
                labelPosition = LabelPosition.BOTTOM,
                color = ContentColor.OnBackground,
                values = ValueItems(
                    listOf(
                        ValueItem(
                            value = dryingTime?.text ?: "",
                            label = dryingHeader,
                            contentDescription = "$dryingHeader, ${dryingTime?.accessibleText ?: dryingTime?.text ?: ""}",
                        ),
                        ValueItem(
                            value = totalTime?.text ?: "",
                            label = totalHeader,
                            contentDescription = "$totalHeader, ${totalTime?.accessibleText ?: totalTime?.text ?: ""}",
                        ),
                    ),
                ),
            )
            // available is true only when the flag is exactly true, so a null flag counts as
            // unavailable.
            val available = (state.value as DorreVoState).times.available == true
            // The separator and the visible note always appear together: both are shown exactly
            // when available is false.
            if (!available) {
                SeparatorLine(Modifier.padding(top = Theme.dimens.smallSpacing), ContentColor.OnSurface)
            }
            // The note is always composed, and hidden is what suppresses it when the times are
            // available.
            InfoNote(
                hidden = available,
                warning = false,
                icon = 2131166229,
                text = LabelResolver.getString(ResourceStrings.forKey("DorreVo_Unavailable_Note")),
            )
        }
        5 -> {
            // The safe cast makes a null message, or a message of any other type, render nothing.
            val alert = (state.value as BannerState).message as? AlertMessage
            if (alert != null) {
                AlertBanner(alert)
            }
        }
        6 -> {
            // A null header renders nothing for this section.
            val header = (state.value as TileState).header
            if (header != null) {
                TileHeaderView(header)
            }
        }
        // Indices 7 and 8 split one FilterState section, a pair, between two composables: 7 takes
        // the first part and 8 the second.
        7 -> PrimaryContent((state.value as FilterState).section.first)
        8 -> SecondaryContent((state.value as FilterState).section.second)
        // Here state holds a plain Boolean. The switch shows it, and the remembered RtlActions
        // receives changes.
        9 -> {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppText(modifier = Modifier.padding(end = 15.dp), text = "isRTL")
                ToggleSwitch(
                    checked = state.value as Boolean,
                    onCheckedChange = remember { RtlActions(11, state) },
                )
            }
            // The footer sits below the toggle row as a sibling.
            SampleFooter()
        }
        // Same Boolean toggle as section 9 but with a different action object, followed by divider
        // samples.
        10 -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // This single value sets the label gap, the spacer height and the padding between the
            // dividers.
            val spacing = 15.dp
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppText(modifier = Modifier.padding(end = spacing), text = "isRTL")
                ToggleSwitch(
                    checked = state.value as Boolean,
                    onCheckedChange = remember { DemoToggleActions(16, state) },
                )
            }
            Spacer(Modifier.height(spacing))
            // Two horizontal dividers, default thickness then Large, separated by the bottom
            // padding.
            Column {
                Divider(modifier = Modifier.padding(bottom = spacing))
                Divider(thickness = DividerThickness.Large)
            }
            Spacer(Modifier.height(30.dp))
            // A fixed 300 dp high row gives the vertical dividers a length to fill. It is centred
            // horizontally and again uses spacing between the two.
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(300.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                Divider(modifier = Modifier.padding(end = spacing), orientation = DividerOrientation.Vertical)
                Divider(orientation = DividerOrientation.Vertical, thickness = DividerThickness.Large)
            }
        }
        // This icon button is also rendered inside a custom slot of section 16. The flag only
        // chooses between two icon resources, and clearAndSetSemantics replaces the button's own
        // semantics with IconButtonSemantics.
        11 -> ButtonVariant(
            modifier = Modifier.clearAndSetSemantics(remember { IconButtonSemantics(19) }),
            iconRes = if ((state.value as AccessibilityDemoState).accessorySelected) 2131165754 else 2131165758,
            style = ButtonStyle.EMPHASIS,
            onClick = remember { DemoClickActions(20, state) },
        )
        // Indices 12 to 15 also fill the custom slots of section 16, so they need the same
        // AccessibilityDemoState as that section.
        12 -> buildPrimaryIconButton()
        13 -> buildGhostIconButton()
        14 -> buildSecondaryIconButton()
        15 -> buildAltPrimaryIconButton()
        16 -> buildCustomActionSamples()
        17 -> buildTextSamples()
        18 -> {
            // Only a LoadedDetail draws the header. Any other content type leaves this section
            // empty.
            val content = (state.value as DetailScreenState).content
            if (content is LoadedDetail) {
                val model = content.model
                DetailsHeader(model.icon, model.title, model.subtitle)
            }
        }
        19 -> buildRemoveDeviceButton()
        20 -> buildDeleteMapButton()
        21 -> buildFloorTypeOptions()
        22 -> buildDeleteZoneButton()
        else -> Column {
            Row {
                // weight(1f) lets the label take all the width the switch does not use, which
                // pushes the switch to the end of the row.
                BodyText(
                    modifier = Modifier.weight(1f),
                    text = LabelResolver.getString(ResourceStrings.forKey("Dish_RinseAidLevel")),
                    style = Theme.typography.label,
                    color = Theme.colors.textPrimary,
                )
                // The switch shows whether rinse aid is enabled and cannot be operated while
                // locked.
                ToggleSwitch(
                    checked = (state.value as RinseAidState).enabled,
                    enabled = !(state.value as RinseAidState).locked,
                    onCheckedChange = remember { RinseAidActions(6, state) },
                )
            }
            // The slider is composed only while enabled is true, so turning the switch off removes
            // it from the layout.
            if ((state.value as RinseAidState).enabled) {
                val rinseAid = state.value as RinseAidState
                // Slider steps strictly between the minimum and maximum level
                val levelRange = rinseAid.maxLevel - rinseAid.minLevel
                // Counts the discrete positions between the two ends. For example, minLevel 1 and
                // maxLevel 6 give a range of 5 and 4 steps (2, 3, 4 and 5). A range of 1 or less,
                // including a maximum below the minimum, gives 0 steps.
                val steps = if (levelRange > 1) levelRange - 1 else 0
                // Level, minimum and maximum are converted to floats for SliderRange. Changes go
                // to a separate RinseAidActions object from the switch's one.
                LevelSlider(
                    modifier = Modifier.padding(top = Theme.dimens.controlSpacing),
                    range = SliderRange(
                        rinseAid.level.toFloat(),
                        rinseAid.minLevel.toFloat(),
                        rinseAid.maxLevel.toFloat(),
                        steps,
                    ),
                    readOnly = !rinseAid.enabled,
                    onValueChange = remember { RinseAidActions(7, state) },
                )
            }
        }
        }
    }

    /**
     * Draws seven sample rows, each enabled from AccessibilityDemoState.enabled. The leading and
     * trailing controls are toggles, switches, an external link or custom slots, with matching
     * accessibility labels. Each remember call sits at its own call site, so every row keeps its
     * own action object.
     */
    @Composable
    private fun buildCustomActionSamples() {
        ButtonBar(
            enabled = (state.value as AccessibilityDemoState).enabled,
            label = ItemTitle("3 interactive = custom actions"),
            leading = ToggleLeading(
                checked = (state.value as AccessibilityDemoState).firstChecked,
                onCheckedChange = remember { DemoToggleActions(26, state) },
            ),
            trailing = SwitchTrailing(
                checked = (state.value as AccessibilityDemoState).switchOn,
                onCheckedChange = remember { DemoToggleActions(29, state) },
            ),
            showDivider = true,
            accessibilityLabels = AccessibilityLabels("start action label", "end action label", "on click action label"),
            onClick = remember { SampleActions(9) },
        )
        // Same controls as the first row, but the trailing switch is disabled, and both callbacks
        // are DemoSwitchActions objects.
        ButtonBar(
            enabled = (state.value as AccessibilityDemoState).enabled,
            label = ItemTitle("3 interactive, 1 disabled = custom actions"),
            leading = ToggleLeading(
                checked = (state.value as AccessibilityDemoState).firstChecked,
                onCheckedChange = remember { DemoSwitchActions(0, state) },
            ),
            trailing = SwitchTrailing(
                checked = (state.value as AccessibilityDemoState).switchOn,
                disabled = true,
                onCheckedChange = remember { DemoSwitchActions(1, state) },
            ),
            showDivider = true,
            accessibilityLabels = AccessibilityLabels("start action label", "end action label", "on click action label"),
            onClick = remember { SampleActions(10) },
        )
        // The title text depends on externalLinkTapped. This row reads secondChecked, while the
        // other toggles read firstChecked.
        ButtonBar(
            enabled = (state.value as AccessibilityDemoState).enabled,
            label = ItemTitle(
                if ((state.value as AccessibilityDemoState).externalLinkTapped) {
                    "external link tapped"
                } else {
                    "2 interactive = custom actions"
                },
            ),
            leading = ToggleLeading(
                checked = (state.value as AccessibilityDemoState).secondChecked,
                onCheckedChange = remember { DemoToggleActions(27, state) },
            ),
            trailing = ExternalLinkTrailing(remember { DemoClickActions(14, state) }),
            showDivider = true,
            accessibilityLabels = AccessibilityLabels(
                "start action label",
                "action label for external link",
                "on click action label",
            ),
        )
        // CustomSlot pairs a CustomAction carrying its own label with the content to draw, here
        // section 11 rendered with the same state.
        ButtonBar(
            enabled = (state.value as AccessibilityDemoState).enabled,
            label = ItemTitle("1 custom accessory"),
            trailing = CustomSlot(
                CustomAction(1, remember { DemoClickActions(15, state) }, "custom label"),
                { SettingsContent(11, state)() },
            ),
        )
        // Only the start action gets a label in AccessibilityLabels, and the trailing slot renders
        // section 12.
        ButtonBar(
            enabled = (state.value as AccessibilityDemoState).enabled,
            label = ItemTitle("2 interactive (1Custom) = custom actions"),
            leading = ToggleLeading(
                checked = (state.value as AccessibilityDemoState).firstChecked,
                onCheckedChange = remember { DemoToggleActions(28, state) },
            ),
            accessibilityLabels = AccessibilityLabels("start action label", null, null),
            trailing = CustomSlot(
                CustomAction(1, remember { DemoClickActions(16, state) }, "custom action label"),
                { SettingsContent(12, state)() },
            ),
        )
        // Both ends are custom slots, rendering sections 13 and 14, each with its own remembered
        // click action.
        ButtonBar(
            enabled = (state.value as AccessibilityDemoState).enabled,
            label = ItemTitle("2 custom interactive = custom actions"),
            leading = CustomSlot(
                CustomAction(1, remember { DemoClickActions(17, state) }, "start custom action label"),
                { SettingsContent(13, state)() },
            ),
            trailing = CustomSlot(
                CustomAction(1, remember { DemoClickActions(18, state) }, "end custom action label"),
                { SettingsContent(14, state)() },
            ),
        )
        // The leading slot has a null action and a fixed accessory from ListItemSamples, so only
        // the trailing slot (section 15) is interactive.
        ButtonBar(
            enabled = (state.value as AccessibilityDemoState).enabled,
            label = ItemTitle("1 custom interactive, 1 not"),
            leading = CustomSlot(null, ListItemSamples.staticAccessory),
            trailing = CustomSlot(
                CustomAction(1, remember { DemoClickActions(19, state) }, "end custom action label"),
                { SettingsContent(15, state)() },
            ),
        )
    }

    /**
     * Four cards that step down in detail: caption with icon, badge with switch, badge only, and
     * title only.
     */
    @Composable
    private fun buildTextSamples() {
        EmptyCard(
            highlighted = true,
            caption = "This is a caption",
            title = ItemTitle("This is a title"),
            trailing = ItemIcon(2131166032, null),
            showDivider = true,
            content = ListItemSamples.captionContent,
        )
        // A fresh ItemAccessibility is built on every composition and passed only to the second
        // card.
        val accessibility = ItemAccessibility()
        EmptyCard(
            title = ItemTitle("This is a title"),
            badge = ItemBadge("New"),
            trailing = SwitchTrailing(
                checked = (state.value as AccessibilityDemoState).switchOn,
                onCheckedChange = remember { DemoSwitchActions(2, state) },
            ),
            showDivider = true,
            accessibility = accessibility,
            content = ListItemSamples.badgeContent,
        )
        EmptyCard(
            title = ItemTitle("This is a title"),
            badge = ItemBadge("New"),
            showDivider = true,
            content = ListItemSamples.badgeOnlyContent,
        )
        EmptyCard(
            title = ItemTitle("This is a title"),
            content = ListItemSamples.titleOnlyContent,
        )
    }

    /**
     * The test tag gives UI tests a fixed handle for this button that does not depend on the label
     * text.
     */
    @Composable
    private fun buildRemoveDeviceButton() {
        // This uses the label key of the appliance card's remove row (app.rows.ClickRow).
        val label = LabelResolver.getString(ResourceStrings.forKey("Remove_Button"))
        ButtonBar(
            modifier = Modifier.testTag("WelveMexView remove device button"),
            label = ItemTitle(label),
            onClick = remember { DeviceMenuActions(21, state) },
        )
    }

    @Composable
    private fun buildDeleteMapButton() {
        // Like the other single-button helpers, it resolves the label on each composition and
        // remembers its action for this call site.
        val label = LabelResolver.getString(ResourceStrings.forKey("DeleteMap_Button"))
        ButtonBar(label = ItemTitle(label), onClick = remember { MapActions(2, state) })
    }

    @Composable
    private fun buildFloorTypeOptions() {
        val wood = LabelResolver.getString(ResourceStrings.forKey("FloorType_Wood"))
        // The description is shown only under the option that equals the current state. If state
        // holds neither floor type, both rows show no description and no selected radio.
        val woodDescription = if (state.value == FloorType.Wood) {
            ItemDescription(LabelResolver.getString(ResourceStrings.forKey("FloorType_Wood_Desc")))
        } else {
            null
        }
        ButtonBar(
            label = ItemTitle(wood),
            subtitle = woodDescription,
            leading = ItemIcon(2131166175, null),
            trailing = RadioTrailing(label = null, selected = state.value == FloorType.Wood),
            showDivider = true,
            onClick = remember { MapActions(5, state) },
        )
        // Mirrors the wood row, with its selection tied to FloorType.Ceramic.
        val tile = LabelResolver.getString(ResourceStrings.forKey("FloorType_Tile"))
        val tileDescription = if (state.value == FloorType.Ceramic) {
            ItemDescription(LabelResolver.getString(ResourceStrings.forKey("FloorType_Tile_Desc")))
        } else {
            null
        }
        // There is no divider under this last row, and its remembered MapActions number differs
        // from the wood row's.
        ButtonBar(
            label = ItemTitle(tile),
            subtitle = tileDescription,
            leading = ItemIcon(2131166086, null),
            trailing = RadioTrailing(label = null, selected = state.value == FloorType.Ceramic),
            onClick = remember { MapActions(6, state) },
        )
    }

    @Composable
    private fun buildDeleteZoneButton() {
        // Same pattern as the delete-map button, with its own label key and MapActions number.
        val label = LabelResolver.getString(ResourceStrings.forKey("Maps_DeleteZone_Button"))
        ButtonBar(label = ItemTitle(label), onClick = remember { MapActions(9, state) })
    }

    /**
     * The four icon-button helpers differ only in the flag that picks the icon, the style, the
     * semantics number and the click action number.
     */
    @Composable
    private fun buildPrimaryIconButton() {
        ButtonVariant(
            modifier = Modifier.clearAndSetSemantics(remember { IconButtonSemantics(20) }),
            iconRes = if ((state.value as AccessibilityDemoState).mixedAccessorySelected) 2131165754 else 2131165758,
            style = ButtonStyle.EMPHASIS,
            onClick = remember { DemoClickActions(21, state) },
        )
    }

    @Composable
    private fun buildGhostIconButton() {
        // The only icon button here that uses the GHOST style. Its icon follows
        // startAccessorySelected.
        ButtonVariant(
            modifier = Modifier.clearAndSetSemantics(remember { IconButtonSemantics(21) }),
            iconRes = if ((state.value as AccessibilityDemoState).startAccessorySelected) 2131165754 else 2131165758,
            style = ButtonStyle.GHOST,
            onClick = remember { DemoClickActions(22, state) },
        )
    }

    @Composable
    private fun buildSecondaryIconButton() {
        // Its icon follows endAccessorySelected and it uses the EMPHASIS style, like sections 11,
        // 12 and 15.
        ButtonVariant(
            modifier = Modifier.clearAndSetSemantics(remember { IconButtonSemantics(22) }),
            iconRes = if ((state.value as AccessibilityDemoState).endAccessorySelected) 2131165754 else 2131165758,
            style = ButtonStyle.EMPHASIS,
            onClick = remember { DemoClickActions(23, state) },
        )
    }

    @Composable
    private fun buildAltPrimaryIconButton() {
        // Its icon follows singleAccessorySelected, and it is used for index 15 and for the last
        // custom slot in section 16.
        ButtonVariant(
            modifier = Modifier.clearAndSetSemantics(remember { IconButtonSemantics(23) }),
            iconRes = if ((state.value as AccessibilityDemoState).singleAccessorySelected) 2131165754 else 2131165758,
            style = ButtonStyle.EMPHASIS,
            onClick = remember { DemoClickActions(24, state) },
        )
    }
}
