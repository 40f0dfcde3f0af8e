/*
 * Turns feed items into analytics events. The appliance list is taken from the app's state store
 * through the global Koin instance when the handler is built, so the store must already be
 * registered by then. buildNotification resolves the item's appliance by id. It then picks an
 * event name, and for some branches a screen name, by the appliance's category, keyed on the
 * item's notificationId (Wellbeing) or action (Care, Taste). It adds appliance attributes to the
 * result. When no appliance is found and the item has no pncId, a short fallback builds
 * appliance-free events for a few notification ids.
 */
package app.analytics4

import app.analytics.AnalyticsEvent
import app.websocket.ApplianceListState
import appliances.ApplianceCategories
import app.appliance.model.ApplianceName
import app.appliance.model.ApplianceType
import org.koin.core.Koin
import org.koin.java.KoinJavaComponent
import app.feed12.FeedItem
import app.feed.model.FilterData
import app.ui10.addApplianceIdentifiers
import app.ui10.addApplianceStateText
import app.ui10.addDeviceType
import app.ui10.addFeedScreenName
import app.ui10.replaceApplianceCode
import app.ui10.findById
import appliances.category
import tracking.BaseCommandHandler
import app.appliance.hob.ApplianceData
import app.brightness.HoodModel
import org.koin.core.component.KoinComponent
import app.care.debugmenu.AppState
import app.store.StateStore
import tracking.getApplianceStateText
import app.analytics.extensions.addApplianceAttributes as putApplianceAttributes
import app.ui11.putScreenNames
import tracking.replaceApplianceCodeFor
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

/**
 * Registered with the base handler under "Feed". Because getKoin is overridden below, every
 * KoinComponent lookup here goes to the global Koin instance.
 */
class FeedNotifications : BaseCommandHandler("Feed"), KoinComponent {

    /**
     * The lazy delegate is read at once through .value, so the store is fetched during
     * construction. The resulting list-state reference stays fixed for the handler's lifetime.
     */
    @JvmField
    val applianceRepository: ApplianceListState =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<StateStore<AppState>>() }
            .value.state.applianceState.listState

    @JvmField
    var cachedPushEvent: Any? = null

    /** The feed screen's view event, named by the handler's [screenName]. */
    val screenEvent: AnalyticsEvent
        get() = AnalyticsEvent(6, "screen_view", mapOf("screen_name" to screenName, "screen_class" to screenName))

    /**
     * Returns null whenever the appliance's category, notificationId or action has no mapping
     * below. Every non-null result gets appliance attributes added before it is returned.
     */
    fun buildNotification(item: FeedItem): AnalyticsEvent? {
        // The item's own pncId wins when non-empty, then the attached appliance's id, then an
        // empty string. For example, pncId "" and appliance id "A1" look up "A1".
        val pncId = item.pncId.takeIf { it.isNotEmpty() } ?: item.appliance?.id ?: ""
        val appliance = applianceRepository.findById(pncId)

        val details = item.details

        // A missing appliance gives a null category and lands in the else branch, so event is null
        // in that case.
        val event = when (appliance?.type?.category) {
            ApplianceCategories.Wellbeing -> {
                // Names containing [applianceCode] are templates whose placeholder is filled in by
                // replaceApplianceCodeFor at the end of this branch. Ids not listed give null, and
                // the branch then yields no event.
                val eventName = when (item.notificationId) {
                    "Push_Filterlife1VerbierMsg1", "Push_Filterlife1AspenMsg1" -> "Feed_ParticleFilter5_[applianceCode]"
                    "Push_Filterlife1VerbierMsg2", "Push_FujiAirFilter1LifeMsg2", "Push_Filterlife1AspenMsg2" -> "Feed_ParticleFilter0_[applianceCode]"
                    "Push_Filterlife2VerbierMsg1", "Push_Filterlife2AspenMsg1" -> "Feed_EvsaTec5_[applianceCode]"
                    "Push_Filterlife2VerbierMsg2", "Push_Filterlife2AspenMsg2" -> "Feed_EvsaTec0_[applianceCode]"
                    "Push_FilterlifeMujuMsg1" -> "Feed_MultilayerFilter5_[applianceCode]"
                    "Push_FilterlifeMujuMsg2" -> "Feed_MultilayerFilter0_[applianceCode]"
                    "Push_FilterlifeMsg1" -> "Feed_Filter5_[applianceCode]"
                    "Push_FilterlifeMsg2" -> "Feed_Filter0_[applianceCode]"
                    "OsirisBusierWeekJobDone", "AspenBusierWeekJobDone", "HimalayaBusierWeekJobDone" -> "Feed_FF_Weekly_Comparison"
                    "ApplianceBirthday" -> "Feed_FF_Appliance_Birthday"
                    "AspenMonthlyJobDoneGlobalComparison", "OsirisMonthlyJobDoneGlobalComparison",
                    "HimalayaMonthlyJobDoneGlobalComparison" -> "Feed_FF_Country_Comparison"
                    "VerbierLastWeekAirJobDone", "AspenLastWeekAirJobDone", "RVCLastWeekCleanedArea",
                    "HimalayaLastWeekAirJobDone" -> "Feed_Weekly_Insight_[applianceCode]"
                    "RVCSurfaceFilterMaintenance" -> "Feed_Filter_Maintenance_[applianceCode]"
                    "VerbierSensorMaintenance", "MujuSensorMaintenance", "AspenSensorMaintinance",
                    "HimalayaSensorMaintenance" -> "Feed_Sensor_Maintenance_[applianceCode]"
                    "RVCBrushRollMaintenance" -> "Feed_Roll_Maintenance_[applianceCode]"
                    "RVCSideBrushMaintenance" -> "Feed_Side_Brush_Maintenance_[applianceCode]"
                    else -> null
                }

                if (eventName != null) {
                    // Only filter-life notifications carry a life value. It is read from the
                    // item's FilterData with a percent sign appended, so 40 is sent as 40%. Any
                    // other additionalInfo gives an empty string.
                    val filterLife = when (item.notificationId) {
                        "Push_Filterlife1VerbierMsg1", "Push_Filterlife1VerbierMsg2",
                        "Push_Filterlife2VerbierMsg1", "Push_Filterlife2VerbierMsg2",
                        "Push_FujiAirFilter1LifeMsg2",
                        "Push_FilterlifeMujuMsg1", "Push_FilterlifeMujuMsg2",
                        "Push_Filterlife2AspenMsg1", "Push_Filterlife2AspenMsg2",
                        "Push_Filterlife1AspenMsg1", "Push_Filterlife1AspenMsg2",
                        "Push_FilterlifeMsg1", "Push_FilterlifeMsg2" ->
                            (details.additionalInfo as? FilterData)?.let { it.filterLife + "%" } ?: ""
                        else -> ""
                    }

                    // Verbier ids only give a name when the appliance is a WellbeingAirPurifier
                    // whose type is WellbeingVerbier. The Muju ids are not listed here and fall to
                    // the else branch. So they report a filter life but an empty Filter_Type.
                    val typeOfFilter = when (item.notificationId) {
                        "Push_Filterlife1VerbierMsg1", "Push_Filterlife1VerbierMsg2", "Push_FujiAirFilter1LifeMsg2" -> (appliance as? WellbeingAirPurifier)?.takeIf { it.applianceType == ApplianceType.WellbeingVerbier }?.particleFilter?.filterName ?: ""
                        "Push_Filterlife2VerbierMsg1", "Push_Filterlife2VerbierMsg2" -> (appliance as? WellbeingAirPurifier)?.takeIf { it.applianceType == ApplianceType.WellbeingVerbier }?.vocFilter?.filterName ?: ""
                        "Push_Filterlife2AspenMsg1", "Push_Filterlife2AspenMsg2" -> (appliance as? WellbeingPurifierA5A7)?.vocFilter?.filterName ?: ""
                        "Push_Filterlife1AspenMsg1", "Push_Filterlife1AspenMsg2" -> (appliance as? WellbeingPurifierA5A7)?.particleFilter?.filterName ?: ""
                        "Push_FilterlifeMsg1", "Push_FilterlifeMsg2" -> (appliance as? WellbeingPurifier)?.filter?.filterName ?: ""
                        else -> ""
                    }

                    // Both keys are always sent together for filter-life ids, even when one value
                    // is empty. Every other Wellbeing event carries no attributes.
                    val attributes = when (item.notificationId) {
                        "Push_Filterlife1VerbierMsg1", "Push_Filterlife1VerbierMsg2",
                        "Push_Filterlife2VerbierMsg1", "Push_Filterlife2VerbierMsg2",
                        "Push_FujiAirFilter1LifeMsg2",
                        "Push_FilterlifeMujuMsg1", "Push_FilterlifeMujuMsg2",
                        "Push_Filterlife2AspenMsg1", "Push_Filterlife2AspenMsg2",
                        "Push_Filterlife1AspenMsg1", "Push_Filterlife1AspenMsg2",
                        "Push_FilterlifeMsg1", "Push_FilterlifeMsg2" ->
                            mapOf("Filter_Life" to filterLife, "Filter_Type" to typeOfFilter)
                        else -> emptyMap()
                    }

                    // The screen name is derived from the notificationId. The [applianceCode]
                    // placeholder in the event name is then replaced using the resolved appliance.
                    AnalyticsEvent(4, eventName, attributes).apply {
                        addFeedScreenName(item.notificationId)
                        replaceApplianceCodeFor(appliance)
                    }
                } else {
                    null
                }
            }
            // Care events are chosen by item.action rather than notificationId.
            ApplianceCategories.Care -> {
                // The appliance!! uses hold, because this branch is only reached when the
                // appliance's category matched, so appliance is non-null. For descaling with a
                // type code C, the pair is "Feed_Descaling_C" and "Feed.Descaling.C".
                val (notificationId, screenName) = when (item.action) {
                    "notification_dw_maint_machinecare"
                        -> "Feed_Machine_Maintenance_DW" to "Feed.Machine.Maintenance.DW"
                    "notification_wd_pelrovo_left_detergent_low_noname",
                    "notification_wd_pelrovo_left_detergent_low",
                    "notification_wd_pelrovo_right_detergent_low",
                    "notification_wd_pelrovo_right_detergent_low_noname",
                    "notification_wm_pelrovo_left_detergent_low_noname",
                    "notification_wm_pelrovo_left_detergent_low",
                    "notification_wm_pelrovo_right_detergent_low",
                    "notification_wm_pelrovo_right_detergent_low_noname"
                        -> "Feed_Refill_Detergent_FC" to "Feed.Refill.Detergent." + appliance!!.type.applianceName.value
                    "notification_wd_pelrovo_right_elneto_low",
                    "notification_wd_pelrovo_right_elneto_low_noname",
                    "notification_wm_pelrovo_right_elneto_low",
                    "notification_wm_pelrovo_right_elneto_low_noname"
                        -> "Feed_Refill_Elneto_FC" to "Feed.Refill.Elneto." + appliance!!.type.applianceName.value
                    "notification_td_maint_cleansteamfilter"
                        -> "Feed_Clean_SteamFilter_TD" to "Feed.Clean.SteamFilter.TD"
                    "notification_wmwd_maint_descaling"
                        -> "Feed_Descaling_" + appliance!!.type.code to "Feed.Descaling." + appliance.type.code
                    "notification_wmwd_maint_clean_drain_filter"
                        -> "Feed_CleanDrainFilter_" + appliance!!.type.code to "Feed.Clean.Drain.Filter." + appliance.type.code
                    "notification_wmwd_maint_clean_detergent_drawer"
                        -> "Feed_CleanDetergentDrawer_" + appliance!!.type.code to "Feed.Clean.Detergent.Drawer." + appliance.type.code
                    "notification_td_maint_cleanheatexchangearea"
                        -> "Feed_Clean_Condenser_TD" to "Feed.Clean.Condenser.TD"
                    "notification_wmwd_saltmissing"
                        -> "Feed_SaltMissing_" + appliance!!.type.code to "Feed.Salt.Missing." + appliance.type.code
                    "notification_dw_saltmissing"
                        -> "Feed_SaltMissing_DW" to "Feed.Salt.Missing.DW"
                    "notification_dw_rinseaidlow"
                        -> "Feed_RinseAidLow_DW" to "Feed.Rinse.Aid.Low.DW"
                    else -> null to null
                }

                // Every mapping sets both values or neither, so this check separates known actions
                // from unknown ones.
                if (notificationId != null && screenName != null) {
                    AnalyticsEvent(6, notificationId, null).apply {
                        putScreenNames(screenName)
                        // Adds the appliance's current state as text, which only Care events
                        // receive.
                        addApplianceStateText(getApplianceStateText(appliance!!))
                    }
                } else {
                    null
                }
            }
            // Taste events depend on the appliance's concrete class. Hobs and hoods each have
            // their own actions, and any other Taste appliance only maps the assisted-dish
            // announcement.
            ApplianceCategories.Taste ->
                if (appliance is ApplianceData) {
                    // The appliance name value is used both as the event-name suffix and as the
                    // screen-name suffix.
                    val applianceType = appliance.applianceType.applianceName.value
                    val (notificationId, screenName) = when (item.action) {
                        "notification_hb_clean_filter" -> "Feed_Clean_2in1Filter_" + applianceType to "Feed.Clean.2in1Filter." + applianceType
                        else -> null to null
                    }

                    if (notificationId != null && screenName != null) {
                        AnalyticsEvent(6, notificationId, null).apply {
                            putScreenNames(screenName)
                            putApplianceAttributes(appliance)
                            addApplianceIdentifiers(appliance)
                        }
                    } else {
                        null
                    }
                } else if (appliance is HoodModel) {
                    // Hoods map three filter actions. Each one's names end with the hood's
                    // appliance name value.
                    val applianceType = appliance.applianceType.applianceName.value
                    val (notificationId, screenName) = when (item.action) {
                        "notification_hd_clean_filter" -> "Feed_Clean_GreaseFilter_" + applianceType to "Feed.Clean.GreaseFilter." + applianceType
                        "notification_hd_charcoal_clean_filter" -> "Feed_Clean_EvsaTec_" + applianceType to "Feed.Clean.EvsaTec." + applianceType
                        "notification_hd_tvoc_clean_filter" -> "Feed_Clean_AutoSenseFilter_" + applianceType to "Feed.Clean.AutoSenseFilter." + applianceType
                        else -> null to null
                    }

                    if (notificationId != null && screenName != null) {
                        AnalyticsEvent(6, notificationId, null).apply {
                            putScreenNames(screenName)
                            putApplianceAttributes(appliance)
                            addApplianceIdentifiers(appliance)
                        }
                    } else {
                        null
                    }
                } else if (item.notificationId == "TasteItexAssistedDishAnnounce") {
                    WelveViaTracker(appliance!!).announceEvent
                } else {
                    null
                }
            else -> null
        }

        // Tests item.pncId, not the resolved id. An item with an empty pncId whose attached
        // appliance id finds nothing also enters this fallback. In that case the category switch
        // above has already produced null.
        return if (appliance == null && item.pncId.isEmpty()) {
            // Task reminders carry no appliance id. The appliance is matched instead by device
            // type.
            if (item.notificationId == "ApplianceTaskReminder") {
                val deviceType = details.deviceType
                // Picks the first appliance whose calneTec device type equals the item's. A null
                // device type matches nothing, which leaves taskReminderAppliance null.
                val taskReminderAppliance = applianceRepository.appliances?.firstOrNull {
                    deviceType != null && it.calneTec?.deviceType == deviceType
                }
                AnalyticsEvent(6, "Feed_ApplianceTaskReminder", null).apply {
                    addFeedScreenName(item.notificationId)
                    // A missing device type is sent as an empty string, and a missing appliance
                    // leaves an empty appliance code.
                    addDeviceType(deviceType ?: "")
                    putApplianceAttributes(taskReminderAppliance)
                    replaceApplianceCode(taskReminderAppliance?.type?.applianceName?.value ?: "")
                }
            } else {
                // With no appliance to read a code from, each event name is paired with a fixed
                // appliance name value. Unlisted ids give a null name and no event.
                val (eventName, applianceCode) = when (item.notificationId) {
                    "VerbierSensorMaintenance", "MujuSensorMaintenance", "AspenSensorMaintinance", "HimalayaSensorMaintenance" -> "Feed_Sensor_Maintenance_[applianceCode]" to ApplianceName.AIR_PURIFIER.value
                    "RVCBrushRollMaintenance" -> "Feed_Roll_Maintenance_[applianceCode]" to ApplianceName.ROBOT.value
                    else -> null to ""
                }

                if (eventName != null) {
                    AnalyticsEvent(6, eventName, null).apply {
                        addFeedScreenName(item.notificationId)
                        replaceApplianceCode(applianceCode)
                    }
                } else {
                    null
                }
            }
        } else {
            // A null event passes through as null. Otherwise the resolved appliance's attributes
            // are added to whichever branch built it.
            event?.apply {
                putApplianceAttributes(appliance)
            }
        }
    }

    /**
     * The Koin instance used to find the state store is the global one.
     */
    override fun getKoin(): Koin = KoinJavaComponent.getKoin()
}
