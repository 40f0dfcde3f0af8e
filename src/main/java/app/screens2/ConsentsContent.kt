/*
 * Builds the consents and update-info screens in Compose, and the status rows for a dehumidifier's
 * device card. ConsentsSection draws its parts top to bottom: an intro text with an inline link,
 * two contact-preference blocks, a withdraw text with a privacy link, and then a brand-specific
 * link chosen from the injected ScheduledWorkHolder. buildDeviceInfoItems is a plain function. It
 * reads the device's mode, fan speed, humidity and power once. For the Yushan model it picks rows
 * directly from the AirMode. For other models it picks rows from a case table indexed by the
 * mode's ordinal, and a powered-off state can then replace them. toBoundsRect turns a layout's
 * window bounds into a new Rect by mapping both corners.
 */
package app.screens2

import app.account2.AccountState
import app.actions2.ActionViewModel
import app.dalvolia.AirDimensionAdapter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import appliances.ApplianceRows
import oneapp.border.Brand2 as Brand
import app.ui11.AppText
import buttons.ButtonBar
import components.ButtonBarStyle
import cards.CardStyle as ButtonParams
import theme.AppTheme.AppThemeDefaults
import wellbeing.AirMode
import wellbeing.RunState2 as PowerState
import wellbeing.SensorType
import wellbeing.WellbeingDehumidifier
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import lists.ShowItemList
import app.product.ProductLine as ApplianceModel
import modes.AirModeMappings
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import rows.StatusRow
import sensors.find
import app.api.TextKey
import java.util.Locale

import app.screens2.ConsentChannelsState as MutableState
object ConsentsContent {

    /**
     * Both preference blocks get the same enabledMarketingChannels and accountState instances and
     * differ only in their section number, so they work on shared state.
     */
    @Composable
    @JvmStatic
    fun ConsentsSection(
        labelResolver: LabelResolver,
        enabledMarketingChannels: MutableState,
        dataPrivacyUrl: String,
        ixretraGroupUrl: String,
        accountState: AccountState,
        actionViewModel: ActionViewModel,
    ) {
        // Resolved through Koin on each composition; only its owner.owner is read, to choose the
        // brand link at the end of the column.
        val brandBundle = koinInject<ScheduledWorkHolder>()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppThemeDefaults.tokens.dimensions.verticalSpacing)
        ) {
            // The "[%s](%s)" format builds markdown-style link text from a localized title and a
            // URL, for example "[Title](u)", which then fills the Consents_Intro template;
            // Locale.ROOT keeps String.format from applying device-locale rules.
            val formattedString = labelResolver.getFormattedString(
                TextKey.of("Consents_Intro"),
                String.format(
                    Locale.ROOT,
                    "[%s](%s)",
                    LabelResolver.getString(TextKey.of("IxretraGroup_Title")),
                    ixretraGroupUrl
                )
            )
            // The test tag lets UI tests find this text, and mergeDescendants with an empty block
            // merges its child semantics into one accessibility node.
            AppText(
                modifier = Modifier
                    .testTag("EmailUpdatesView link for agree to receive marketing")
                    .semantics(mergeDescendants = true) {},
                text = formattedString,
                style = AppThemeDefaults.tokens.typography.bodyStyle,
                color = AppThemeDefaults.colors.contentColor
            )
            // The first contact-preference block uses section 5.
            ButtonBar(buttonParams = ButtonParams(ButtonBarStyle.Default)) {
                ContactPreferencesContent(
                    labelResolver = labelResolver,
                    enabledMarketingChannels = enabledMarketingChannels,
                    accountState = accountState,
                    actionViewModel = actionViewModel,
                    section = 5
                )
            }
            // Same as the block above except for section 6.
            ButtonBar(buttonParams = ButtonParams(ButtonBarStyle.Default)) {
                ContactPreferencesContent(
                    labelResolver = labelResolver,
                    enabledMarketingChannels = enabledMarketingChannels,
                    accountState = accountState,
                    actionViewModel = actionViewModel,
                    section = 6
                )
            }
            // Same link-building pattern as the intro, using the data-privacy title and
            // dataPrivacyUrl inside the Consents_Withdraw template.
            val withdrawText = labelResolver.getFormattedString(
                TextKey.of("Consents_Withdraw"),
                String.format(
                    Locale.ROOT,
                    "[%s](%s)",
                    LabelResolver.getString(TextKey.of("DataPrivacyStatement_Title")),
                    dataPrivacyUrl
                )
            )
            AppText(
                modifier = Modifier
                    .testTag("EmailUpdatesView link for data privacy")
                    .semantics(mergeDescendants = true) {},
                text = withdrawText,
                style = AppThemeDefaults.tokens.typography.bodyStyle,
                color = AppThemeDefaults.colors.contentColor
            )
            // A My Pages link is shown only for Ixretra and AEG. Every other brand gets nothing
            // here.
            when (brandBundle.owner.owner) {
                // Each branch pairs a brand-specific header key with that brand's link, so a new
                // brand needs its own branch with both values.
                Brand.Ixretra -> MyPagesLink(
                    labelResolver,
                    TextKey.of("MyIxretra_Header"),
                    "https://www.brand-one.example/mypages"
                )
                Brand.AEG -> MyPagesLink(
                    labelResolver,
                    TextKey.of("MyAEG_Header"),
                    "https://www.brand-two.example/mypages"
                )
                else -> {}
            }
        }
    }

    /**
     * A null list is passed on to ShowItemList unchanged. The intro uses itemPadding as bottom
     * padding, and the list is indented from the start by the same amount.
     */
    @Composable
    @JvmStatic
    fun UpdateIncludesSection(list: ArrayList<*>?) {
        Column(modifier = Modifier) {
            val updateIncludesIntro = LabelResolver.getString(TextKey.of("UpdateIncludes_Intro"))
            Text(
                text = updateIncludesIntro,
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(bottom = AppThemeDefaults.tokens.dimensions.itemPadding),
                color = AppThemeDefaults.colors.contentColor,
                style = AppThemeDefaults.tokens.typography.bodyStyle
            )
            ShowItemList(
                Modifier.padding(start = AppThemeDefaults.tokens.dimensions.itemPadding),
                list,
                AppThemeDefaults.tokens.typography.bodyStyle,
                AppThemeDefaults.colors.contentColor,
                4
            )
        }
    }

    /**
     * Not composable, so it reads device state only once per call and returns the rows in display
     * order. A mode or fan-speed value that is not an AirMode makes the casts throw
     * ClassCastException.
     */
    @JvmStatic
    fun buildDeviceInfoItems(
        resolver: LabelResolver,
        device: WellbeingDehumidifier,
        isOn: Boolean
    ): ApplianceRows {
        val mode = device.mode.value as AirMode
        val functionRow = StatusRow(
            titleText = LabelResolver.getString(mode.titleKey)
        )
        // The fan-speed row uses the descriptionKey of the fan-speed setting, while the function
        // row uses the titleKey of the mode.
        val fanSpeedRow = StatusRow(
            titleText = LabelResolver.getString((device.fanSpeedSetting.value as AirMode).descriptionKey),
            iconKey = "iconFan",
            contentDescription = LabelResolver.getString(TextKey.of("AltText_FanSpeed_Icon"))
        )
        // The target humidity goes into the template through toString, with no extra formatting.
        val humidityRow = StatusRow(
            titleText = resolver.getFormattedString(
                TextKey.of("TargetHumidity_Short_Header"),
                device.targetHumidity.toString()
            )
        )
        // If calneTec is null, the safe call gives null for the model, so the Yushan check fails
        // for any non-null model value and the table lookup below runs.
        val calneTec = device.calneTec

        // This branch returns early, so the power-off override further down never applies to the
        // Yushan model.
        if (calneTec?.icon == ApplianceModel.Yushan.value) {
            // The adapter is taken from the global Koin context on every call, because this
            // function is not composable.
            val sensorAdapter = GlobalContext.get().get<AirDimensionAdapter>()
            // If there is no PM2.5 reading, null is passed to toAirQuality, and the safe call on
            // first gives null when the adapter returns null.
            val sensorValue = device.sensorValues.find(SensorType.PM2_5)
            val airQualityKey = sensorAdapter.toAirQuality(sensorValue?.value)?.first
            val string = LabelResolver.getString(airQualityKey)
            // Dry and Complete show humidity and then function. Purify and Continuous show only
            // function when isOn is true, and otherwise show air quality and then function. Every
            // other mode shows only function.
            val rows = when (mode) {
                AirMode.Dry, AirMode.Complete ->
                    listOf(
                        humidityRow,
                        functionRow
                    )

                AirMode.Purify, AirMode.Continuous -> {
                    if (isOn) {
                        listOf(
                            functionRow
                        )
                    } else {
                        listOf(
                            if (string.isNotBlank()) {
                                StatusRow(
                                    titleText = resolver.getFormattedString(
                                        TextKey.of("AirQuality_Short"),
                                        string
                                    )
                                )
                            } else {
                                StatusRow(titleText = "")
                            },
                            functionRow
                        )
                    }
                }

                else -> listOf(functionRow)
            }
            return ApplianceRows(rows)
        }

        // Case index of each air mode in the mode lookup table
        val modeCases = AirModeMappings.cases
        // Indexing by ordinal means cases must have an entry for every AirMode. For example, a
        // case of 1 gives humidity then function, 5 gives fan speed then function, and 2 or 3 give
        // only function.
        var rows = when (modeCases[mode.ordinal]) {
            1, 7, 8, 9, 10, 11, 12, 13 -> listOf(humidityRow, functionRow)
            4, 5, 6 -> listOf(fanSpeedRow, functionRow)
            else -> listOf(functionRow)
        }
        // Only PowerState.Off changes the table result; any other power state keeps it.
        when (device.power) {
            PowerState.Off -> {
                // With power Off and isOn true, Eagle and Husky show fan speed for cases 4 and 5,
                // and humidity otherwise, followed by function. Other models always show humidity
                // then fan speed. For example, Eagle with case 5 gives fan speed then function.
                // With isOn false, only the function row is shown.
                rows = if (isOn) {
                    val model = calneTec?.icon
                    var firstRow = humidityRow
                    if (model == ApplianceModel.Eagle.value || model == ApplianceModel.Husky.value) {
                        when (modeCases[mode.ordinal]) {
                            4, 5 -> firstRow = fanSpeedRow
                        }
                    }
                    listOf(
                        firstRow,
                        if (model != ApplianceModel.Eagle.value && model != ApplianceModel.Husky.value) {
                            fanSpeedRow
                        } else {
                            functionRow
                        }
                    )
                } else {
                    listOf(functionRow)
                }
            }

            else -> {}
        }
        return ApplianceRows(rows)
    }

    /**
     * Declared inside the object, so callers must have ConsentsContent in scope, for example
     * through with(ConsentsContent), to use it as an extension. The width and height of the result
     * come only from the two mapped corners, not from the size of the original rect.
     */
    @JvmStatic
    fun LayoutCoordinates.toBoundsRect(): Rect {
        // The rectangle from boundsInWindow has both of its corners mapped through C, which produces a
        // new rect from the converted corners.
        val rect = this.boundsInWindow()
        val topLeftOffsetPixels = C(Offset(rect.left, rect.top))
        val bottomRightOffsetPixels = C(Offset(rect.right, rect.bottom))
        return Rect(
            left = topLeftOffsetPixels.x,
            top = topLeftOffsetPixels.y,
            right = bottomRightOffsetPixels.x,
            bottom = bottomRightOffsetPixels.y
        )
    }
}
