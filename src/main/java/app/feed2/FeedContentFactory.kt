/*
 * Turns a feed item's type string, together with an optional subtype, appliance, payload or
 * insight numbers, into the localized texts and resource names a feed card shows: title, header,
 * body, interstitial body, note, alt texts, icon and highlight names, and an extended description
 * with list items. Each builder is a separate lookup keyed on the feed type, so one card is put
 * together by calling several of them with the same type, and no state is kept between calls
 * beyond the injected LogTag and ShortcutLabelProvider. Fixed texts go through Keys.keyOf and
 * ResourceStrings.getString2, while texts with arguments go through logTag or Keys.pluralKeyOf.
 * Numeric insights are rounded to whole numbers and then passed both as the plural selector and as
 * the displayed value. Feed types that a method does not list give an empty string, or an empty
 * ExtendedDescription.
 */
package app.feed2

import account.model.AreaUnit
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.connectivity2.LogTag
import app.connectivity2.ResourceStrings
import app.feed12.ExtendedDescription
import app.feed12.FeedExtendedContentListItem
import app.feed5.ShortcutLabelProvider
import app.screens2.DurationFactory
import feed.entity.Payload
import insight.WeeklyData
import java.util.ArrayList
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.component.KoinComponent
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

/**
 * Holds no mutable state of its own; logTag formats texts that take arguments or quantities, and
 * shortcutLabelProvider supplies unit settings and the area and volume formatting used by
 * buildExtendedDescription. Most methods are a single when over the feed type string, so the same
 * string must be spelled identically in every method for a card to get consistent parts.
 */
class FeedContentFactory(private val logTag: LogTag, private val shortcutLabelProvider: ShortcutLabelProvider) :
    KoinComponent {

    /**
     * Picks the card body for a feed type. For filter-life pushes, message 1 of a filter usually
     * uses the low-filter text and message 2 the replace-filter text, filled with that filter's
     * name read from the appliance. A name that cannot be found becomes "", so a body is still
     * produced. Push subtypes are read only for PushNotificationFeed. The payload is read only for
     * WebShopDiscount.
     */
    fun buildBody(feedType: String, subtype: String? = null, appliance: Appliance?, payload: Payload? = null): String {
        return when (feedType) {
            "Push_Filterlife1VerbierMsg1" -> {
                // The Verbier filter 1 (particle filter) pair starts here. The next three cases
                // repeat the same shape for message 2 and for filter 2, changing only the key and
                // the filter read.
                val key = Keys.keyOf("Feed_LowFilter")
                // The name is read only when the appliance is a WellbeingAirPurifier whose
                // applianceType is WellbeingVerbier. A null appliance, another class, another
                // applianceType or a missing particleFilter all give "", and that empty string is
                // still passed as the format argument.
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> when (appliance.applianceType) {
                        ApplianceType.WellbeingVerbier -> appliance.particleFilter?.filterName ?: ""
                        else -> ""
                    }
                    else -> ""
                }
                // The filter name is the only format argument, so the key's text is expected to
                // hold a single placeholder.
                logTag.getFormattedString(key, filterString)
            }
            "Push_Filterlife1VerbierMsg2" -> {
                // Same filter and checks as message 1, but with the replace-filter body key.
                val key = Keys.keyOf("Feed_ReplaceFilter_Body")
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> when (appliance.applianceType) {
                        ApplianceType.WellbeingVerbier -> appliance.particleFilter?.filterName ?: ""
                        else -> ""
                    }
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_Filterlife2VerbierMsg1" -> {
                val key = Keys.keyOf("Feed_LowFilter")
                // Filter 2 of the Verbier reads vocFilter instead of particleFilter, with the same
                // class and applianceType checks.
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> when (appliance.applianceType) {
                        ApplianceType.WellbeingVerbier -> appliance.vocFilter?.filterName ?: ""
                        else -> ""
                    }
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_Filterlife2VerbierMsg2" -> {
                val key = Keys.keyOf("Feed_ReplaceFilter_Body")
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> when (appliance.applianceType) {
                        ApplianceType.WellbeingVerbier -> appliance.vocFilter?.filterName ?: ""
                        else -> ""
                    }
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "ApplianceTaskReminder" -> ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Short"))
            "PushNotificationFeed" -> ResourceStrings.getString2(
                when (subtype) {
                    "notification_dh_clean_hepa_filter" -> Keys.keyOf("Feed_ReplaceFilter_Body_NoPlaceholder")
                    "notification_dh_change_hepa_filter" -> Keys.keyOf("Feed_LowFilter_NoPlaceholder")
                    "ACWinterStorage" -> Keys.keyOf("FeedItem_AC_OffSeason_Body")
                    else -> null
                }
            )
            "Push_FujiAirFilter1LifeMsg1", "Push_FujiAirFilter1LifeMsg2" -> {
                // Both Fuji filter 1 messages share the replace-filter body key. Unlike the
                // Verbier cases, only the class is checked, not applianceType, so any
                // WellbeingAirPurifier supplies its particleFilter name.
                val key = Keys.keyOf("Feed_ReplaceFilter_Body")
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> appliance.particleFilter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "WebShopDiscount" -> {
                // The discount percent comes from the payload. A null payload or a null
                // discountPercent formats the text with "".
                logTag.getFormattedString(
                    Keys.keyOf("DiscountCode_Body_Short"), payload?.discountPercent ?: ""
                )
            }
            "AspenMonthlyJobDoneGlobalComparison", "HimalayaMonthlyJobDoneGlobalComparison" ->
                logTag.getFormattedString(Keys.keyOf("Feed_Purifier_Insight_World"), appliance?.name ?: "")
            "OsirisMonthlyJobDoneGlobalComparison" ->
                logTag.getFormattedString(Keys.keyOf("Feed_RVC_Insight_World"), appliance?.name ?: "")
            "APFilterLifeBelnoRia" -> ResourceStrings.getString2(Keys.keyOf("Feed_FilterSurvey_Short"))
            "Push_FilterlifeMujuMsg1", "Push_FilterlifeMsg1" -> {
                // The Muju and generic filter-life message 1 read the single filter of a
                // WellbeingPurifier rather than a particle or VOC filter. Push_FilterlifeMujuMsg2
                // below uses the no-placeholder text and ignores the appliance.
                val key = Keys.keyOf("Feed_LowFilter")
                val filterString = when (appliance) {
                    is WellbeingPurifier -> appliance.filter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_FilterlifeMujuMsg2" -> ResourceStrings.getString2(Keys.keyOf("Feed_ReplaceFilter_Body_NoPlaceholder"))
            "Push_Filterlife2AspenMsg1" -> {
                // Aspen filter 2 reads vocFilter, and filter 1 in the cases after it reads
                // particleFilter. Both apply only when the appliance is a WellbeingPurifierA5A7;
                // otherwise the name is "".
                val key = Keys.keyOf("Feed_LowFilter")
                val filterString = when (appliance) {
                    is WellbeingPurifierA5A7 -> appliance.vocFilter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_Filterlife2AspenMsg2" -> {
                val key = Keys.keyOf("Feed_ReplaceFilter_Body")
                val filterString = when (appliance) {
                    is WellbeingPurifierA5A7 -> appliance.vocFilter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_Filterlife1AspenMsg1" -> {
                val key = Keys.keyOf("Feed_LowFilter")
                val filterString = when (appliance) {
                    is WellbeingPurifierA5A7 -> appliance.particleFilter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_Filterlife1AspenMsg2" -> {
                val key = Keys.keyOf("Feed_ReplaceFilter_Body")
                val filterString = when (appliance) {
                    is WellbeingPurifierA5A7 -> appliance.particleFilter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_FilterlifeMsg2" -> {
                // Message 2 counterpart of Push_FilterlifeMsg1: the same WellbeingPurifier.filter
                // name with the replace-filter key.
                val key = Keys.keyOf("Feed_ReplaceFilter_Body")
                val filterString = when (appliance) {
                    is WellbeingPurifier -> appliance.filter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_FilterRunTimeAzul" -> logTag.getFormattedString(Keys.keyOf("Feed_AzulFilters_Body"),
                appliance?.name ?: "")
            "Push_FujiAirFilter2LifeMsg1" -> {
                // Fuji filter 2 reads vocFilter, and its message 1 uses the low-filter key, unlike
                // Fuji filter 1, where both messages use the replace-filter key.
                val key = Keys.keyOf("Feed_LowFilter")
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> appliance.vocFilter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            "Push_FujiAirFilter2LifeMsg2" -> {
                val key = Keys.keyOf("Feed_ReplaceFilter_Body")
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> appliance.vocFilter?.filterName ?: ""
                    else -> ""
                }
                logTag.getFormattedString(key, filterString)
            }
            else -> ""
        }
    }

    /**
     * Converts a fractional hour count to a Duration and delegates to buildDurationText. For
     * example, 1.25f hours becomes 75 minutes, which is shown as about 1 hour, and 0.5f hours
     * becomes 30 minutes, which takes the minute text. A null value gives "".
     */
    fun buildDurationTextFromHours(value: Float?, applianceName: String?): String {
        return if (value == null) {
            buildDurationText(null, applianceName)
        } else {
            // The Float is widened to Double first because toDuration is applied to the Double
            // value here. Sub-minute parts are later dropped when buildDurationText reads whole
            // minutes.
            buildDurationText(value.toDouble().toDuration(DurationUnit.HOURS), applianceName)
        }
    }

    /**
     * Chooses between the hour and minute plural texts. The hour text is used once the duration
     * reaches one whole hour; in that case the whole minutes are divided by 60.0 and rounded, so
     * the shown hours can be higher than the truncated hour count.
     */
    fun buildDurationText(value: Duration?, applianceName: String?): String {
        return when {
            // A null duration means there is no data, and the body is then empty rather than "0
            // minutes".
            value == null -> ""
            // Example: 90 minutes gives 1 whole hour, so this branch is taken; 90 / 60.0 = 1.5
            // rounds to 2. 150 minutes gives 2.5, which rounds to 3, since roundToInt rounds
            // halves up. 59 minutes has 0 whole hours and falls to the minute branch. A negative
            // duration also falls to the minute branch. The rounded number serves both as plural
            // selector and as the text argument.
            value.toLong(DurationUnit.HOURS) > 0 -> Keys.pluralKeyOf("Feed_WeeklyInsight_Body").format(
                logTag,
                (value.toLong(DurationUnit.MINUTES) / 60.0).roundToInt(),
                applianceName,
                (value.toLong(DurationUnit.MINUTES) / 60.0).roundToInt().toString()
            )
            else -> Keys.pluralKeyOf("Feed_WeeklyInsight_Min_Body").format(
                logTag,
                value.toLong(DurationUnit.MINUTES).toInt(),
                applianceName,
                value.toLong(DurationUnit.MINUTES).toString()
            )
        }
    }

    /**
     * Builds the week-over-week comparison body for the three busier-week feed types; other types
     * give "". value is this week's amount and weekOfWeek the amount it is compared against. Both
     * are rounded to whole numbers before the percentage is computed.
     */
    fun buildWeekOverWeek(feedType: String, applianceName: String?, value: Float?, weekOfWeek: Float?): String {
        return when (feedType) {
            "OsirisBusierWeekJobDone", "AspenBusierWeekJobDone", "HimalayaBusierWeekJobDone" -> {
                // Integer percentage change, truncated toward zero. Example: value 12.4 and
                // weekOfWeek 8.0 give (12 - 8) * 100 / 8 = 50; value 7 and weekOfWeek 9 give -200
                // / 9 = -22. A null weekOfWeek subtracts 0 and divides by 1, so value 5 shows 500.
                // A weekOfWeek that rounds to 0 (below 0.5) is also replaced by 1 as the divisor
                // to avoid division by zero.
                val percentageDiff =
                    (((value?.roundToInt() ?: 0) - (weekOfWeek?.roundToInt()
                        ?: 0)) * 100 / (weekOfWeek?.roundToInt() ?: 1).let { if (it == 0) 1 else it })
                // The rounded current value picks the plural form and is also shown as text. A
                // null value picks the form for 0 but shows "" instead of a number.
                logTag.getQuantityString(
                    Keys.pluralKeyOf("Feed_Insight_WeekOverWeek"),
                    value?.roundToInt() ?: 0,
                    applianceName ?: "",
                    value?.roundToInt()?.toString() ?: "",
                    "$percentageDiff"
                )

            }
            else -> ""
        }
    }

    /**
     * Chooses the card title. The busier-week title is formatted with the caller's insight string,
     * and APFilterLifeBelnoRia is formatted with the payload's discountPercent.
     * feedItemSubTypeFilterLife2 plays the same role as subtype in buildBody and is read only for
     * PushNotificationFeed.
     */
    fun buildTitle(
        feedType: String,
        feedItemSubTypeFilterLife2: String? = null,
        insight: String? = null,
        payload: Payload? = null
    ): String {
        return when (feedType) {
            "OsirisBusierWeekJobDone", "AspenBusierWeekJobDone", "HimalayaBusierWeekJobDone" -> logTag.getFormattedString(
                Keys.keyOf("Feed_RVC_Insight_WeekOverWeek"),
                insight ?: ""
            )
            "ApplianceTaskReminder" -> ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Title"))
            "WebShopDiscount" -> ResourceStrings.getString2(Keys.keyOf("DiscountCode_Title"))
            "Push_Filterlife1VerbierMsg1", "Push_Filterlife2VerbierMsg1", "Push_FujiAirFilter1LifeMsg1",
            "Push_FilterlifeMujuMsg1", "Push_Filterlife2AspenMsg1", "Push_Filterlife1AspenMsg1",
            "Push_FilterlifeMsg1", "Push_FujiAirFilter2LifeMsg1" -> {
                // All message 1 filter pushes share the low-filter header as their title, whatever
                // the appliance or filter.
                ResourceStrings.getString2(Keys.keyOf("Interstitial_LowFilter_Header"))
            }
            "Push_Filterlife1VerbierMsg2", "Push_Filterlife2VerbierMsg2", "Push_FujiAirFilter1LifeMsg2",
            "Push_FilterlifeMujuMsg2", "Push_Filterlife2AspenMsg2", "Push_Filterlife1AspenMsg2",
            "Push_FilterlifeMsg2", "Push_FujiAirFilter2LifeMsg2" -> {
                // All message 2 filter pushes share the replace-filter header as their title.
                // buildHeader splits this same group over two different keys.
                ResourceStrings.getString2(Keys.keyOf("Interstitial_ReplaceFilter_Header"))
            }
            "PushNotificationFeed" -> ResourceStrings.getString2(
                when (feedItemSubTypeFilterLife2) {
                    "notification_dh_clean_hepa_filter" -> Keys.keyOf("Interstitial_ReplaceFilter_Header")
                    "notification_dh_change_hepa_filter" -> Keys.keyOf("Interstitial_LowFilter_Header")
                    "ACWinterStorage" -> Keys.keyOf("FeedItem_AC_OffSeason_Header")
                    else -> null
                }
            )
            "AspenMonthlyJobDoneGlobalComparison", "OsirisMonthlyJobDoneGlobalComparison",
            "HimalayaMonthlyJobDoneGlobalComparison" -> ResourceStrings.getString2(
                Keys.keyOf(
                    "Feed_MonthlyInsight_Header"
                )
            )
            "APFilterLifeBelnoRia" -> logTag.getFormattedString(
                Keys.keyOf("Feed_FilterSurvey_Short_Title"), payload?.discountPercent ?: ""
            )
            else -> ""

        }
    }

    /**
     * Chooses the card header. The header argument is used only for ApplianceBirthday, where it
     * fills the birthday text and defaults to "". Types with a title but no case here, such as
     * WebShopDiscount, ApplianceTaskReminder and APFilterLifeBelnoRia, get an empty header.
     */
    fun buildHeader(feedType: String, subtype: String? = null, header: String? = null): String {
        return when (feedType) {
            "OsirisBusierWeekJobDone",
            "AspenBusierWeekJobDone",
            "HimalayaBusierWeekJobDone"
            ->
                ResourceStrings.getString2(Keys.keyOf("Feed_WeeklyInsight_Header"))

            "ApplianceBirthday" -> logTag.getFormattedString(Keys.keyOf("Feed_HappyBirthday"), header ?: "")
            "Push_Filterlife1VerbierMsg1",
            "Push_Filterlife2VerbierMsg1",
            "Push_FujiAirFilter1LifeMsg1",
            "Push_FilterlifeMujuMsg1",
            "Push_Filterlife2AspenMsg1",
            "Push_Filterlife1AspenMsg1",
            "Push_FilterlifeMsg1",
            "Push_FujiAirFilter2LifeMsg1"
            -> ResourceStrings.getString2(Keys.keyOf("Interstitial_LowFilter_Header"))

            "Push_Filterlife1VerbierMsg2",
            "Push_Filterlife2VerbierMsg2",
            "Push_Filterlife2AspenMsg2",
            "Push_Filterlife1AspenMsg2",
            "Push_FilterlifeMsg2" -> {
                // The Verbier, Aspen and generic filter-life message 2 headers use the
                // change-filter header. These are the same types whose interstitial body is the
                // three-step bullet list.
                ResourceStrings.getString2(Keys.keyOf("Change_Filter_Header"))

            }

            "Push_FujiAirFilter1LifeMsg2", "Push_FilterlifeMujuMsg2", "Push_FujiAirFilter2LifeMsg2" -> {
                // The Fuji and Muju message 2 headers keep the replace-filter header, matching
                // their title.
                ResourceStrings.getString2(Keys.keyOf("Interstitial_ReplaceFilter_Header"))
            }
            "AspenMonthlyJobDoneGlobalComparison" -> {
                // All three monthly world-comparison types resolve to the same header key through
                // separate cases.
                ResourceStrings.getString2(Keys.keyOf("Feed_MonthlyInsight_Header"))
            }
            "HimalayaMonthlyJobDoneGlobalComparison" -> {
                ResourceStrings.getString2(Keys.keyOf("Feed_MonthlyInsight_Header"))
            }
            "OsirisMonthlyJobDoneGlobalComparison" -> {
                ResourceStrings.getString2(Keys.keyOf("Feed_MonthlyInsight_Header"))
            }
            "PushNotificationFeed" -> ResourceStrings.getString2(
                when (subtype) {
                    "notification_dh_clean_hepa_filter" -> Keys.keyOf("Interstitial_ReplaceFilter_Header")
                    "notification_dh_change_hepa_filter" -> Keys.keyOf("Interstitial_LowFilter_Header")
                    "ACWinterStorage" -> Keys.keyOf("FeedItem_AC_OffSeason_Header")
                    else -> null
                }
            )
            else -> ""
        }
    }


    /**
     * Chooses the longer body shown on the interstitial screen. showWebShop switches each
     * low-filter text to a variant without the web shop, and feedItemSubTypeFilterLife2 is read
     * only for PushNotificationFeed. Types with no case, such as WebShopDiscount or the insight
     * types, give "".
     */
    fun buildInterstitialBody(
        appliance: Appliance?, feedType: String,
        feedItemSubTypeFilterLife2: String?,
        showWebShop: Boolean
    ): String {
        return when (feedType) {
            "Push_Filterlife1VerbierMsg1" -> {
                // Same Verbier filter 1 name lookup as in buildBody, including the applianceType
                // check.
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> when (appliance.applianceType) {
                        ApplianceType.WellbeingVerbier -> appliance.particleFilter?.filterName ?: ""
                        else -> ""
                    }
                    else -> ""
                }
                // The same filter name fills either variant; only the key changes with
                // showWebShop.
                if (showWebShop)
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilter_Body"), filterString)
                else
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilterNoWebshop_Body"), filterString)
            }
            "Push_Filterlife2VerbierMsg1" -> {
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> when (appliance.applianceType) {
                        ApplianceType.WellbeingVerbier -> appliance.vocFilter?.filterName ?: ""
                        else -> ""
                    }
                    else -> ""
                }
                // Filter 2 of the Verbier differs from filter 1 only in reading vocFilter.
                if (showWebShop)
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilter_Body"), filterString)
                else
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilterNoWebshop_Body"), filterString)
            }
            "Push_Filterlife1VerbierMsg2", "Push_Filterlife2VerbierMsg2",
            "Push_Filterlife2AspenMsg2", "Push_Filterlife1AspenMsg2" -> {
                "{{BULLET:1}" + ResourceStrings.getString2(Keys.keyOf("Change_Filter_A7_Body1")) +
                        "{{BULLET:2}" + ResourceStrings.getString2(Keys.keyOf("Change_Filter_A7_Body2")) +
                        "{{BULLET:3}" + ResourceStrings.getString2(Keys.keyOf("Change_Filter_A7_Body3"))
            }
            "FujiSensorMaintenance", "VerbierSensorMaintenance", "YushanSensorMaintenance",
            "AspenSensorMaintinance", "HimalayaSensorMaintenance" -> {
                // Every listed sensor-maintenance type except Muju shares one extended sensor
                // text. MujuSensorMaintenance has its own cotton-swab text further down.
                ResourceStrings.getString2(Keys.keyOf("Feed_AirQualitySensor_Extended_Body"))
            }
            "PushNotificationFeed" -> {
                // Only the change-filter subtype has a web-shop variant. The clean-filter subtype
                // always uses the replace-filter body, and any other subtype, including
                // ACWinterStorage or null, gives "".
                if (feedItemSubTypeFilterLife2 == "notification_dh_change_hepa_filter") {
                    if (showWebShop)
                        ResourceStrings.getString2(Keys.keyOf("Interstitial_LowFilter_Body_NoPlaceholder"))
                    else
                        ResourceStrings.getString2(Keys.keyOf("Interstitial_LowFilter_NoWebshop_Body_NoPlaceholder"))
                } else if (feedItemSubTypeFilterLife2 == "notification_dh_clean_hepa_filter") {
                    ResourceStrings.getString2(Keys.keyOf("Feed_ReplaceFilter_Body_NoPlaceholder"))
                } else {
                    ""
                }
            }
            "Push_FujiAirFilter1LifeMsg1" -> {
                // Fuji filter 1 takes the particle filter name from any WellbeingAirPurifier,
                // without checking applianceType.
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> {
                        appliance.particleFilter?.filterName ?: ""
                    }
                    else -> ""
                }
                if (showWebShop)
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilter_Body"), filterString)
                else
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilterNoWebshop_Body"), filterString)
            }
            "Push_FujiAirFilter1LifeMsg2", "Push_FilterlifeMujuMsg2", "Push_FujiAirFilter2LifeMsg2" -> {
                // These three message 2 types use the fixed replace-filter text, so the appliance
                // is not read.
                ResourceStrings.getString2(Keys.keyOf("Feed_ReplaceFilter_Body_NoPlaceholder"))
            }
            "YushanDustFilterMaintenance" -> ResourceStrings.getString2(Keys.keyOf("FilterMaintenance_Yushan_Intro"))
            "Push_FilterlifeMujuMsg1" -> {
                // Muju message 1 fills the low-filter text with the appliance's name rather than a
                // filter name, unlike buildBody, which uses WellbeingPurifier.filter for the same
                // type.
                if (showWebShop)
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilter_Body"), appliance?.name ?: "")
                else
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilterNoWebshop_Body"), appliance?.name ?: "")
            }
            "Push_Filterlife2AspenMsg1", "Push_FilterlifeMsg1" -> {
                // Push_Filterlife2AspenMsg1 is filled from the WellbeingPurifierA5A7 VOC filter, as
                // in buildBody, and Push_FilterlifeMsg1 from WellbeingPurifier.filter.
                val filterString = when {
                    feedType == "Push_Filterlife2AspenMsg1" ->
                        (appliance as? WellbeingPurifierA5A7)?.vocFilter?.filterName ?: ""
                    // On Push_Filterlife2AspenMsg1 the first branch always wins, giving "" for any
                    // appliance that is not a WellbeingPurifierA5A7, so this check is reached only
                    // for Push_FilterlifeMsg1.
                    appliance is WellbeingPurifier -> appliance.filter?.filterName ?: ""
                    else -> ""
                }
                if (showWebShop)
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilter_Body"), filterString)
                else
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilterNoWebshop_Body"), filterString)
            }
            "Push_Filterlife1AspenMsg1" -> {
                // Aspen filter 1 reads the particle filter, and only from a WellbeingPurifierA5A7.
                val filterString = when (appliance) {
                    is WellbeingPurifierA5A7 -> {
                        appliance.particleFilter?.filterName ?: ""
                    }
                    else -> ""
                }
                if (showWebShop)
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilter_Body"), filterString)
                else
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilterNoWebshop_Body"), filterString)
            }
            "MujuSensorMaintenance" -> {
                // Muju's sensor text differs from the shared sensor-maintenance text above and has
                // no web-shop variant.
                ResourceStrings.getString2(Keys.keyOf("Feed_AirQualitySensor_CottonSwab_Body"))
            }
            "Push_FilterlifeMsg2" -> {
                "{{BULLET:1}" + ResourceStrings.getString2(Keys.keyOf("Change_Filter_A9_Body1")) +
                        "{{BULLET:2}" + ResourceStrings.getString2(Keys.keyOf("Change_Filter_A9_Body2")) +
                        "{{BULLET:3}" + ResourceStrings.getString2(Keys.keyOf("Change_Filter_A9_Body3"))
            }
            "Push_FilterRunTimeAzul" -> {
                // Same text and argument as the Azul body in buildBody: the appliance name, or ""
                // when no appliance is given.
                logTag.getFormattedString(Keys.keyOf("Feed_AzulFilters_Body"), appliance?.name ?: "")
            }
            "VerbierHumidityFilterMaintenance" ->
                ResourceStrings.getString2(Keys.keyOf("Feed_CleanHumidityFilter_Blurb"))
            "Push_FujiAirFilter2LifeMsg1" -> {
                // Fuji filter 2 reads vocFilter and takes the web-shop variant choice like the
                // other low-filter cases.
                val filterString = when (appliance) {
                    is WellbeingAirPurifier -> appliance.vocFilter?.filterName ?: ""
                    else -> ""
                }
                if (showWebShop)
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilter_Body"), filterString)
                else
                    logTag.getFormattedString(Keys.keyOf("Interstitial_LowFilterNoWebshop_Body"), filterString)
            }
            else -> ""
        }
    }

    /**
     * Returns a fixed highlight name as a plain string; unlike the other builders, it is not
     * passed through Keys or ResourceStrings. Message 1 and message 2 of a filter always share one
     * name, and the two hepa-filter subtypes of PushNotificationFeed share the Yushan particle
     * filter name. Any other subtype, or an unlisted type, gives "".
     */
    fun getHighlightKey(feedType: String, feedItemSubTypeFilterLife2: String? = null): String {
        return when (feedType) {
            "Push_Filterlife1VerbierMsg1", "Push_Filterlife1VerbierMsg2" -> "AP_Verbier_ParticleFilterHighlight"
            "Push_Filterlife2VerbierMsg1", "Push_Filterlife2VerbierMsg2" -> "AP_Verbier_EvsaTecHighlight"
            "PushNotificationFeed" ->
                if (feedItemSubTypeFilterLife2 == "notification_dh_change_hepa_filter" ||
                    feedItemSubTypeFilterLife2 == "notification_dh_clean_hepa_filter"
                ) "DH_Yushan_ParticleFilterHighlight" else ""
            "Push_FujiAirFilter1LifeMsg1", "Push_FujiAirFilter1LifeMsg2" -> "AP_Fuji_ParticleFilterHighlight"
            "RVCSurfaceFilterMaintenance" -> "RVC_Cyclops_Osiris_CleanFilter"
            "VerbierSensorMaintenance" -> "AP_Verbier_CleanSensor"
            "YushanDustFilterMaintenance" -> "DH_Yushan_DustFilterHighlight"
            "YushanSensorMaintenance" -> "DH_Yushan_CleanSensor"
            "Push_FilterlifeMujuMsg1", "Push_FilterlifeMujuMsg2" -> "AP_Muju_FilterHighlight"
            "Push_Filterlife2AspenMsg1", "Push_Filterlife2AspenMsg2" -> "AP_Aspen_EvsaTecHighlight"
            "Push_Filterlife1AspenMsg1", "Push_Filterlife1AspenMsg2" -> "AP_Aspen_ParticleFilterHighlight"
            "MujuSensorMaintenance" -> "AP_Muju_CleanSensor"
            "Push_FilterlifeMsg1", "Push_FilterlifeMsg2" -> "AP_Himalaya_Elysian_ParticleFilterHighlight"
            "Push_FilterRunTimeAzul" -> "AC_Azul_FilterHighlighted"
            "VerbierHumidityFilterMaintenance" -> "AP_Verbier_CleanHumidityFilter"
            "AspenSensorMaintinance" -> "AP_Aspen_CleanSensor"
            "RVCBrushRollMaintenance" -> "RVC_Cyclops_Osiris_CleanBrushRoll"
            "Push_FujiAirFilter2LifeMsg1", "Push_FujiAirFilter2LifeMsg2" -> "AP_Fuji_EvsaTecHighlight"
            "HimalayaSensorMaintenance" -> "AP_Himalaya_Elysian_CleanSensor"
            "RVCSideBrushMaintenance" -> "RVC_Cyclops_Osiris_CleanSideBrush"
            else -> ""
        }
    }

    /**
     * Only weekly-runtime, monthly world-comparison and three message 2 filter types carry a note.
     * Every other type returns "", including the Verbier and Fuji message 2 types.
     */
    fun getFeedNote(feedType: String): String {
        return when (feedType) {
            "VerbierLastWeekAirJobDone", "AspenLastWeekAirJobDone", "FujiLastWeekAirJobDone",
            "HimalayaLastWeekAirJobDone", "MujuLastWeekAirJobDone"
            -> ResourceStrings.getString2(Keys.keyOf("Feed_AirPurifierOnline"))
            "RVCLastWeekCleanedArea" -> ResourceStrings.getString2(Keys.keyOf("Feed_RobotOnline"))
            "AspenMonthlyJobDoneGlobalComparison",
            "HimalayaMonthlyJobDoneGlobalComparison"
            -> ResourceStrings.getString2(Keys.keyOf("Feed_Air_Insight_World_Note"))

            "OsirisMonthlyJobDoneGlobalComparison" -> ResourceStrings.getString2(Keys.keyOf("Feed_RVC_Insight_World_Note"))

            "Push_Filterlife2AspenMsg2", "Push_Filterlife1AspenMsg2", "Push_FilterlifeMsg2"
            -> ResourceStrings.getString2(Keys.keyOf("Feed_ReplacementFilter_Body"))
            else -> ""
        }
    }

    /**
     * Alt text for the appliance icon. For every listed type it is fixed by the feed type, and
     * applianceType is read only for ApplianceBirthday, where the feed type alone does not say
     * which appliance it is. Purifier feed types share one purifier text, robot types share the
     * RVC text, and both Yushan types share the dehumidifier text.
     */
    fun getAltText(applianceType: ApplianceType? = null, feedType: String): String {
        return when (feedType) {
            "Push_Filterlife1VerbierMsg1", "Push_Filterlife1VerbierMsg2",
            "Push_Filterlife2VerbierMsg1", "Push_Filterlife2VerbierMsg2",
            "FujiSensorMaintenance", "VerbierLastWeekAirJobDone",
            "Push_FujiAirFilter1LifeMsg1", "Push_FujiAirFilter1LifeMsg2",
            "AspenLastWeekAirJobDone", "AspenMonthlyJobDoneGlobalComparison",
            "VerbierSensorMaintenance", "FujiLastWeekAirJobDone",
            "Push_Filterlife2AspenMsg1", "Push_Filterlife2AspenMsg2",
            "AspenBusierWeekJobDone", "HimalayaMonthlyJobDoneGlobalComparison",
            "Push_Filterlife1AspenMsg1", "Push_Filterlife1AspenMsg2",
            "MujuSensorMaintenance", "HimalayaBusierWeekJobDone",
            "Push_FilterlifeMsg1", "Push_FilterlifeMsg2",
            "VerbierHumidityFilterMaintenance", "AspenSensorMaintinance",
            "HimalayaLastWeekAirJobDone",
            "Push_FujiAirFilter2LifeMsg1", "Push_FujiAirFilter2LifeMsg2",
            "HimalayaSensorMaintenance"
            -> ResourceStrings.getString2(Keys.keyOf("AltText_Purifier_Icon"))
            "OsirisBusierWeekJobDone", "RVCSurfaceFilterMaintenance", "OsirisMonthlyJobDoneGlobalComparison",
            "RVCLastWeekCleanedArea", "RVCBrushRollMaintenance", "RVCSideBrushMaintenance"
            -> ResourceStrings.getString2(Keys.keyOf("AltText_RVC_Icon"))
            "YushanDustFilterMaintenance" -> ResourceStrings.getString2(Keys.keyOf("Alttext_Dehumidifier"))
            "YushanSensorMaintenance" -> ResourceStrings.getString2(Keys.keyOf("Alttext_Dehumidifier"))
            "ApplianceBirthday" -> {
                // The first matching check wins. A null type gives "", robot vacuums get the RVC
                // text, and the three purifier families share the purifier text. Any other
                // appliance type gets no alt text.
                when {
                    applianceType == null -> ""
                    applianceType.isRobotVacuum() -> ResourceStrings.getString2(Keys.keyOf("AltText_RVC_Icon"))
                    applianceType.isHimalayaPurifier() -> ResourceStrings.getString2(Keys.keyOf("AltText_Purifier_Icon"))
                    applianceType.isAspenPurifier() -> ResourceStrings.getString2(Keys.keyOf("AltText_Purifier_Icon"))
                    applianceType.isVerbierPurifier() -> ResourceStrings.getString2(Keys.keyOf("AltText_Purifier_Icon"))

                    else -> ""
                }
            }
            else -> ""


        }
    }

    /**
     * Alt text for the part shown on the card, such as a sensor, filter or brush. The filter 2
     * messages of the Verbier and Aspen, the Muju filter messages and every type not listed return
     * "".
     */
    fun getIconAltText(feedType: String) = when (feedType) {
        "FujiSensorMaintenance", "VerbierSensorMaintenance", "MujuSensorMaintenance",
        "AspenSensorMaintinance", "HimalayaSensorMaintenance"
        -> ResourceStrings.getString2(Keys.keyOf("AltText_Clean_Sensor_AirPurifier"))
        "Push_Filterlife1VerbierMsg1", "Push_Filterlife1VerbierMsg2",
        "Push_FujiAirFilter1LifeMsg1", "Push_FujiAirFilter1LifeMsg2",
        "Push_Filterlife1AspenMsg1", "Push_Filterlife1AspenMsg2"
        -> ResourceStrings.getString2(Keys.keyOf("AltText_Air_ParticleFilter"))
        "RVCSurfaceFilterMaintenance"
        -> ResourceStrings.getString2(Keys.keyOf("AltText_RVC_CleanFilter"))
        "YushanSensorMaintenance"
        -> ResourceStrings.getString2(Keys.keyOf("AltText_CleanSensor_Yushan"))
        "Push_FilterlifeMsg1", "Push_FilterlifeMsg2"
        -> ResourceStrings.getString2(Keys.keyOf("AltText_Air_MultiLayerFilter"))
        "RVCBrushRollMaintenance"
        -> ResourceStrings.getString2(Keys.keyOf("AltText_RVC_UpsideDownRollBrush"))
        "Push_FujiAirFilter2LifeMsg1", "Push_FujiAirFilter2LifeMsg2"
        -> ResourceStrings.getString2(Keys.keyOf("AltText_Air_EvsaTec"))
        "RVCSideBrushMaintenance"
        -> ResourceStrings.getString2(Keys.keyOf("AltText_RVC_UpsideDownSideBrush"))
        else -> ""
    }

    /**
     * Returns a fixed icon name string per feed type. subtype is read only for
     * PushNotificationFeed, and applianceType only for ApplianceBirthday. Unknown feed types,
     * unknown subtypes and a null birthday type all give "".
     */
    fun getIconName(feedType: String, subtype: String? = null, applianceType: ApplianceType? = null): String {
        return when (feedType) {
            "Push_Filterlife1VerbierMsg1", "Push_Filterlife1VerbierMsg2",
            "Push_Filterlife2VerbierMsg1", "Push_Filterlife2VerbierMsg2",
            "VerbierLastWeekAirJobDone", "VerbierSensorMaintenance",
            "VerbierHumidityFilterMaintenance" -> "iconVerbierAirPurifier"
            "ApplianceTaskReminder" -> "iconCalendar"
            "FujiSensorMaintenance", "Push_FujiAirFilter1LifeMsg1", "Push_FujiAirFilter1LifeMsg2",
            "FujiLastWeekAirJobDone", "Push_FujiAirFilter2LifeMsg1", "Push_FujiAirFilter2LifeMsg2" -> "iconFuji"
            "PushNotificationFeed" -> when (subtype) {
                "notification_dh_change_hepa_filter", "notification_dh_clean_hepa_filter" -> "iconDehumidifier"
                "ACWinterStorage" -> "iconPortableAc"
                else -> ""
            }
            "OsirisBusierWeekJobDone", "RVCSurfaceFilterMaintenance", "OsirisMonthlyJobDoneGlobalComparison",
            "RVCLastWeekCleanedArea", "RVCBrushRollMaintenance", "RVCSideBrushMaintenance" -> "iconOsirisRobotVacuum"
            "ApplianceBirthday" -> when {
                // Same check order as getAltText, so the birthday icon and its alt text describe
                // the same appliance family.
                applianceType == null -> ""
                applianceType.isRobotVacuum() -> "iconOsirisRobotVacuum"
                applianceType.isHimalayaPurifier() -> "iconHimalayaAirPurifier"
                applianceType.isAspenPurifier() -> "iconAspenAirPurifier"
                applianceType.isVerbierPurifier() -> "iconVerbierAirPurifier"
                else -> ""
            }
            "AspenLastWeekAirJobDone", "AspenMonthlyJobDoneGlobalComparison",
            "Push_Filterlife2AspenMsg1", "Push_Filterlife2AspenMsg2", "AspenBusierWeekJobDone",
            "Push_Filterlife1AspenMsg1", "Push_Filterlife1AspenMsg2", "AspenSensorMaintinance" -> "iconAspenAirPurifier"
            "WebShopDiscount", "APFilterLifeBelnoRia" -> "iconGift"
            "YushanDustFilterMaintenance", "YushanSensorMaintenance" -> "iconDehumidifier"
            "Push_FilterlifeMujuMsg1", "Push_FilterlifeMujuMsg2", "MujuSensorMaintenance",
            "MujuLastWeekAirJobDone" -> "iconMujuAirPurifier"
            "HimalayaMonthlyJobDoneGlobalComparison", "HimalayaBusierWeekJobDone",
            "Push_FilterlifeMsg1", "Push_FilterlifeMsg2", "HimalayaLastWeekAirJobDone",
            "HimalayaSensorMaintenance" -> "iconHimalayaAirPurifier"
            else -> ""
        }
    }

    /**
     * Builds the expandable part of a card for three groups of types: the task reminder intro with
     * tips, the robot weekly summary, and the purifier weekly summary. Any other type gives an
     * empty body and list. weeklyData must match the type, because it is cast without a check, and
     * deviceType is read only for ApplianceTaskReminder.
     */
    fun buildExtendedDescription(
        feedType: String,
        weeklyData: WeeklyData?,
        applianceName: String?,
        deviceType: DeviceType
    ): ExtendedDescription {
        // Read once before the when, so it is fetched even for types that do not use it.
        val unitSettings = shortcutLabelProvider.unitSettings
        return when (feedType) {
            "ApplianceTaskReminder" -> {
                val list = ArrayList<FeedExtendedContentListItem>()
                // Each listed device family gets two tip items with no icon name and the flag
                // false. Any other DeviceType leaves the list empty, but the intro is still set.
                when (deviceType) {
                    DeviceType.Dehumidifier -> {
                        list.add(FeedExtendedContentListItem("", ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Dehum")), false))
                        list.add(FeedExtendedContentListItem("", ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Dehum2")), false))
                    }
                    DeviceType.RVC -> {
                        list.add(FeedExtendedContentListItem("", ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Robot")), false))
                        list.add(FeedExtendedContentListItem("", ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Robot2")), false))
                    }
                    DeviceType.AirPurifier, DeviceType.MultiAirPurifier -> {
                        list.add(FeedExtendedContentListItem("", ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Purifier")), false))
                        list.add(FeedExtendedContentListItem("", ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Purifier2")), false))
                    }
                    // All four air conditioner kinds share one pair of tips.
                    DeviceType.CombiAirConditioner, DeviceType.SplitAirConditioner,
                    DeviceType.PortableAirConditioner, DeviceType.WindowAirConditioner -> {
                        list.add(FeedExtendedContentListItem("", ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_AirCon")), false))
                        list.add(FeedExtendedContentListItem("", ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_AC2")), false))
                    }
                    else -> {}
                }
                // This branch fills intro and items by name, whereas the weekly branches pass a
                // body and the list positionally.
                val intro = ResourceStrings.getString2(Keys.keyOf("Feed_TasksPromo_Intro"))
                ExtendedDescription(items = list, intro = intro)
            }
            "RVCLastWeekCleanedArea" -> {
                // This cast throws a ClassCastException when weeklyData is null or of another
                // class, so callers must pass RobotWeeklyData with this type.
                val robotData = weeklyData as RobotWeeklyData
                // The converted duration goes through buildDurationText, so the body uses the same
                // hour and minute rule as the other runtime texts.
                val duration = DurationFactory.durationOf(robotData.duration)
                val body = buildDurationText(duration, applianceName)
                val list = ArrayList<FeedExtendedContentListItem>()
                val areaKey = Keys.keyOf("Feed_AreaCleaned")
                // The area is formatted for the user's measurement system. A null result is
                // replaced by "" so the area item is still added.
                val areaText = shortcutLabelProvider.formatArea(robotData.area, unitSettings.measurementSystem())
                list.add(FeedExtendedContentListItem("iconClean", logTag.getFormattedString(areaKey, areaText ?: ""), false))
                val sessions = robotData.cleaningSessions
                // The session count picks the plural form and is also shown as text; the item uses
                // the "map" icon name.
                list.add(
                    FeedExtendedContentListItem(
                        "map",
                        Keys.pluralKeyOf("Feed_CleaningSessions").format(logTag, sessions, sessions.toString()),
                        false
                    )
                )
                // The charge count is turned into text before formatting, so no plural form is
                // chosen for it.
                val charged = logTag.getFormattedString(Keys.keyOf("Feed_TimesCharged"), robotData.timesCharged.toString())
                list.add(FeedExtendedContentListItem("iconBatteryCharging", charged, false))
                // The robot list always has exactly three items, in the order area, sessions,
                // times charged.
                ExtendedDescription(body, list)
            }
            "VerbierLastWeekAirJobDone", "AspenLastWeekAirJobDone", "FujiLastWeekAirJobDone",
            "HimalayaLastWeekAirJobDone", "MujuLastWeekAirJobDone" -> {
                // Same unchecked cast precondition as the robot branch: weeklyData must be
                // AirPurifierWeeklyData, or the cast throws.
                val airData = weeklyData as AirPurifierWeeklyData
                val hours = airData.hours
                // Example: hours 3.6 rounds to 4, which selects the plural form and is also shown.
                // Unlike buildDurationText, hours below one are not shown as minutes; 0.4 hours
                // shows as 0.
                val body = Keys.pluralKeyOf("Feed_WeeklyInsight_Body")
                    .format(logTag, hours.roundToInt(), applianceName, hours.roundToInt().toString())
                val list = ArrayList<FeedExtendedContentListItem>()
                val airCleanedKey = Keys.keyOf("Feed_AirCleaned")
                // The volume unit follows the area unit. Square meters give cubic meters, and any
                // other area unit gives cubic feet.
                val unitKey = if (unitSettings.areaUnit() == AreaUnit.SquareMeter) {
                    Keys.keyOf("AirDimension_m3_unit")
                } else {
                    Keys.keyOf("AirDimension_ft3_Unit")
                }
                val volume = airData.airVolume
                // The unit key is handed to formatVolume together with the raw volume, and the
                // result fills the air-cleaned text.
                val airCleaned = logTag.getFormattedString(airCleanedKey, shortcutLabelProvider.formatVolume(volume, unitKey))
                list.add(FeedExtendedContentListItem("air_cleaned", airCleaned, false))
                // One hot-air balloon is counted as 2200 units of cleaned air
                val balloons = (volume / 2200.0f).roundToInt()
                // Example: a volume of 5000 gives 5000 / 2200 = 2.27, which rounds to 2 balloons;
                // 3300 gives 1.5, which rounds up to 2. A volume below 1100 shows 0 balloons.
                val balloonText = Keys.pluralKeyOf("Feed_HotAirBalloon").format(logTag, balloons, balloons.toString())
                list.add(FeedExtendedContentListItem("balloon", balloonText, false))
                // The particle count is shown as its string form with no rounding or plural
                // choice.
                val particles = logTag.getFormattedString(Keys.keyOf("Feed_ParticlesRemoved"), airData.particlesRemoved.toString())
                list.add(FeedExtendedContentListItem("particle", particles, false))
                val humidityGoal = airData.humidityGoal
                // The humidity item is added only when both the goal and the measured humidity are
                // present, so the purifier list has three or four items.
                if (humidityGoal != null) {
                    val humidity = airData.humidity
                    if (humidity != null) {
                        // The measured humidity is rounded, while the goal is passed as its string
                        // form unchanged.
                        val humidityText = logTag.getFormattedString(
                            Keys.keyOf("Feed_Insight_Humidity"),
                            humidity.roundToInt().toString(),
                            humidityGoal.toString()
                        )
                        list.add(FeedExtendedContentListItem("iconHumidity", humidityText, false))
                    }
                }
                // Body and list are passed positionally, as in the robot branch.
                ExtendedDescription(body, list)
            }
            else -> ExtendedDescription("", emptyList())
        }
    }

    /**
     * Body for the monthly world comparison. A null count or value uses 0 to pick the plural form,
     * and the text then shows 0 as well.
     */
    fun buildWorldInsightBody(value: Float?, count: Int?, feedType: String, applianceName: String?): String {
        // Osiris reads only count, and the Aspen and Himalaya types read only value (rounded, so
        // 62.5 becomes 63). The other number is not read on either branch. Unlisted types give "".
        return when (feedType) {
            "OsirisMonthlyJobDoneGlobalComparison" -> logTag.getQuantityString(
                Keys.pluralKeyOf("Feed_RVC_Insight_World_Body"),
                count ?: 0,
                applianceName ?: "",
                (count ?: 0).toString()
            )
            "AspenMonthlyJobDoneGlobalComparison", "HimalayaMonthlyJobDoneGlobalComparison" -> logTag.getQuantityString(
                Keys.pluralKeyOf("Feed_Air_Insight_World_Body"),
                value?.roundToInt() ?: 0,
                applianceName ?: "",
                (value?.roundToInt() ?: 0).toString()
            )
            else -> ""
        }
    }

    /**
     * Keeps getImageName callable on the class itself, without a FeedContentFactory instance and
     * its dependencies.
     */
    companion object {
        /**
         * The static image table of the feed cards: no entry is given for any feed type, so the
         * name is empty and callers fall back to their own image names.
         */
        fun getImageName(feedType: String, notificationType: String?): String = ""
    }
}
