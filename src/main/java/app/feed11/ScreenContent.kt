/*
 * Maps an integer kind and an untyped payload to one of the private composables below, each of
 * which draws one kind of feed or settings content with AppTheme styling. renderContentScreen is
 * the only public entry point: it casts the payload to the type that kind expects and passes it to
 * the matching renderer, with an appliance row for any other kind. The renderers read their data
 * straight from the payload. The interactive ones (buttons, selectable rows, back navigation) call
 * lambdas or view-model methods that the payload holds. Several list renderers share one rule: a
 * divider goes between items but not after the last one.
 */
package app.feed11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.analytics2.TimerScreenState
import app.api.Keys
import app.appliance.ApplianceEntry
import app.article.ImageArticle
import app.autofan.AutoFanState
import app.boost.BoostTimeState
import app.caption.CaptionState
import app.care.lormelix.SuggestProgramViewState
import app.coldstorage.ColdStorageDetails
import app.coldstorage.ColdStorageHeader
import app.coldstorage.ColdStorageState
import app.content.ContentBlockState
import app.description.DescriptionState
import app.details.DetailsBody
import app.details.DetailsFooter
import app.details.DetailsHeader
import app.details.DetailsState
import app.dispatch.CookerHoodFilter
import app.empty.EmptyCardState
import app.feed7.FeedItem
import app.feed7.FeedListItem
import app.language.LanguageState
import app.learnmore.LearnMoreViewModel
import app.parameters.ParameterList
import app.pricing.SafetyInformation
import app.elneto.WaterHardnessSelectionState
import app.elneto.WaterHardnessValue
import app.status.AppStatusState
import app.text.resolveText
import app.ui.components2.ButtonData
import app.image.ImageSize
import app.ui.image.RemoteImage
import app.ui.listitem.AppListItem
import app.ui.listitem.ListItemContent
import app.listitem.ResourceIcon as ListItemIcon
import app.ui.listitem.ListItemSelection
import app.ui.listitem.ListItemSubtitle
import app.listitem.ItemTitle as ListItemTitle
import app.ui.listitem.SubtitleSize
import app.ui.resources.ResourceUtils
import app.ui.resources.painterFor
import app.ui.util.displayScale
import components.AppButton
import components.AppDivider
import app.ui.widgets.AppTopBar
import app.ui.widgets.BarColorScheme
import app.button.ButtonSize
import app.ui.widgets.CircularTimerProgress
import app.ui.widgets.ContentBlock
import app.ui.widgets.DescriptionText
import app.ui.widgets.DurationPicker
import app.ui.widgets.EmptyState
import app.screens2.VerticalSpacer
import app.ui10.AppStatusContent
import app.ui10.IconView
import app.ui11.AppText
import theme.AppTheme
import app.ui11.LanguageScreen

/**
 * Draws a column of icon-and-text rows from feed list items.
 */
@Composable
private fun renderItemList(items: List<FeedListItem>) {
    // The empty merging semantics block makes the whole column one accessibility node, so the
    // rows' descriptions are read together rather than as separate focus stops.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .fillMaxWidth()
    ) {
        // Each row's content description is the item text exactly as given, while the visible text
        // is trimmed, so surrounding whitespace affects only the spoken form.
        items.forEachIndexed { index, item ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .semantics { contentDescription = item.text }
                    .fillMaxWidth()
                    .padding(AppTheme.dimensions.listItemPadding)
            ) {
                // Previews show a bundled placeholder instead of loading the remote icon.
                if (LocalInspectionMode.current) {
                    // Inspection mode is true in previews, where the remote URL is not loaded, so
                    // a fixed drawable resource id is painted instead with no description.
                    IconView(
                        modifier = Modifier
                            .size(AppTheme.dimensions.listIconSize)
                            .padding(AppTheme.dimensions.listIconPadding),
                        painter = painterFor(2131165976),
                        contentDescription = null,
                    )
                } else {
                    // The requested decode size is 160dp converted to pixels for the current
                    // display, independent of the smaller on-screen icon size set by the modifier.
                    RemoteImage(
                        url = item.icon,
                        contentDescription = item.iconDescription,
                        modifier = Modifier
                            .size(AppTheme.dimensions.listIconSize)
                            .padding(AppTheme.dimensions.listIconPadding),
                        placeholderColor = Color.Transparent,
                        size = ImageSize(ResourceUtils.dpToPx(160).toInt()),
                    )
                }
                // Takes the full remaining row width, so long text wraps beside the icon instead
                // of pushing it out.
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = item.text.trim(),
                    style = AppTheme.typography.title,
                    color = AppTheme.colors.textPrimary,
                )
            }
            // Dividers go only between rows: three items give two dividers, and a single item
            // gives none.
            if (index != items.lastIndex) {
                AppDivider(modifier = Modifier.padding(horizontal = AppTheme.dimensions.dividerInset))
            }
        }
    }
}

/**
 * Draws one selectable row per water hardness option, with a selection indicator on the chosen
 * one; tapping a row reports its index through state.onSelect.
 */
@Composable
private fun renderSelectableList(state: WaterHardnessSelectionState) {
    // selectedIndex must be a valid index into options, or the lookup below throws; an empty
    // options list draws nothing and never reads it.
    val options = state.options
    // Selection is tested by equality with the selected option, not by index, so any option equal
    // to the selected one also shows as selected.
    options.forEachIndexed { index, option ->
        val isSelected = options[state.selectedIndex] == option
        // The outer box merges the row into one accessibility node, and the inner
        // clearAndSetSemantics replaces the item's own semantics with just the title and selected
        // state.
        Box(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            // The leading slot reuses WaterHardnessRow, the same composable that kind 17 draws on
            // its own.
            AppListItem(
                modifier = Modifier.clearAndSetSemantics {
                    contentDescription = option.title
                    selected = isSelected
                },
                title = ListItemTitle(option.title, AppTheme.typography.body),
                subtitle = option.subtitle?.let { ListItemSubtitle(it) },
                leading = ListItemContent(null) { WaterHardnessRow(option) },
                trailing = ListItemSelection(null, isSelected, 6),
                showDivider = index != options.lastIndex,
                onClick = { state.onSelect(index) },
            )
        }
    }
}

/**
 * Draws one name/value row per parameter entry, with a divider after every row except the last.
 */
@Composable
private fun renderRowList(list: ParameterList) {
    list.entries.forEachIndexed { index, entry ->
        AppListItem(
            title = ListItemTitle(entry.name),
            value = entry.value,
            showDivider = index != list.entries.lastIndex,
        )
    }
}

/**
 * Draws an article with a full-width image above a padded title and body.
 */
@Composable
private fun renderHeader(article: ImageArticle) {
    Column {
        // FillWidth scaling keeps the image's aspect ratio and sets its height from the screen
        // width.
        RemoteImage(
            url = article.imageUrl,
            contentDescription = article.imageDescription,
            modifier = Modifier
                .align(Alignment.End)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        Column(modifier = Modifier.padding(horizontal = AppTheme.dimensions.sectionSpacing)) {
            // The heading semantics let accessibility services jump to the title as a section
            // heading.
            Text(
                text = article.title,
                modifier = Modifier
                    .padding(top = AppTheme.dimensions.textSpacing, bottom = AppTheme.dimensions.titleSpacing)
                    .semantics { heading() },
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.label,
            )
            AppText(
                modifier = Modifier.padding(bottom = AppTheme.dimensions.sectionSpacing),
                text = article.body,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
    }
}

/**
 * Each kind expects one payload type, and the unchecked cast throws if the payload does not match.
 * Only kind 11 accepts null. Any kind outside 0 to 21, including negative values, falls through to
 * the appliance row.
 */
@Composable
fun renderContentScreen(kind: Int, payload: Any?) {
    when (kind) {
        0 -> ContentBlock((payload as ContentBlockState).content)
        1 -> LanguageScreen(payload as LanguageState)
        2 -> ListItemColumn(payload as FeedItem)
        3 -> EmptyCardContent(payload as EmptyCardState)
        4 -> HoodFilterIcon(payload as CookerHoodFilter)
        5 -> SettingsScreen(payload as LearnMoreViewModel)
        // The array cast is unchecked for its element type, so a wrong element type surfaces only
        // when ButtonList reads an element.
        6 -> ButtonList(payload as Array<ButtonData>)
        7 -> ColdStorageSection(payload as ColdStorageState)
        8 -> BoostHeader(payload as BoostTimeState)
        9 -> SafetyText(payload as DescriptionState)
        10 -> SafetyInformationBlock(payload as SafetyInformation)
        // A null payload is allowed here and renders nothing, because renderStatus checks for null
        // itself.
        11 -> renderStatus(payload as DetailsState?)
        12 -> renderComponent(payload as CaptionState)
        13 -> SuggestProgramBlock(payload as SuggestProgramViewState)
        14 -> AutoFanBlock(payload as AutoFanState)
        15 -> renderItemList(payload as List<FeedListItem>)
        16 -> TimerHeader(payload as TimerScreenState)
        17 -> WaterHardnessRow(payload as WaterHardnessValue)
        18 -> renderSelectableList(payload as WaterHardnessSelectionState)
        19 -> AppStatusContent(payload as AppStatusState, null)
        20 -> renderRowList(payload as ParameterList)
        21 -> renderHeader(payload as ImageArticle)
        else -> AppScreenContent(payload as ApplianceEntry)
    }
}

/**
 * Draws a single titled list item with a subtitle and an accent-tinted icon looked up by name; the
 * test tag lets UI tests find it.
 */
@Composable
private fun ListItemColumn(item: FeedItem) {
    AppListItem(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .testTag("ListItemColumn"),
        title = ListItemTitle(resolveText(item.title), AppTheme.typography.body),
        subtitle = ListItemSubtitle(resolveText(item.subtitle), SubtitleSize.SMALL),
        leading = ListItemIcon(ResourceUtils.drawableId(item.iconName), AppTheme.colors.accent),
    )
}

/**
 * Shows an empty-state message with actions, then a remote image set off by flexible space above
 * and below.
 */
@Composable
private fun EmptyCardContent(state: EmptyCardState) {
    Column(modifier = Modifier.fillMaxSize()) {
        EmptyState(
            title = resolveText(state.title),
            description = resolveText(state.description),
            imageSize = AppTheme.dimensions.largeSpacing.value.toInt(),
            actions = state.actions(),
        )
        // Two spacers with equal weight split the leftover height evenly, so the image stays
        // vertically centred in the space below the message.
        Spacer(modifier = Modifier.weight(1f))
        RemoteImage(
            url = state.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .padding(top = AppTheme.dimensions.blockSpacing)
                .padding(bottom = AppTheme.dimensions.largeSpacing)
                .align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Draws a circular progress ring for the filter over a tinted circle icon, hidden from
 * accessibility by the empty clearAndSetSemantics.
 */
@Composable
private fun HoodFilterIcon(filter: CookerHoodFilter) {
    val scale = displayScale()
    val indicatorSize = AppTheme.dimensions.timerIndicatorSize
    Box(
        modifier = Modifier.clearAndSetSemantics {},
        contentAlignment = Alignment.Center,
    ) {
        IconView(
            painter = painterFor(ResourceUtils.drawableId("filter_time_circle")),
            colorFilter = ColorFilter.tint(AppTheme.colors.accent),
        )
        // Size and stroke are both multiplied by the display scale, so their ratio stays fixed: a
        // 40dp indicator at scale 1.5 gives a 60dp ring with a 30dp stroke.
        CircularTimerProgress(
            filter.progress,
            Modifier.size(indicatorSize * scale),
            AppTheme.colors.accent,
            indicatorSize / 2 * scale,
            Color.Transparent,
            StrokeCap.Butt,
        )
    }
}

/**
 * Renders only a top bar whose back button calls the view model's back handler.
 */
@Composable
private fun SettingsScreen(viewModel: LearnMoreViewModel) {
    AppTopBar(
        showBackButton = true,
        onBackClick = viewModel::onLearnMoreBackButtonTapped,
        showDivider = false,
        colorScheme = BarColorScheme.OnSurface,
    )
}

/**
 * Draws the buttons in order with a fixed-width spacer between neighbours, emitted straight into
 * the caller's layout.
 */
@Composable
private fun ButtonList(buttons: Array<ButtonData>) {
    buttons.forEachIndexed { index, button ->
        val text = if (button.uppercase) button.text.uppercase() else button.text
        AppButton(
            text = text,
            enabled = button.enabled,
            size = ButtonSize.SMALL,
            icon = button.icon,
            onClick = { button.onClick?.invoke() },
        )
        // Three buttons give two spacers, and none follows the last button.
        if (index != buttons.size - 1) {
            Spacer(modifier = Modifier.width(AppTheme.dimensions.buttonSpacing))
        }
    }
}

/**
 * Stacks the cold storage header above its details, top-aligned and as tall as their content.
 */
@Composable
private fun ColdStorageSection(state: ColdStorageState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ColdStorageHeader(state)
        ColdStorageDetails(state)
    }
}

/**
 * Shows the boost-time title above a duration picker seeded with the state's hours and minutes.
 */
@Composable
private fun BoostHeader(state: BoostTimeState) {
    Column {
        AppText(
            text = resolveText(Keys.textKey("BoostTime_Header")),
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
        DurationPicker(
            Modifier.padding(
                start = AppTheme.dimensions.horizontalPadding,
                top = AppTheme.dimensions.blockSpacing,
                end = AppTheme.dimensions.horizontalPadding,
                bottom = AppTheme.dimensions.largeSpacing,
            ),
            state.hours,
            state.minutes,
        )
    }
}

/**
 * Draws nothing when there is no description, so this kind can produce an empty slot.
 */
@Composable
private fun SafetyText(state: DescriptionState) {
    val description = state.description
    if (description != null) {
        DescriptionText(text = description)
    }
}

/**
 * Emits two rows and a square spacer straight into the caller's layout: the title in headline
 * style, then the text in secondary colour.
 */
@Composable
private fun SafetyInformationBlock(info: SafetyInformation) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = info.title,
            style = AppTheme.typography.headline,
            color = AppTheme.colors.textPrimary,
        )
    }
    Spacer(modifier = Modifier.size(AppTheme.dimensions.rowSpacing))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = info.text,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textSecondary,
        )
    }
}

/**
 * Draws nothing for a null state; otherwise it draws header, body and footer in that order in one
 * padded column.
 */
@Composable
private fun renderStatus(state: DetailsState?) {
    if (state != null) {
        Column(
            modifier = Modifier
                .padding(top = AppTheme.dimensions.sectionSpacing)
                .padding(bottom = AppTheme.dimensions.bottomSpacing)
        ) {
            DetailsHeader(state)
            DetailsBody(state)
            DetailsFooter(state)
        }
    }
}

/**
 * Draws the caption text in secondary colour, with spacing above and below.
 */
@Composable
private fun renderComponent(caption: CaptionState) {
    AppText(
        modifier = Modifier
            .padding(top = AppTheme.dimensions.titleSpacing)
            .padding(bottom = AppTheme.dimensions.textSpacing),
        text = caption.text,
        style = AppTheme.typography.caption,
        color = AppTheme.colors.textSecondary,
    )
}

/**
 * Shows a suggested program's title and description in two horizontally padded rows separated by a
 * fixed vertical gap.
 */
@Composable
private fun SuggestProgramBlock(state: SuggestProgramViewState) {
    Column(modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenHorizontalPadding)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.headerTopSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = state.program.title,
                style = AppTheme.typography.headline,
                color = AppTheme.colors.textPrimary,
            )
        }
        VerticalSpacer(AppTheme.dimensions.blockSpacing)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = state.program.description,
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}

/**
 * Emits three fixed list items for residual heat, boiling and frying, each with its subtitle taken
 * from the matching state method. The first icon comes from a resource id and the others from
 * drawable names.
 */
@Composable
private fun AutoFanBlock(state: AutoFanState) {
    AppListItem(
        title = ListItemTitle(resolveText(Keys.textKey("AutoFan_Residual"))),
        subtitle = ListItemSubtitle(resolveText(state.residual())),
        leading = ListItemIcon(2131166176, null),
        showDivider = true,
    )
    AppListItem(
        title = ListItemTitle(resolveText(Keys.textKey("AutoFan_Boiling"))),
        subtitle = ListItemSubtitle(resolveText(state.boiling())),
        leading = ListItemIcon(ResourceUtils.drawableId("hob_boiling"), null),
        showDivider = true,
    )
    // The last item has no divider, so the group does not end with a line.
    AppListItem(
        title = ListItemTitle(resolveText(Keys.textKey("AutoFan_Frying"))),
        subtitle = ListItemSubtitle(resolveText(state.frying())),
        leading = ListItemIcon(ResourceUtils.drawableId("hob_frying"), null),
        showDivider = false,
    )
}

/**
 * Shows the timer title above a duration picker, centred at the top of the available space.
 */
@Composable
private fun TimerHeader(state: TimerScreenState) {
    Column(modifier = Modifier.wrapContentSize(Alignment.TopCenter)) {
        AppText(
            text = resolveText(Keys.textKey("SetTimer_Header")),
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
        val hours = state.hours
        val minutes = state.minutes
        // The picker is left out until both hours and minutes are known, so only the title shows
        // while either is null.
        if (hours != null && minutes != null) {
            // The fourth argument is the negation of isRunning, so it changes when the timer
            // starts or stops.
            DurationPicker(
                Modifier.padding(
                    start = AppTheme.dimensions.horizontalPadding,
                    top = AppTheme.dimensions.pickerTopSpacing,
                    end = AppTheme.dimensions.horizontalPadding,
                    bottom = AppTheme.dimensions.largeSpacing,
                ),
                hours,
                minutes,
                !state.isRunning,
            )
        }
    }
}

/**
 * Draws only the hardness label; used both as kind 17 on its own and as the leading content in the
 * selectable list.
 */
@Composable
private fun WaterHardnessRow(value: WaterHardnessValue) {
    AppText(text = value.label, style = AppTheme.typography.subtitle)
}

/**
 * Fallback renderer for unmatched kinds: the appliance kind supplies the overline text and the
 * icon name, and the entry name is the title.
 */
@Composable
private fun AppScreenContent(entry: ApplianceEntry) {
    val kind = entry.kind
    AppListItem(
        overline = resolveText(kind.label()),
        title = ListItemTitle(resolveText(entry.name)),
        leading = ListItemIcon(ResourceUtils.drawableId(kind.iconName()), AppTheme.colors.accent),
    )
}
