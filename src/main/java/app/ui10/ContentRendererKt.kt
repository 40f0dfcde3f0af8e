/*
 * Composables here lay out a list row: a title with an optional overline, supporting content, and
 * a trailing text, label and icon. The entry points are renderTile and renderSection, and
 * renderSection hands its padding, height and labels to ListItemContent. renderPanel arranges
 * renderBlock side by side or stacked, and renderBlock combines renderLabel, renderContent and
 * renderHeader. The file also holds helpers that build kotlinx.serialization descriptors, find a
 * feed payload by type, decide control accessibility actions and disabled state, and map oven
 * control commands to report components before sending them.
 */
@file:JvmName("ContentRendererKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")
package app.ui10

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.accessibility.LocalForceClickable
import app.alerts.IntegerComponent
import app.alerts.StringComponent
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import market.Market
import appliance.oven.CavityPosition
import appliance.oven.ProgramField
import app.appliance17.ControlCommand
import components.AppDivider
import app.screens2.LabelText
import app.components.ListItemSurface
import app.device.TimeFormatter
import app.divider.DividerOrientation
import app.feed7.FeedPayload
import app.listitem.ButtonControl
import app.listitem.CheckboxControl
import app.listitem.LinkControl
import app.listitem.ListItemAccessory
import app.listitem.ListItemContent
import app.listitem.ListItemControl
import app.listitem.ItemTitle as ListItemTitle
import app.listitem.RadioControl
import app.listitem.SupportingLines
import app.listitem.SupportingText
import app.listitem.SwitchControl
import app.listitem.TrailingIcon
import app.listitem.TrailingLabel
import theme.AppTheme
import app.ui11.AppText
import app.ui11.TrailingLabelView
import componentvalue.OptionKey
import feed.resolver.PayloadType
import java.util.Locale
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

/**
 * Draws the secondary text under a title in one horizontal Row, or nothing when the content is
 * null; a content type not matched by the when below also leaves the Row empty.
 */
@Composable
public fun renderContent(content: SupportingContent?) {
    if (content != null) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (content) {
                is SupportingText -> {
                    // Plain supporting text uses the style resolved from its own style value,
                    // always in the secondary text colour.
                    AppText(
                        text = content.text,
                        style = content.style.resolve(),
                        color = AppTheme.colors.secondaryText,
                    )
                }
                is app.listitem.ItemDescription -> AppText(
                    text = content.text,
                    style = if (content.size == app.listitem.TextSize.LARGE) AppTheme.typography.body else AppTheme.typography.caption,
                    color = AppTheme.colors.secondaryText,
                )
                is listitem.DescriptionList -> renderContent(content.toSupportingLines())
                is SupportingLines -> {
                    val lines = content.lines
                    // Each line may draw an icon, a text, and a separator after it; any of these
                    // can be absent.
                    for ((index, line) in lines.withIndex()) {
                        // Lines are keyed by their text, so Compose keeps the state of each line
                        // with that text when lines are reordered.
                        key(line.text) {
                            val iconRes = line.iconRes
                            // A line without an icon resource starts straight with its text.
                            if (iconRes != null) {
                                Image(
                                    painter = painterResource(iconRes),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(AppTheme.dimensions.lineIconSize)
                                        .padding(end = AppTheme.dimensions.lineIconSpacing),
                                    colorFilter = ColorFilter.tint(AppTheme.colors.secondaryText),
                                )
                            }
                            val text = line.text
                            if (text != null) {
                                // weight(1f, fill = false) lets a long text shrink to the width
                                // that is left instead of pushing later lines and dividers out of
                                // the Row, while a short text keeps its natural width.
                                AppText(
                                    modifier = Modifier
                                        .padding(end = AppTheme.dimensions.spacingSmall)
                                        .weight(1f, fill = false),
                                    text = text,
                                    style = content.style.resolve(),
                                    color = AppTheme.colors.secondaryText,
                                )
                            }
                            // Vertical separator between consecutive lines
                            if (index != lines.lastIndex) {
                                // The divider is as tall as a line icon, minus vertical padding,
                                // so the separators match the height of the icons beside them.
                                AppDivider(
                                    modifier = Modifier
                                        .height(AppTheme.dimensions.lineIconSize)
                                        .padding(vertical = AppTheme.dimensions.spacingExtraSmall)
                                        .padding(end = AppTheme.dimensions.spacingSmall),
                                    orientation = DividerOrientation.Vertical,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the trailing side of a row; when text, label and icon are all null it emits nothing at
 * all, not even an empty Row.
 */
@Composable
public fun renderHeader(text: String?, label: TrailingLabel?, icon: TrailingIcon?) {
    if (text != null || label != null || icon != null) {
        // spacedBy with Alignment.End packs the items against the end edge, with trailingSpacing
        // between each one.
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.trailingSpacing, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (text != null) {
                // Trailing text is not limited in lines, so long text wraps instead of being cut
                // off.
                LabelText(
                    text = text,
                    style = AppTheme.typography.caption,
                    maxLines = Int.MAX_VALUE,
                    color = AppTheme.colors.secondaryText,
                )
            }
            if (label != null) {
                // clearAndSetSemantics replaces whatever the label view reports to accessibility
                // services with just the label text.
                TrailingLabelView(
                    Modifier.clearAndSetSemantics { contentDescription = label.label },
                    label.variant,
                    label.label,
                )
            }
            if (icon != null) {
                // The Image below is given a null contentDescription, so an icon is announced only
                // through this semantics modifier; without a description it stays silent.
                val iconModifier: Modifier = if (icon.contentDescription != null) {
                    Modifier.semantics(mergeDescendants = false) {
                        // orEmpty only satisfies the type here, because the branch has already
                        // checked that the description is not null.
                        contentDescription = icon.contentDescription.orEmpty()
                    }
                } else {
                    Modifier
                }
                Image(
                    painter = painterResource(icon.iconRes),
                    contentDescription = null,
                    modifier = iconModifier.size(AppTheme.dimensions.trailingIconSize),
                    colorFilter = ColorFilter.tint(icon.tint),
                )
            }
        }
    }
}

/**
 * Stacks an optional overline above the title. The overline always uses the overline typography,
 * while the title uses the style the caller passes.
 */
@Composable
public fun renderLabel(overline: String?, title: String, style: TextStyle, titleColor: Color?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.textSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        if (overline != null) {
            LabelText(
                text = overline,
                style = AppTheme.typography.overline,
                maxLines = Int.MAX_VALUE,
                color = AppTheme.colors.secondaryText,
            )
        }
        // When no title colour is given, the theme's primary text colour is used.
        val color = titleColor ?: AppTheme.colors.primaryText
        AppText(text = title, style = style, color = color)
    }
}

/**
 * Works out padding, minimum height and accessibility inputs for a list row, draws the row inside
 * a clickable surface, and can add a divider below it.
 */
@Composable
public fun renderSection(
    modifier: Modifier,
    clickable: Boolean = false,
    overline: String? = null,
    title: ListItemTitle,
    titleColor: Color? = null,
    supportingContent: SupportingContent? = null,
    trailingText: String?,
    trailingLabel: TrailingLabel? = null,
    trailingIcon: TrailingIcon? = null,
    leadingControl: ListItemControl? = null,
    trailingControl: ListItemControl?,
    showDivider: Boolean = false,
    dense: Boolean = false,
    checked: Boolean? = null,
    accessory: ListItemAccessory? = null,
    onClick: (() -> Unit)? = null,
) {
    val context: Context = LocalContext.current
    // Start padding is medium only for a row that is not dense and has no leading checkbox;
    // otherwise it is small. For example, a row that is not dense but has a checkbox gets
    // spacingSmall.
    val startPadding = if (!dense && leadingControl !is CheckboxControl) {
        AppTheme.dimensions.spacingMedium
    } else {
        AppTheme.dimensions.spacingSmall
    }
    // End padding drops one step when the row is dense and another when the trailing control is a
    // checkbox. Not dense with no checkbox gives medium, not dense with a checkbox gives small,
    // dense with no checkbox gives small, and dense with a checkbox gives tiny.
    val endPadding = if (dense) {
        if (trailingControl is CheckboxControl) AppTheme.dimensions.spacingTiny else AppTheme.dimensions.spacingSmall
    } else {
        if (trailingControl is CheckboxControl) AppTheme.dimensions.spacingSmall else AppTheme.dimensions.spacingMedium
    }
    // Dense rows are at least 56 dp tall and other rows at least 58 dp.
    val minHeight = if (dense) 56.dp else 58.dp
    val forceClickable: Boolean = LocalForceClickable.current
    // largeFont is true from a system font scale of 1.6 upward: 1.5 gives false and 2.0 gives
    // true.
    val largeFont = LocalDensity.current.fontScale >= 1.6f
    val selectedLabel = stringResource(com.ixretra.oneapp.android.R.string.hidden_text_empty)
    val unselectedLabel = stringResource(com.ixretra.oneapp.android.R.string.hidden_text_empty)
    // The Column places the optional divider directly under the surface so that it spans the row's
    // width.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The surface responds to input when the caller marks the row clickable or when
        // LocalForceClickable is set. onClick is also passed on to the content.
        ListItemSurface(
            modifier = modifier,
            enabled = clickable || forceClickable,
            onClick = onClick,
        ) {
            // These arguments are passed by position, and several are Booleans or Dp values of the
            // same type, so a change to ListItemContent's parameter order would still compile but
            // would swap the values without warning.
            ListItemContent(
                context,
                clickable,
                checked,
                dense,
                onClick,
                selectedLabel,
                unselectedLabel,
                accessory,
                leadingControl,
                trailingControl,
                minHeight,
                startPadding,
                endPadding,
                forceClickable,
                largeFont,
                overline,
                title,
                titleColor,
                supportingContent,
                trailingText,
                trailingLabel,
                trailingIcon,
            )
        }
        // The divider is inset horizontally by dividerInset, so it does not reach the edges of the
        // row.
        if (showDivider) {
            AppDivider(modifier = Modifier.padding(horizontal = AppTheme.dimensions.dividerInset))
        }
    }
}

/**
 * Emits the text Column and then the trailing header as siblings in the caller's layout scope. The
 * modifier applies only to the Column, not to the header.
 */
@Composable
public fun renderBlock(
    modifier: Modifier = Modifier,
    overline: String?,
    title: ListItemTitle,
    titleColor: Color?,
    supportingContent: SupportingContent?,
    trailingText: String?,
    trailingLabel: TrailingLabel?,
    trailingIcon: TrailingIcon?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.textSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        // A title with no style of its own falls back to body typography.
        renderLabel(overline, title.text, title.style ?: AppTheme.typography.body, titleColor)
        renderContent(supportingContent)
    }
    // The header is placed beside the Column or below it, depending on whether the caller's scope
    // is a Row or a Column.
    renderHeader(trailingText, trailingLabel, trailingIcon)
}

@Composable
public fun renderPanel(
    modifier: Modifier,
    stacked: Boolean,
    overline: String?,
    title: ListItemTitle,
    titleColor: Color?,
    supportingContent: SupportingContent?,
    trailingText: String?,
    trailingLabel: TrailingLabel?,
    trailingIcon: TrailingIcon?,
) {
    // In stacked mode the trailing header ends up under the title block, with blockSpacing between
    // them.
    if (stacked) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.blockSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            renderBlock(
                overline = overline,
                title = title,
                titleColor = titleColor,
                supportingContent = supportingContent,
                trailingText = trailingText,
                trailingLabel = trailingLabel,
                trailingIcon = trailingIcon,
            )
        }
    } else {
        // In the side-by-side mode the Row gives the text block weight(1f), so it takes all the
        // width the trailing header does not use and the header stays at the end.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            renderBlock(
                modifier = Modifier.weight(1f),
                overline = overline,
                title = title,
                titleColor = titleColor,
                supportingContent = supportingContent,
                trailingText = trailingText,
                trailingLabel = trailingLabel,
                trailingIcon = trailingIcon,
            )
        }
    }
}

/**
 * Makes a string-kind primitive descriptor, but first rejects a blank name and any name already
 * used by a built-in serializer, such as kotlin.String.
 */
public fun createPrimitiveDescriptor(serialName: String): PrimitiveSerialDescriptor {
    val kind = PrimitiveKind.STRING
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // Every built-in serializer is checked, and the first one whose descriptor has the same serial
    // name causes an IllegalArgumentException that names that serializer's class.
    for (serializer in BUILTIN_SERIALIZERS.values) {
        if (serialName == serializer.descriptor.serialName) {
            throw IllegalArgumentException(
                ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                    serialName + " there already exists " + serializer::class.simpleName +
                    ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
            )
        }
    }
    return PrimitiveSerialDescriptor(serialName, kind)
}

/**
 * One list tile. It takes [onClick] unless its caller passes [clickable] false: the compiled callers (the
 * account's sign-out and appliance data tiles) leave [clickable] to its default, the delete tile passes
 * whether deleting is offered.
 */
@Composable
public fun renderTile(
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    overline: String? = null,
    title: ListItemTitle,
    supportingContent: SupportingContent? = null,
    trailingText: String? = null,
    trailingLabel: TrailingLabel? = null,
    trailingIcon: TrailingIcon? = null,
    leadingControl: ListItemControl? = null,
    trailingControl: ListItemControl? = null,
    showDivider: Boolean = false,
    accessory: ListItemAccessory? = null,
    onClick: (() -> Unit)? = null,
) {
    // Passes everything on unchanged. titleColor, dense and checked are not forwarded, so
    // renderSection uses its defaults for them.
    renderSection(
        modifier = modifier,
        clickable = clickable,
        overline = overline,
        title = title,
        supportingContent = supportingContent,
        trailingText = trailingText,
        trailingLabel = trailingLabel,
        trailingIcon = trailingIcon,
        leadingControl = leadingControl,
        trailingControl = trailingControl,
        showDivider = showDivider,
        accessory = accessory,
        onClick = onClick,
    )
}

/**
 * Builds a custom accessibility action that runs the control's onClick and reports the action as
 * handled. It returns null when there is no label, when the control is already selected, or when
 * the control is a link, null, or any other type.
 */
public fun createLabelAction(control: ListItemControl?, label: String?): CustomAccessibilityAction? {
    var action: CustomAccessibilityAction? = null
    if (label == null) {
        return null
    }
    // Checkbox, switch, radio and button are handled the same way: an action is offered only while
    // selected is false.
    if (control is CheckboxControl) {
        if (!control.selected) {
            action = CustomAccessibilityAction(label) { control.onClick(); true }
        }
    } else if (control is SwitchControl) {
        if (!control.selected) {
            action = CustomAccessibilityAction(label) { control.onClick(); true }
        }
    } else if (control is RadioControl) {
        if (!control.selected) {
            action = CustomAccessibilityAction(label) { control.onClick(); true }
        }
    } else if (control is ButtonControl && !control.selected) {
        action = CustomAccessibilityAction(label) { control.onClick(); true }
    }
    return action
}

/**
 * Runs the builder lambda first, so the element count and element data it registers are in place
 * before the CLASS descriptor is built from them.
 */
public fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builderAction()
    return SerialDescriptorImpl(serialName, StructureKind.CLASS, sdBuilder.elementNames.size, typeParameters.asList(),
        sdBuilder)
}

/**
 * Does the same job as buildClassSerialDescriptor for any kind except CLASS, which it rejects with
 * a message pointing to that function.
 */
public fun buildKindDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builder: ClassSerialDescriptorBuilder.() -> Unit,
): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    sdBuilder.builder()
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.asList(),
        sdBuilder)
}

/**
 * Builds a descriptor that has the given kind and type parameters but no elements, because it
 * passes an empty builder.
 */
public fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
): SerialDescriptorImpl =
    buildKindDescriptor(serialName, kind, *typeParameters) {}

/**
 * Returns the first payload whose type equals the payload type's value, ignoring case; it returns
 * null for an empty list or when nothing matches.
 */
fun List<FeedPayload>.findByPayloadType(
    payloadType: PayloadType,
): FeedPayload? {
    return firstOrNull { it.type.equals(payloadType.value, ignoreCase = true) }
}

/**
 * For checkbox, switch, radio and button controls, the result is true if the control is not
 * selected or the row is not interactive; for example, selected with isInteractive false gives
 * true. A link is disabled exactly when it has an onClick, and any other control or null gives
 * false.
 */
public fun isActionDisabled(isInteractive: Boolean, action: ListItemControl?): Boolean = when (action) {
    is CheckboxControl -> !action.selected || !isInteractive
    is SwitchControl -> !action.selected || !isInteractive
    is RadioControl -> !action.selected || !isInteractive
    is ButtonControl -> !action.selected || !isInteractive
    is LinkControl -> action.onClick != null
    else -> false
}

/**
 * Turns each control option into report components tagged for the cavity, then sends the untouched
 * option list together with those components as one PessimisticCommand, and returns the result of
 * sendCommand.
 */
public suspend fun CommandSender.fetchMelroZa(
    device: String?,
    options: Array<ControlCommand>,
    callback: com.google.android.gms.internal.measurement.i1_2,
    timeFormatter: TimeFormatter,
    cavityPosition: CavityPosition,
    version: Market,
): Result<Unit> {
    val optionList = options.asList()
    val components = ArrayList<app.alerts.ReportComponent>()
    for (option in options) {
        val value = option.dataValue
        // A start-time option adds no components when its value is not an Int; otherwise it adds
        // one IntegerComponent for each minute in the range worked out below.
        val mapped: List<app.alerts.ReportComponent> = if (option.dataName == ProgramField.START_TIME.formatForCavity(cavityPosition)) {
            val minutes = value as? Int
            if (minutes != null) {
                var first = minutes
                var range: List<Int> = emptyList()
                // A start time under 60 leaves the range empty, so it adds no components at all.
                if (first >= 60) {
                    // Expands the value to every minute of the hour it falls in
                    first = if (first % 60 == 0) first - 59 else first / 60 * 60 + 1
                    // The range is the 60 minutes from h*60+1 to h*60+60 that contain the value.
                    // For 125: 125 % 60 is 5, so first becomes 121 and the range is 121..180. For
                    // 120: first becomes 61 and the range is 61..120.
                    range = (first..first + 59).toList()
                }
                range.map { IntegerComponent(ProgramField.START_TIME.formatForCavity(cavityPosition), it) }
            } else {
                emptyList()
            }
        } else {
            val executeCommand = ProgramField.EXECUTE_COMMAND
            val single = CavityPosition.SINGLE
            val singleExecuteKey = executeCommand.formatForCavity(single)
            val name = option.dataName
            // The single-cavity execute key is checked first, so for a SINGLE cavity it wins and
            // produces the plain appliance-state key. For other cavities their own execute key is
            // prefixed with the cavity type and a slash.
            val componentKey = if (name == singleExecuteKey) {
                OptionKey.ApplianceState.key
            } else if (name == executeCommand.formatForCavity(cavityPosition)) {
                cavityPosition.type + "/" + OptionKey.ApplianceState.key
            } else {
                name
            }
            // Every non-start option produces exactly one StringComponent, and its value is
            // rewritten according to the field it belongs to.
            var componentValue = value.toString()
            if (name == executeCommand.formatForCavity(cavityPosition)) {
                val isUs = version == Market.US
                // START is reported as RUNNING. STOPRESET becomes IDLE in the US market and
                // READY_TO_START in every other market. Any other execute value is passed on
                // unchanged.
                if (componentValue == "START") {
                    componentValue = "RUNNING"
                } else if (componentValue == "STOPRESET") {
                    componentValue = if (isUs) "IDLE" else "READY_TO_START"
                }
            } else if (name == ProgramField.TARGET_TEMPERATURE_C.formatForCavity(cavityPosition)) {
                // Integer temperatures are sent in double form, so "180" becomes "180.0". Text
                // that is not an integer throws a NumberFormatException out of this function.
                componentValue = componentValue.toInt().toDouble().toString()
            } else if (name == ProgramField.TARGET_TEMPERATURE_F.formatForCavity(cavityPosition)) {
                componentValue = componentValue.toInt().toDouble().toString()
            } else if (name == ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_C.formatForCavity(cavityPosition)) {
                // For the Celsius probe target, "-1" is replaced by the fixed literal below
                // instead of being converted.
                componentValue = if (componentValue != "-1") {
                    componentValue.toInt().toDouble().toString()
                } else {
                    "-17.833333333333332"
                }
            } else if (name == ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_F.formatForCavity(cavityPosition)) {
                val isUs = version == Market.US
                // For the Fahrenheit probe target, the US market converts "-1" to "-1.0", and
                // other markets replace it with the same literal as the Celsius branch.
                componentValue = if (componentValue != "-1" || isUs) {
                    componentValue.toInt().toDouble().toString()
                } else {
                    "-17.833333333333332"
                }
            } else if (name == ProgramField.CAVITY_LIGHT.formatForCavity(cavityPosition)) {
                // The light value is compared case-insensitively with "on": any spelling of on
                // gives "true", and every other value gives "false".
                componentValue = if (componentValue.lowercase(Locale.ROOT) == "ON".lowercase(Locale.ROOT)) {
                    "true"
                } else {
                    "false"
                }
            }
            listOf(StringComponent(componentKey, componentValue, cavityPosition.type))
        }
        components.addAll(mapped)
    }
    // All components are collected before this single send, so one option that throws during
    // mapping stops the whole command from being sent.
    return sendCommand(device, PessimisticCommand(optionList, components), callback = callback)
}
