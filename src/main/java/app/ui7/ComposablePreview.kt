/*
 * Renders one of several interactive preview screens for UI components, chosen by index: tags,
 * shape buttons, cards, checkboxes, section titles, and list items for any other value. Each
 * screen casts the two untyped MutableState holders given to the constructor to the types it
 * expects, so the caller must supply states whose value types match the chosen index. The controls
 * on a screen (toggles, text fields, selectors, checkboxes) write a new value back into those
 * states, usually a copy of a data object with one field changed. That write triggers
 * recomposition, which redraws the previewed component with the new settings. For indexes 0 to 4
 * enabled carries a Boolean RTL flag, while the list-item screen uses it for its own item state
 * instead.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle as ShapeButtonStyle
import cards.CardLayoutConfig
import cards.ClickableCardConfig
import cards.AppCard as ContentCard
import app.ui11.AppText as BodyText
import components.ContentListItem
import components.SectionTitle
import controls.LabeledCheckbox
import controls.Tag
import controls.Toggle
import listitem.ListItemBadge
import listitem.ListItemBullet
import listitem.ListItemBulletList
import listitem.ListItemCheckbox
import listitem.ListItemChevron
import listitem.ListItemDescription
import listitem.ListItemIconButton
import listitem.ListItemLeadingIcon
import listitem.ListItemRadioButton
import listitem.ListItemSwitch
import listitem.ListItemTextSize
import app.listitem.ItemTitle as ListItemTitle
import listitem.ListItemTrailingIcon
import sectiontitle.SectionTitleButton
import sectiontitle.SectionTitleIconButton
import sectiontitle.SectionTitleSwitch
import selection.CheckboxButton
import selectors.CardTypeSelector
import selectors.LabelStyleSelector
import selectors.ShapeButtonPreview
import selectors.ShapeButtonSizeSelector
import selectors.ShapeButtonStyleSelector
import selectors.TagStyleSelector
import theme.AppTheme
import theme.ThemeTypography as AppTypography

/**
 * Keeps no state of its own beyond the three constructor values; all mutable data lives in the
 * passed holders, so recomposing the same instance shows whatever they currently contain. The
 * casts are unchecked because generic arguments are erased at runtime, so a holder of the wrong
 * value type is not caught by the cast itself and only fails later, when its value is read or
 * written as the expected type.
 */
@Suppress("UNCHECKED_CAST")
class ComposablePreview(
    val enabled: MutableState<*>,
    val state: MutableState<*>,
    val index: Int
) {

    /**
     * Checkbox screen for index 3: enabled must hold a Boolean and state a CheckboxPreviewState.
     * The standalone CheckboxButton follows the checked field while the labeled checkbox follows
     * groupChecked, and both share the disabled field, so the toggles above them drive each
     * previewed control separately.
     */
    @Composable
    private fun buildCheckboxes() {
        // This screen only shows and writes the RTL flag; no layout in this class changes its
        // direction from it.
        val isRtl = enabled as MutableState<Boolean>
        val checkboxState = state as MutableState<CheckboxPreviewState>
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BodyText(Modifier.padding(end = 15.dp), "isRTL")
                Toggle(checked = isRtl.value, onCheckedChange = { isRtl.value = it })
            }
            Spacer(Modifier.height(15.dp))
            // Each keystroke replaces the whole state with a copy holding the new text, which also
            // feeds the labeled checkbox below.
            TextField(
                value = checkboxState.value.text,
                onValueChange = { checkboxState.value = checkboxState.value.copy(text = it) },
                modifier = Modifier.padding(
                    start = CheckboxPreviewDimens.contentPadding,
                    top = CheckboxPreviewDimens.contentPadding,
                    end = CheckboxPreviewDimens.contentPadding
                )
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                BodyText(text = "Disable check")
                Toggle(
                    modifier = Modifier.padding(10.dp),
                    checked = checkboxState.value.disabled,
                    onCheckedChange = { checkboxState.value = checkboxState.value.copy(disabled = it) }
                )
            }
            // Writes the same checked field as the CheckboxButton callback further down, so this
            // toggle and that button always show the same value.
            Row(verticalAlignment = Alignment.CenterVertically) {
                BodyText(text = "checkbox isSelected")
                Toggle(
                    modifier = Modifier.padding(10.dp),
                    checked = checkboxState.value.checked,
                    onCheckedChange = { checkboxState.value = checkboxState.value.copy(checked = it) }
                )
            }
            // Mirrors groupChecked, which the labeled checkbox also writes when tapped, keeping
            // the two in step.
            Row(verticalAlignment = Alignment.CenterVertically) {
                BodyText(text = "checkboxGroup isSelected")
                Toggle(
                    modifier = Modifier.padding(10.dp),
                    checked = checkboxState.value.groupChecked,
                    onCheckedChange = { checkboxState.value = checkboxState.value.copy(groupChecked = it) }
                )
            }
            Spacer(Modifier.height(CheckboxPreviewDimens.sectionSpacing))
            Row(verticalAlignment = Alignment.CenterVertically) {
                BodyText(text = "Label style")
                // Receives the current label style and replaces only that field when the user
                // picks another one.
                LabelStyleSelector(checkboxState.value.labelStyle) {
                    checkboxState.value = checkboxState.value.copy(labelStyle = it)
                }
            }
            Spacer(Modifier.height(CheckboxPreviewDimens.sectionSpacing))
            // Tapping here flips checked; when disabled is true the button is passed that flag,
            // and the toggle above is the other way to change it.
            CheckboxButton(
                checked = checkboxState.value.checked,
                disabled = checkboxState.value.disabled,
                onCheckedChange = { checkboxState.value = checkboxState.value.copy(checked = it) }
            )
            Spacer(Modifier.height(CheckboxPreviewDimens.sectionSpacing))
            // Recreates the labeled checkbox whenever its text changes.
            key(checkboxState.value.text) {
                // Because the key is the text, every edit of the text field discards anything this
                // checkbox remembers internally and composes it fresh; its callback writes
                // groupChecked, the same field the group toggle edits.
                LabeledCheckbox(
                    Modifier.padding(
                        start = CheckboxPreviewDimens.contentPadding,
                        end = CheckboxPreviewDimens.contentPadding
                    ),
                    checkboxState.value.text,
                    checkboxState.value.labelStyle,
                    checkboxState.value.groupChecked,
                    checkboxState.value.disabled,
                    onCheckedChange = { checkboxState.value = checkboxState.value.copy(groupChecked = it) }
                )
            }
        }
    }

    /**
     * Section-title screen for index 4: enabled holds the RTL flag and state holds a plain Boolean
     * used as the disabled flag. Only the two switch actions receive that flag; the button and
     * icon-button actions are built without it. Each title variant is followed by a card showing
     * its matching sample content.
     */
    @Composable
    private fun buildSectionTitles() {
        val isRtl = enabled as MutableState<Boolean>
        val disabled = state as MutableState<Boolean>
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BodyText(Modifier.padding(end = 15.dp), "isRTL")
                Toggle(checked = isRtl.value, onCheckedChange = { isRtl.value = it })
                BodyText(Modifier.padding(end = 15.dp), "Disabled")
                Toggle(checked = disabled.value, onCheckedChange = { disabled.value = it })
            }
            // Stacks every title and card pair with 8 dp between consecutive children.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionTitle(title = "Section Title")
                ContentCard(content = SectionTitleSamples.titleOnly)
                SectionTitle(title = "Section Title", info = "Short info")
                ContentCard(content = SectionTitleSamples.titleWithInfo)
                // The switch values are remembered locally instead of living in the constructor
                // states, so they start at false again whenever this screen leaves composition,
                // for example when index moves to another screen.
                val infoSwitchChecked = remember { mutableStateOf(false) }
                SectionTitle(
                    title = "Section Title",
                    info = "Short info",
                    action = SectionTitleSwitch(infoSwitchChecked.value, disabled.value) {
                        infoSwitchChecked.value = it
                    }
                )
                ContentCard(content = SectionTitleSamples.titleWithInfoAndSwitch)
                val switchChecked = remember { mutableStateOf(false) }
                // Same switch action as above but without info text; its own remembered value
                // keeps it independent of the first switch.
                SectionTitle(
                    title = "Section Title",
                    action = SectionTitleSwitch(switchChecked.value, disabled.value) {
                        switchChecked.value = it
                    }
                )
                ContentCard(content = SectionTitleSamples.titleWithSwitch)
                // The button and icon-button actions in this column get empty handlers, so tapping
                // them changes nothing on screen.
                SectionTitle(title = "Section Title", action = SectionTitleButton {})
                ContentCard(content = SectionTitleSamples.titleWithButton)
                SectionTitle(title = "Section Title", info = "Short info", action = SectionTitleButton {})
                ContentCard(content = SectionTitleSamples.titleWithInfoAndButton)
                SectionTitle(title = "Section Title", action = SectionTitleIconButton {})
                ContentCard(content = SectionTitleSamples.titleWithIcon)
                SectionTitle(title = "Section Title", info = "Short info", action = SectionTitleIconButton {})
                ContentCard(content = SectionTitleSamples.titleWithInfoAndIcon)
            }
        }
    }

    /**
     * Dispatches on index: 0 to 4 select fixed screens, and every other value, including negatives
     * and anything above 4, falls through to the list-item screen. Being an operator, it is called
     * directly on the instance, for example preview().
     */
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                // Tag screen for index 0: state must hold a TagPreviewState whose text and style
                // drive the Tag at the bottom.
                val isRtl = enabled as MutableState<Boolean>
                val tagState = state as MutableState<TagPreviewState>
                Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BodyText(Modifier.padding(end = 15.dp), "isRTL")
                        Toggle(checked = isRtl.value, onCheckedChange = { isRtl.value = it })
                    }
                    Spacer(Modifier.height(15.dp))
                    // Padding values come from TagPreviewDimens, so changing that object moves
                    // this field without touching this code.
                    TextField(
                        value = tagState.value.text,
                        onValueChange = { tagState.value = tagState.value.copy(text = it) },
                        modifier = Modifier.padding(
                            start = TagPreviewDimens.horizontalPadding,
                            top = TagPreviewDimens.topPadding,
                            end = TagPreviewDimens.horizontalPadding
                        )
                    )
                    // Picking a style replaces only the style field; the text typed above is kept.
                    TagStyleSelector(selected = tagState.value.style) {
                        tagState.value = tagState.value.copy(style = it)
                    }
                    Spacer(Modifier.height(TagPreviewDimens.sectionSpacing))
                    // Redrawn from the current style and text on every state change, so typing or
                    // selecting updates it at once.
                    Tag(style = tagState.value.style, text = tagState.value.text)
                }
            }

            1 -> {
                val isRtl = enabled as MutableState<Boolean>
                // Shape-button screen for index 1: state must hold a ShapeButtonPreviewState
                // carrying text, style, size, disabled and progress.
                val buttonState = state as MutableState<ShapeButtonPreviewState>
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BodyText(Modifier.padding(horizontal = 16.dp), "isRTL")
                        Toggle(checked = isRtl.value, onCheckedChange = { isRtl.value = it })
                    }
                    Spacer(Modifier.height(15.dp))
                    TextField(
                        value = buttonState.value.text,
                        onValueChange = { buttonState.value = buttonState.value.copy(text = it) },
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    )
                    // Both selectors get weight 1f, so they split the row width equally whatever
                    // their content.
                    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        ShapeButtonStyleSelector(Modifier.weight(1f), buttonState.value.style) {
                            buttonState.value = buttonState.value.copy(style = it)
                        }
                        ShapeButtonSizeSelector(Modifier.weight(1f), buttonState.value.size) {
                            buttonState.value = buttonState.value.copy(size = it)
                        }
                    }
                    Row(
                        Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // These checkboxes are always enabled, so the preview's disabled and
                        // progress flags can be switched back even while the previewed button is
                        // disabled.
                        LabeledCheckbox(
                            text = "disable",
                            checked = buttonState.value.disabled,
                            disabled = false,
                            onCheckedChange = { buttonState.value = buttonState.value.copy(disabled = it) }
                        )
                        LabeledCheckbox(
                            text = "progress",
                            checked = buttonState.value.progress,
                            disabled = false,
                            onCheckedChange = { buttonState.value = buttonState.value.copy(progress = it) }
                        )
                    }
                    Column(Modifier.padding(8.dp)) {
                        val style = buttonState.value.style
                        // Overlay styles are shown on the theme's overlay background.
                        val background = if (style != ShapeButtonStyle.EMPHASIS_OVERLAY &&
                            style != ShapeButtonStyle.SUBTLE_OVERLAY &&
                            style != ShapeButtonStyle.GHOST_OVERLAY
                        ) Color.Transparent else AppTheme.colors.overlayBackground
                        // The whole state object is passed along with the style, so the preview
                        // can use text, size, disabled and progress too. The background is applied
                        // before the padding, so it also fills the 16 dp vertical padding; with
                        // GHOST_OVERLAY that area shows overlayBackground, while with CUSTOM it
                        // stays transparent.
                        ShapeButtonPreview(
                            Modifier.background(background, RectangleShape).padding(vertical = 16.dp),
                            buttonState.value.style,
                            buttonState.value
                        )
                        // Only the CUSTOM style adds the explanatory text; every other style shows
                        // just the preview.
                        if (buttonState.value.style == ShapeButtonStyle.CUSTOM) {
                            BodyText(
                                text = "you chose a custom button. this is the example:\n\nShapeButtonStyle.CUSTOM.apply(style = ShapeButtonCustomStyle(foregroundColor = Color.White, backgroundColor = Color.Magenta, pressedBackgroundColor = Color.Gray, border = null),\n you can customize it with the desire aspect"
                            )
                        }
                    }
                }
            }

            2 -> {
                val isRtl = enabled as MutableState<Boolean>
                // Card screen for index 2: state must hold a CardPreviewState whose type and
                // disabled fields are shared by all three sample cards.
                val cardState = state as MutableState<CardPreviewState>
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        BodyText(Modifier.padding(end = 15.dp), "isRTL")
                        Toggle(checked = isRtl.value, onCheckedChange = { isRtl.value = it })
                        BodyText(Modifier.padding(end = 15.dp), "Disabled")
                        Toggle(
                            checked = cardState.value.disabled,
                            onCheckedChange = { cardState.value = cardState.value.copy(disabled = it) }
                        )
                    }
                    Row(horizontalArrangement = Arrangement.Center) {
                        // Choosing a type replaces only the type field, and all three cards below
                        // redraw with it.
                        CardTypeSelector(Modifier, cardState.value.type) {
                            cardState.value = cardState.value.copy(type = it)
                        }
                    }
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // The clickable card uses an empty handler, so it shows clickable styling
                        // without doing anything on tap.
                        ContentCard(
                            config = ClickableCardConfig(cardState.value.type) {},
                            disabled = cardState.value.disabled,
                            content = CardSamples.clickable
                        )
                        ContentCard(
                            config = CardLayoutConfig(cardState.value.type),
                            disabled = cardState.value.disabled,
                            content = CardSamples.plain
                        )
                        // Same layout config as the previous card but with Arrangement.Start
                        // passed explicitly, showing aligned content next to the default.
                        ContentCard(
                            config = CardLayoutConfig(cardState.value.type, Arrangement.Start),
                            disabled = cardState.value.disabled,
                            content = CardSamples.aligned
                        )
                    }
                }
            }

            // Delegates to the checkbox screen, which performs its own casts of the two states.
            3 -> buildCheckboxes()
            4 -> buildSectionTitles()
            else -> {
                // Unlike the other screens, enabled here must hold a ListItemPreviewState rather
                // than an RTL flag, and state holds the radio button's selected value.
                val listState = enabled as MutableState<ListItemPreviewState>
                val radioSelected = state as MutableState<Boolean>
                // This is a checked cast, so it throws ClassCastException if the theme's
                // typography is not a ThemeTypography.
                val typography = AppTheme.typography as AppTypography
                // The items are emitted without a wrapping layout of their own, so how they are
                // stacked depends on the layout that calls invoke. Every item except the
                // permanently disabled one follows the shared disabled field.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle("This is a title", typography.headline),
                    description = ListItemDescription("Lorem ipsum dolor sit amet lorem ipsum dolor sit amet"),
                    leadingIcon = ListItemLeadingIcon(AppTheme.colors.warning, "Warning ", 2131165977),
                    showDivider = true
                )
                ContentListItem(
                    disabled = listState.value.disabled,
                    caption = "This is a caption",
                    title = ListItemTitle("This is a title", typography.title),
                    badge = ListItemBadge("New"),
                    showDivider = true
                )
                // Pairs a small-size description with a trailing icon whose second argument is
                // null.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle("This is a title", typography.title),
                    description = ListItemDescription(
                        "Lorem ipsum dolor sit amet lorem ipsum dolor sit amet",
                        ListItemTextSize.SMALL
                    ),
                    trailing = ListItemTrailingIcon(2131166032, null),
                    showDivider = true
                )
                // The next two items differ only in bullet text size, SMALL here and LARGE in the
                // following one.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle("This is a title", typography.title),
                    description = ListItemBulletList(
                        listOf(ListItemBullet("Item 01", 2131166032), ListItemBullet("Item 02", 2131166032)),
                        ListItemTextSize.SMALL
                    ),
                    showDivider = true
                )
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle("This is a title", typography.title),
                    description = ListItemBulletList(
                        listOf(ListItemBullet("Item 01", 2131166032), ListItemBullet("Item 02", 2131166032)),
                        ListItemTextSize.LARGE
                    ),
                    showDivider = true
                )
                // Each click flips titleClicked, so the title alternates between "This is a title"
                // and "clicked" while the value text stays fixed.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle(
                        if (listState.value.titleClicked) "clicked" else "This is a title",
                        typography.title
                    ),
                    value = "100%",
                    showDivider = true,
                    onClick = {
                        listState.value = listState.value.copy(titleClicked = !listState.value.titleClicked)
                    }
                )
                // Always disabled regardless of listState, with an empty click handler, to show
                // how a disabled clickable row looks.
                ContentListItem(
                    disabled = true,
                    title = ListItemTitle("This is a title", typography.title),
                    description = ListItemDescription("Lorem ipsum dolor sit amet lorem ipsum dolor sit amet"),
                    showDivider = true,
                    onClick = {}
                )
                // The checkbox callback stores the new value in checkboxChecked, which it reads
                // back as its checked value on the next recomposition.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle("This is a title", typography.title),
                    control = ListItemCheckbox(listState.value.checkboxChecked) {
                        listState.value = listState.value.copy(checkboxChecked = it)
                    },
                    showDivider = true
                )
                // The switch sits in the trailing slot rather than the control slot and writes
                // switchChecked.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle("This is a title", typography.title),
                    badge = ListItemBadge("Label"),
                    trailing = ListItemSwitch(listState.value.switchChecked) {
                        listState.value = listState.value.copy(switchChecked = it)
                    },
                    showDivider = true
                )
                // The radio button gets no callback of its own; tapping the row flips the Boolean
                // held in state, which then marks the radio selected or not.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle("This is a title", typography.title),
                    description = ListItemDescription("Lorem ipsum dolor sit amet lorem ipsum dolor sit amet"),
                    control = ListItemRadioButton(selected = radioSelected.value),
                    showDivider = true,
                    onClick = { radioSelected.value = !radioSelected.value }
                )
                // Only the icon button is clickable here; each tap flips buttonClicked and swaps
                // the title to "clicked!" and back.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle(
                        if (listState.value.buttonClicked) "clicked!" else "This is a title",
                        typography.title
                    ),
                    control = ListItemIconButton(2131166037, onClick = {
                        listState.value = listState.value.copy(buttonClicked = !listState.value.buttonClicked)
                    }),
                    showDivider = true
                )
                // The condition is written negated, but the result matches the item above:
                // chevronClicked false shows the plain title and true shows "clicked!".
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle(
                        if (!listState.value.chevronClicked) "This is a title" else "clicked!",
                        typography.title
                    ),
                    control = ListItemChevron(onClick = {
                        listState.value = listState.value.copy(chevronClicked = !listState.value.chevronClicked)
                    }),
                    showDivider = true
                )
                // Differs from the first item by using subtitle typography, passing null instead
                // of the icon label and being clickable with an empty handler.
                ContentListItem(
                    disabled = listState.value.disabled,
                    title = ListItemTitle("This is a title", typography.subtitle),
                    description = ListItemDescription("Lorem ipsum dolor sit amet lorem ipsum dolor sit amet"),
                    leadingIcon = ListItemLeadingIcon(AppTheme.colors.warning, null, 2131165977),
                    showDivider = true,
                    onClick = {}
                )
            }
        }
    }
}
