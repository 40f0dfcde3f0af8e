/*
 * Renders a feed card in Jetpack Compose and builds the text keys, icon names and chart data that
 * feed and permission screens display. renderItemCard draws the card from top to bottom: a header
 * row, then optional title and body texts, then list rows, then the details block (through
 * renderDetails), then a footer. The permission helpers map each PermissionType to text keys or
 * icon names. The two chart builders turn nullable numbers into FeedComparisonBarChartValues,
 * counting missing values as 0 and reading axis labels from ResourceStrings. parseCellular wraps
 * Gson access errors in JsonParseException, and no member keeps state between calls.
 */
package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.api.Keys
import app.api.TextKey
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import app.buttons.ButtonTheme
import app.screens2.PagerIndicator
import app.components.ResourceIdText
import app.components.currentKoin
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import feed.entity.FeedCountryGlobalComparison
import app.feed.model.FeedComparisonBarChartValue
import app.feed.model.FeedComparisonBarChartValues
import app.feed12.FeedContent
import app.feed12.FeedExtendedContentListItem
import app.feed5.FeedTimeFormatter
import com.datadog.android.rum.model.ViewEvent.Cellular
import app.permissions.PermissionType
import theme.AppTheme
import theme.AppTheme.AppThemeDefaults
import kotlinx.datetime.LocalDate as LocalDateValue
import app.ui10.IconView
import app.ui10.toDateValue
import app.ui9.StringFormat
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlin.math.roundToInt

object FeedUi {
    @Composable
    fun renderDetails(feedContent: FeedContent) {
        // The title is drawn only when it is neither null nor empty, so the toString call below
        // always sees a real string.
        if (!feedContent.extendedContent.detailsTitle.isNullOrEmpty()) {
            AppText(
                modifier = Modifier.padding(top = AppThemeDefaults.spacing.sectionSpacing()),
                text = feedContent.extendedContent.detailsTitle.toString(),
                theme = AppThemeDefaults.theme.headingText(),
                color = AppTheme.colors().textPrimary(),
            )
        }
        // The indicator is drawn whether or not a title was shown.
        PagerIndicator(
            size = AppThemeDefaults.spacing.itemSpacing(),
        )
        val detailItems = feedContent.extendedContent.detailItems
        // All detail items go inside one ButtonBar styled with the secondary background colour.
        // This function does not check for an empty list, so renderItemCard only calls it when
        // detailItems is not empty.
        ButtonBar(
            buttonParams = ButtonParams(
                kind = ButtonTheme(AppTheme.colors().backgroundSecondary())
            ),
        ) {
            DetailsList(items = detailItems)
        }
    }

    @Composable
    fun renderItemCard(
        modifier: Modifier,
        mimeType: String,
        feedContent: FeedContent,
        itemsList: List<FeedExtendedContentListItem>
    ) {
        // Each block below is emitted only when its guard holds, so a card can be as short as the
        // header row alone.
        Column(
            modifier = modifier,
        ) {
            // mergeDescendants makes accessibility services treat the icon, label and time as one
            // node.
            Row(
                modifier = Modifier.fillMaxWidth().semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // clearAndSetSemantics with an empty block removes the icon from the accessibility
                // tree, so the mimeType description is not announced inside the merged row.
                IconView(
                    modifier = Modifier.clearAndSetSemantics {},
                    photoId = ImageResources.painterFor(IconResolver.resolve(feedContent.cardIcon)),
                    description = mimeType,
                    colorFilter = ColorFilter.tint(AppTheme.colors().iconPrimary())
                )
                // weight(1f) gives the label all width the icon and time leave free, which pushes
                // the time to the row's end. Long labels wrap up to 5 lines and are then cut with
                // an ellipsis.
                AppText(
                    modifier = Modifier.weight(1f)
                        .padding(horizontal = AppThemeDefaults.spacing.horizontalPadding()),
                    text = feedContent.label,
                    theme = AppThemeDefaults.theme.labelText(),
                    color = AppTheme.colors().textPrimary(),
                    maxLines = 5,
                    overflow = TextOverflow.Ellipsis,
                )
                val formattedTime = FeedTimeFormatter.format(feedContent.timestamp)
                // The time text is set as its own content description, so the merged row reads it
                // exactly as displayed.
                AppText(
                    modifier = Modifier.semantics { contentDescription = formattedTime.text },
                    text = formattedTime.text,
                    theme = AppThemeDefaults.theme.labelText(),
                    color = AppTheme.colors().textPrimary(),
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // cardTitle is a non-null String here, so isBlank also skips titles made only of
            // whitespace. Its semantics are replaced by the title alone.
            if (!feedContent.cardTitle.isBlank()) {
                AppText(
                    modifier = Modifier.padding(top = AppThemeDefaults.spacing.itemSpacing())
                        .clearAndSetSemantics { contentDescription = feedContent.cardTitle },
                    text = feedContent.cardTitle,
                    theme = AppThemeDefaults.theme.titleText(),
                    color = AppTheme.colors().textSecondary(),
                )
            }
            if (!feedContent.extendedContent.body.isBlank()) {
                AppText(
                    modifier = Modifier.padding(top = AppThemeDefaults.spacing.itemSpacing()),
                    text = feedContent.extendedContent.body,
                    theme = AppThemeDefaults.theme.bodyText(),
                    color = AppTheme.colors().textPrimary(),
                )
            }
            // This guard is isNullOrEmpty rather than isBlank, so a whitespace-only secondaryBody
            // is still drawn.
            if (!feedContent.extendedContent.secondaryBody.isNullOrEmpty()) {
                AppText(
                    modifier = Modifier.padding(top = AppThemeDefaults.spacing.itemSpacing()),
                    text = feedContent.extendedContent.secondaryBody.toString(),
                    theme = AppThemeDefaults.theme.bodyText(),
                    color = AppTheme.colors().textPrimary(),
                )
            }
            // The guard reads extendedContent.listItems, while the rows come from the itemsList
            // parameter. A row is drawn only when the first is non-empty, and there is one row for
            // each entry of the second.
            if (feedContent.extendedContent.listItems.isNotEmpty()) {
                itemsList.forEach { item ->
                    val isKeyId = item.useResourceIdAsText
                    Row(
                        modifier = Modifier.padding(top = AppThemeDefaults.spacing.itemSpacing())
                            .semantics(mergeDescendants = true) {}
                    ) {
                        val resourceId = item.resourceId
                        // The leading element has three cases: useResourceIdAsText shows
                        // resourceId as text, a non-empty resourceId shows it as an icon, and an
                        // empty one falls back to a bullet character.
                        if (isKeyId) {
                            ResourceIdText(resourceId, AppTheme.colors().textPrimary())
                        } else if (resourceId.isNotEmpty()) {
                            IconView(
                                photoId = ImageResources.painterFor(IconResolver.resolve(resourceId)),
                                colorFilter = ColorFilter.tint(AppTheme.colors().textPrimary())
                            )
                        } else {
                            AppText(
                                text = "•",
                                theme = AppThemeDefaults.theme.bodyText(),
                                color = AppTheme.colors().textPrimary(),
                            )
                        }
                        AppText(
                            modifier = Modifier.padding(start = AppThemeDefaults.spacing.iconTextSpacing()),
                            text = item.text,
                            theme = AppThemeDefaults.theme.bodyText(),
                            color = AppTheme.colors().textPrimary(),
                        )
                    }
                }
            }

            // renderDetails has no empty check of its own, which is why the call is guarded here.
            if (feedContent.extendedContent.detailItems.isNotEmpty()) {
                renderDetails(feedContent = feedContent)
            }
            // The footer is shown only when footerText has content and the action button is
            // disabled. With the button enabled, the footer is hidden even if text exists.
            if (!feedContent.extendedContent.footerText.isNullOrEmpty() && !feedContent.isActionButtonEnabled) {
                AppText(
                    modifier = Modifier.padding(horizontal = AppThemeDefaults.spacing.horizontalPadding())
                        .padding(top = AppThemeDefaults.spacing.sectionSpacing())
                        .padding(bottom = AppThemeDefaults.spacing.itemSpacing()),
                    text = feedContent.extendedContent.footerText,
                    theme = AppThemeDefaults.theme.labelText(),
                    color = AppTheme.colors().textPrimary(),
                )
            }
        }
    }

    /**
     * Missing keys give null through the safe calls, so Cellular can receive null technology or
     * carrier name.
     */
    fun parseCellular(json: JsonObject): Cellular {
        try {
            val technology = json.get("technology")?.asString
            val carrierName = json.get("carrier_name")?.asString
            return Cellular(technology, carrierName)
        } catch (e: IllegalStateException) {
            // These three exception types are rethrown as JsonParseException with the original as
            // cause. Any other exception leaves the method unchanged.
            throw JsonParseException("Unable to parse json into type Cellular", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Cellular", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Cellular", e)
        }
    }

    fun getPermissionDescription(permissionType: PermissionType, isRequired: Boolean): TextKey {
        // This when has no else branch, so adding a PermissionType value requires a new branch
        // here before the code compiles. isRequired only changes the CAMERA result.
        return when (permissionType) {
            PermissionType.BLUETOOTH -> Keys.keyOf("Bluetooth_Why")
            PermissionType.CAMERA -> if (isRequired) Keys.keyOf("ProductSetup_Camera_Desc") else Keys.keyOf(
                "ProductSetup_Camera_Opt_Desc"
            )

            PermissionType.NEARBY_DEVICES -> Keys.keyOf("NearbyDevices_Why")
            PermissionType.LOCAL_NETWORK -> Keys.keyOf("LocalNetwork_Why")

            // Both location types share one description key.
            PermissionType.ALWAYS_LOCATION, PermissionType.LOCATION -> Keys.keyOf("AccessLocation_Body_Short")
        }
    }

    /**
     * Returns an icon name string rather than a resource. The two location types share
     * "iconLocation".
     */
    fun getPermissionIcon(permissionType: PermissionType): String {
        return when (permissionType) {
            PermissionType.BLUETOOTH -> "iconBluetooth"
            PermissionType.CAMERA -> "iconCamera"
            PermissionType.NEARBY_DEVICES -> "iconPhone"
            PermissionType.LOCAL_NETWORK -> "iconLocalNetwork"

            PermissionType.ALWAYS_LOCATION, PermissionType.LOCATION -> "iconLocation"
        }
    }

    fun getPermissionHeader(
        permissionType: PermissionType,
        isRequired: Boolean,
        deviceInfoService: DeviceInfoProvider
    ): TextKey {
        // Precision comes from DeviceInfoProvider's own usesPreciseLocation call, not from the
        // deviceInfoService argument.
        val isPrecise = DeviceInfoProvider.usesPreciseLocation()

        return when (permissionType) {
            PermissionType.BLUETOOTH -> Keys.keyOf("Bluetooth_Header")
            PermissionType.CAMERA -> if (isRequired) Keys.keyOf("Camera_Header") else Keys.keyOf(
                "Camera_Header_Optional"
            )

            PermissionType.NEARBY_DEVICES -> Keys.keyOf("NearbyDevices_Header")
            PermissionType.LOCAL_NETWORK -> Keys.keyOf("LocalNetwork_Header")
            // Location has four outcomes. Required and imprecise gives Location_Header, required
            // and precise gives PreciseLocation_Title, and the optional cases add the _Optional
            // suffix to each.
            PermissionType.ALWAYS_LOCATION, PermissionType.LOCATION -> {
                if (isRequired) {
                    if (!isPrecise) Keys.keyOf("Location_Header") else Keys.keyOf("PreciseLocation_Title")
                } else {
                    if (!isPrecise) Keys.keyOf("Location_Header_Optional") else Keys.keyOf("PreciseLocation_Title_Optional")
                }
            }

        }
    }

    fun buildWeeklyChartData(
        hoursThisWeek: Float?,
        hoursLastWeek: Float?,
    ): FeedComparisonBarChartValues {
        // A null input becomes 0 instead of dropping the bar. For example, hoursLastWeek null and
        // hoursThisWeek 3.4 give bars of 0 and 3.
        val lastWeekHours = hoursLastWeek?.let {
            it.roundToInt()
        } ?: 0
        val lastWeek = FeedComparisonBarChartValue(
            axisLabel = ResourceStrings.getString(Keys.keyOf("LastWeek_Title")),
            isAxisLabelCountryCode = false,
            value = lastWeekHours
        )

        val thisWeekHours = hoursThisWeek?.let {
            it.roundToInt()
        } ?: 0
        val thisWeek = FeedComparisonBarChartValue(
            axisLabel = ResourceStrings.getString(Keys.keyOf("ThisWeek_Title")),
            isAxisLabelCountryCode = false,
            value = thisWeekHours
        )

        // The list order puts last week first and this week second.
        val chartValues = arrayListOf(
            lastWeek, thisWeek
        )

        // The axis maximum is the larger of the two rounded bars, so 7.6 gives 8 and two null
        // weeks give 0.
        val maxYAxisValue = maxOf(thisWeekHours, lastWeekHours)
        val chartLabel = ResourceStrings.getString(Keys.keyOf("Feed_Insight_Chart_Hours"))

        return FeedComparisonBarChartValues(
            values = chartValues,
            maxYAxisValue = maxYAxisValue,
            chartLabel = chartLabel,
        )
    }

    fun buildJobDoneComparisonChart(
        feedType: String,
        workingHours: Float?,
        sessionCount: Int?,
        comparisonCountry: FeedCountryGlobalComparison?,
        comparisonGlobal: FeedCountryGlobalComparison?,
        sessionTimestamp: String?,
        syncTimestamp: String?
    ): FeedComparisonBarChartValues {
        // The feed type string picks the metric: hours for the first two literals, session count
        // for the third. Any other type gives 0 for every bar.
        val userValue = when (feedType) {
            "HimalayaMonthlyJobDoneGlobalComparison",
            "AspenMonthlyJobDoneGlobalComparison" -> workingHours?.let {
                // userValue can be null when workingHours or sessionCount is null. It is turned
                // into 0 only where the bars and the maximum are built.
                StringFormat.roundValue(it)
            }

            "OsirisMonthlyJobDoneGlobalComparison" -> sessionCount
            else -> {
                0
            }
        }
        val comparisonCountryValue = when (feedType) {
            "HimalayaMonthlyJobDoneGlobalComparison",
            "AspenMonthlyJobDoneGlobalComparison" -> comparisonCountry?.workingHours?.let {
                StringFormat.roundValue(it)
            }

            "OsirisMonthlyJobDoneGlobalComparison" -> comparisonCountry?.sessionCount?.let {
                StringFormat.roundValue(it)
            }

            else -> 0

        }
        val comparisonGlobalValue = when (feedType) {
            "HimalayaMonthlyJobDoneGlobalComparison",
            "AspenMonthlyJobDoneGlobalComparison" -> comparisonGlobal?.workingHours?.let {
                StringFormat.roundValue(it)
            }

            "OsirisMonthlyJobDoneGlobalComparison" -> comparisonGlobal?.sessionCount?.let {
                StringFormat.roundValue(it)
            }

            else -> 0

        }

        val user = FeedComparisonBarChartValue(
            axisLabel = ResourceStrings.getString(Keys.keyOf("ChartLabel_You")),
            isAxisLabelCountryCode = false,
            value = userValue ?: 0
        )
        // Inside its own initializer, comparisonCountry still refers to the parameter. After this
        // line the name refers to the bar, and the same holds for comparisonGlobal below.
        val comparisonCountry = FeedComparisonBarChartValue(
            axisLabel = comparisonCountry?.country ?: "",
            isAxisLabelCountryCode = true,
            value = comparisonCountryValue ?: 0
        )
        val comparisonGlobal = FeedComparisonBarChartValue(
            axisLabel = comparisonGlobal?.country ?: "",
            isAxisLabelCountryCode = true,
            value = comparisonGlobalValue ?: 0
        )

        val chartValues = arrayListOf(user, comparisonCountry, comparisonGlobal)
        // The y-axis maximum is taken from the user, country and global values. Missing values
        // count as 0, so user 12, country 10 and global 9 give 12.
        val maxYAxisValue = maxOf(userValue ?: 0, comparisonCountryValue ?: 0, comparisonGlobalValue ?: 0)

        // An unknown feed type gets an empty prefix, so the final label starts with the separator.
        val chartLabelPrefix = when (feedType) {
            "HimalayaMonthlyJobDoneGlobalComparison",
            "AspenMonthlyJobDoneGlobalComparison" -> ResourceStrings.getString(Keys.keyOf("Feed_Insight_Chart_Hours"))

            "OsirisMonthlyJobDoneGlobalComparison" -> ResourceStrings.getString(Keys.keyOf("Feed_Insight_Chart_Sessions"))
            else -> ""
        }

        // Unparseable timestamps are treated as missing
        val fromTimestamp = if (sessionTimestamp != null) {
            try {
                // LocalDate.parse accepts only the ISO year-month-day form. Any thrown exception,
                // from parsing or from toDateValue, leaves the timestamp null.
                toDateValue(LocalDateValue.parse(sessionTimestamp), 0, 8)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val fromLabel = if (fromTimestamp != null) {
            // The TimeFormatter is fetched from Koin on every call, and dates are printed as day
            // and short month name.
            currentKoin().get<TimeFormatter>().formatter.format("d MMM", null, fromTimestamp)
        } else {
            ""
        }
        val toTimestamp = if (syncTimestamp != null) {
            try {
                toDateValue(LocalDateValue.parse(syncTimestamp), 0, 8)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val toLabel = if (toTimestamp != null) {
            currentKoin().get<TimeFormatter>().formatter.format("d MMM", null, toTimestamp)
        } else {
            ""
        }
        // A missing end keeps the dash, so with both dates missing the range reads " - ".
        val dateRangeLabel = "$fromLabel - $toLabel"
        // The result has the form prefix, two spaces, a bar, two spaces, then the date range.
        val chartLabel = chartLabelPrefix + "  |  " + dateRangeLabel

        return FeedComparisonBarChartValues(
            values = chartValues,
            maxYAxisValue = maxYAxisValue,
            chartLabel = chartLabel,
        )
    }

}
