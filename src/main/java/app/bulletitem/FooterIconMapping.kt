/*
 * Maps a remote content id string to the icon shown for it: either a footer icon or the bullet
 * icon tied to a numeric binding. The id lists group exact strings, and iconsFor tests them in a
 * fixed order, taking the icon list paired with the first id list that contains the id. It then
 * scans that icon list in order. With no binding it returns the first FooterItemIcon; with a
 * binding it returns a matching single icon, or a multiple icon when the binding is 2. An unknown
 * id, or an icon list with no match, yields null.
 */
package app.bulletitem

/**
 * Holds only private lists and one public lookup; the lists are built once, when the object is
 * first accessed, and are never changed afterwards.
 */
object FooterIconMapping {
    /*
     * ***************************************************************************************
     * DEVICES
     * ***************************************************************************************
     */
    private val pelrovoRemotes = listOf(
        "(Remote)PONE_Pelrovo_EU_WM_AUTODOSING_G60",
        "(Remote)PONE_Pelrovo_EU_WM_GS800_OKOMIX",
        "(Remote)Diamond_Pelrovo_EU_WM_GS800_OKO",
        "(Remote)Diamond_Pelrovo_EU_WM_GS800_OKOMIX",
        "(Remote)WM_EU_Diamond_Pelrovo_GS800_OKOMIX",
        "(Remote)Diamond_Pelrovo_EU_WM_AUTODOSING_G60",
        "(Remote)PONE_Pelrovo_EU_WM_AUTODOSING_P69",
        "(Remote)Diamond_Pelrovo_EU_WM_AUTODOSING_P69",
        "(Remote)PONE_Pelrovo_EU_WM_GS800_OKO",
        "(Remote)PONE_Pelrovo_EU_WM_ProjectOne",
        "(Remote)Diamond_Pelrovo_EU_WM_JuniorFL5",
        "(Remote)DIAMOND_EU_TD_TimedryDelaystart_CAPACITIVESENSOR",
        "(Remote)DIAMOND_EU_TD_TimedryDelaystart_DIAMONDTDEU",
        "(Remote)DIAMOND_EU_TD_TimedryDelaystart_PROPANEA+++/B",
        "(Remote)DIAMOND_EU_TD_TimedryDelaystart_KILIMANJARO",
        "(Remote)DIAMOND_EU_TD_TimedryDelaystart_MIZAR",
        "(Remote)PONE_EU_TD_DrynessSilent",
        "(Remote)EU_WM_TempSpin_AEGCW3.0G60",
        "(Remote)Diamond_EU_WM_TimeMgrDelayStart_AEGCW3.0G60",
        "(Remote)Diamond_EU_WM_TimeMgrDelayStart_CALAWAY",
        "(Remote)Diamond_EU_WM_TimeMgrDelayStart",
        "(Remote)Diamond_EU_WM_TimeMgrDelayStart_NEWIPA",
        "(Remote)PONE_EU_WM_TimeSaveDelayStart_NEWIPA",
        "(Remote)WM_APACMEA_PONE_Pelrovo",
        "(Remote)Diamond_EU_WM_TimeMgrDelayStart_Diamond2023",
        "(Remote)Diamond_EU_WM_TimeMgrDelayStart_GS800_OKOMIX",
        "(Remote)Diamond_EU_WM_TimeMgrPartenza_Diamond2023",
        "(Remote)Diamond_EU_WM_TimeMgrPartenza_GS800_OKOMIX",
        "(Remote)Diamond_EU_WM_TimeMgrDepart_Diamond2023",
        "(Remote)Diamond_EU_WM_TimeMgrOdlozeny_Diamond2023",
        "(Remote)EU_IndigoCore_DelayStart",
    )

    private val trockengradRemotes = listOf(
        "(Remote)PONE_EU_WD_Trockengrad_Waschen/Trocknen_PILS",
        "(Remote)WD_EU_PONE_TrockenzeitWaschen/Trocknen_BATTLESTAR",
        "(Remote)Ruby_EU_WD_TrockengradMode",
    )

    private val niveaushageRemotes = listOf(
        "(Remote)EU_WD_Niveauséchage_Mode_PILS",
        "(Remote)EU_WD_Niveauséchage_Mode_BATTLESTAR",
        "(Remote)EU_WD_Niveauséchage_Mode_Ruby",
    )

    private val droogtegraadRemotes = listOf(
        "(Remote)PONE_EU_WD_Droogtegraad_Modus_PILS",
        "(Remote)PONE_EU_WD_Droogtegraad_Modus_BATTLESTAR",
        "(Remote)PONE_EU_WD_Droogtegraad_Modus_Ruby",
    )

    private val autodryRemotes = listOf(
        "(Remote)EU_WD_AutodryMode_PILS",
        "(Remote)Ruby_EU_WD_AutodryMode",
    )

    /**
     * Ids here resolve to phoneIcons in iconsFor, not to a drying icon list, so they get only the
     * phone footer and null for any binding.
     */
    private val battlestarAutodryRemotes = listOf(
        "(Remote)PONE_EU_WD_AsciugaturaAutomaticaModalita_BATTLESTAR",
        "(Remote)PONE_EU_WD_AsciugaturaAutomaticaModalita_PILS",
        "(Remote)Ruby_EU_WD_AsciugaturaAutomaticaModalita",
    )

    /**
     * This single-id list and the next both resolve to phoneIcons in iconsFor.
     */
    private val perfectPairTimeSave = listOf(
        "(Remote)PONE_EU_WM_TimeSaveOption_PerfectPair",
    )

    private val calawayRedTimeSave = listOf(
        "(Remote)PONE_EU_WM_TimeSaveOption_CALAWAY_RED",
    )

    /**
     * No FooterItemIcon here, so a null binding yields null; only binding 2 returns an icon.
     */
    private val remote40Icons                   = listOf(
        SingleBulletItemIcon(2, "iconRemoteStart"),
    )
    /**
     * Each drying group has an icon list of this shape: binding 2 returns the
     * MultipleBulletItemBottomIcons entry, any other number returns null, and a null binding
     * returns the phone footer.
     */
    private val autodryPilsIcons                   = listOf(
        MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")),
        FooterItemIcon("iconPhone"),
    )
    private val trockengradIcons                   = listOf(
        MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")),
        FooterItemIcon("iconPhone"),
    )
    // niveaushage
    private val niveaushageIcons                   = listOf(
        MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")),
        FooterItemIcon("iconPhone"),
    )
    private val droogtegraadIcons                   = listOf(
        MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")),
        FooterItemIcon("iconPhone"),
    )
    private val autosusenieIcons                   = listOf(
        MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")),
        FooterItemIcon("iconPhone"),
    )
    /**
     * Each of these single-id lists is paired in iconsFor with its own icon list, even though
     * those icon lists hold the same entries.
     */
    private val avtosushinyaRemote                   = listOf(
        "(Remote)WD_EU_PILS_AvtosushinyaRezhim",
    )
    private val autosuszenieRemote                   = listOf(
        "(Remote)WD_EU_Ruby_AutosuszenieTryb",
    )
    private val autosushenieRemotes                   = listOf(
        "(Remote)WD_EU_PILS_AutosušeníMód",
        "(Remote)WD_EU_Ruby_AutosušeníMód",
    )
    private val autodryModoRemotes                   = listOf(
        "(Remote)PONE_EU_WD_Autodry_Modo_PILS",
        "(Remote)WD_EU_PONE_Tiempo/temposec_Modo_BATTLESTAR",
        "(Remote)WD_EU_PILS_AutodryLavar/Secar",
        "(Remote)WD_EU_Ruby_AutodryLavar/Secar",
    )
    private val autodryModoIcons                   = listOf(
        MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")),
        FooterItemIcon("iconPhone"),
    )
    private val autosuszenieIcons                   = listOf(
        MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")),
        FooterItemIcon("iconPhone"),
    )
    private val avtosushinyaIcons                   = listOf(
        MultipleBulletItemBottomIcons(listOf("iconDryTimedAlt", "iconDry")),
        FooterItemIcon("iconPhone"),
    )
    /**
     * The 40 and 10 variants and the Ruby remote all share remote40Icons, so they answer binding 2
     * only.
     */
    private val apacmeaRemote40Remotes   = listOf(
        "(Remote)TD_APACMEA_Remote40",
        "(Remote)WM_APACMEA_Remote40",
        "(Remote)WD_APACMEA_Remote40",
        "(Remote)TD_APACMEA_Remote10",
        "(Remote)WM_APACMEA_Remote10",
        "(Remote)WD_APACMEA_Remote10",
        "(Remote)WM/TD_EU_Ruby_Remote",
    )

    /**
     * Escaped entries are compared as their Unicode characters, so an incoming id must contain
     * those same characters to match.
     */
    private val calawayStartRemotes = listOf(
        "(Remote)WM_EU_\u0420\u0435\u0433\u0443\u043b\u044e\u0432\u0430\u043d\u043d\u044f\u0447\u0430\u0441\u0443_\u0412\u0456\u0434\u043a\u043b\u0430\u0434\u0435\u043d\u0438\u0439\u0441\u0442\u0430\u0440\u0442_Calaway",
        "(Remote)WM_EU_PONE_\u0415\u043a\u043e\u043d\u043e\u043c\u0456\u044f\u0447\u0430\u0441\u0443_\u041e\u043f\u0446\u0456\u044f_ CALAWAY_RED",
        "WM_EU_PONE_Zeitsparen_Zeitvorwahl_NEWIPA",
    )

    private val timemanagerDelayStartRemote = listOf(
        "(Remote)WM_EU_Timemanager_Opóźnionystart_Diamond2023",
    )

    /*
     * ***************************************************************************************
     * SPECIAL CASES
     * ***************************************************************************************
     */

    private val dwLedRemote     = listOf("(Remote)DW_EU_LED")
    /**
     * Binding 2 only and no footer, so a query with a null binding returns null.
     */
    private val dwLedIcons      = listOf(SingleBulletItemIcon(2, "iconRemoteStart"))

    private val dwTftRemote     = listOf("(Remote)DW_EU_TFT")
    /**
     * The same resource serves binding 2 and the footer, so both a null binding and binding 2
     * return iconRemoteStart.
     */
    private val dwTftIcons      = listOf(SingleBulletItemIcon(2, "iconRemoteStart"), FooterItemIcon("iconRemoteStart"))

    private val rubyRemoteStartRemotes      = listOf(
        "(Remote)Ruby_EU_WM_RemoteStart",
        "(Remote)Ruby_EU_TD_RemoteStart",
        "(Remote)WM_EU_Ruby_RemoteStart",
        "(Remote)WD_RemoteStart",
    )

    private val rubyStartViaAppRemote = listOf(
        "(Remote)Ruby_EU_WM_Startviaapp",
    )
    private val finishAutodryRemote = listOf(
        "(Remote)Ruby_EU_WD_FinishinAutodry",
    )
    private val roseliAppControlRemote = listOf(
        "(Remote)WD_LATAM_Roseli_AppControl",
    )
    /**
     * Bindings 2 and 3 with no footer: binding 3 gives iconPlayPause, while a null binding yields
     * null.
     */
    private val roseliIcons      = listOf(
        SingleBulletItemIcon(2, "iconRemoteStart"),
        SingleBulletItemIcon(3, "iconPlayPause"),
    )
    private val matrixWifiRemote = listOf(
        "(Remote)WM_LATAM_Matrix_Wifi",
    )
    /**
     * Same shape as roseliIcons, but binding 3 shows iconWifiMax; there is still no footer.
     */
    private val matrixWifiIcons = listOf(
        SingleBulletItemIcon(2, "iconRemoteStart"),
        SingleBulletItemIcon(3, "iconWifiMax"),
    )
    /**
     * Resolved to phoneIcons, so only a query with a null binding returns an icon for these ids.
     */
    private val delaystartRefreshRemotes = listOf(
        "(Remote)PONE_EU_TD_DelaystartRefresh_PROPANEA+++/B",
        "(Remote)PONE_EU_TD_DelaystartRefresh_CAPACITIVESENSOR",
        "(Remote)PONE_EU_TD_AnticreaseDelaystart_KILIMANJARO",
        "(Remote)PONE_EU_TD_DelaystartRefresh_S8000PerfectPairANZ",
        "(Remote)PONE_EU_TD_DelaystartRefresh_LittleOwl",
    )

    /**
     * Tested first in iconsFor, so these ids get wifiMaxPlayPauseIcons even if another list also
     * holds them.
     */
    private val elnetoRemotes = listOf(
        "(Remote)TFT_WM_G60XCWATERSOFTENEROKOMI",
        "(Remote)TFT_TD_CAPACITIVESENSOR",
        "(Remote)PONE_TFT_TD_ONEAEGTDS9",
        "(Remote)PONE_TFT_WD_PILS",
        "(Remote)PONE_TFT_WD_BATTLESTAR",
        "(Remote)TFT_TD_AEGPONEHighEndAUNZ",
        "(Remote)WM_APACMEA_PONE_TFT_Laidback",
        "(Remote)WD_APACMEA_PONE_TFT_Oceania",
        "(Remote)TFT_WD_PILS",
    )
    private val indigoPremiumRemotes = listOf(
        "(Remote)WM/WD/TD_EU_IndigoPremium_E5_LED_Remote",
        "(Remote)WM/WD/TD_APACMEA_UC3_700_LED_Remote",
        "(Remote)WM/WD/TD_EU_IndigoPremium_E7_TFT_Remote",
        "(Remote)WM/WD/TD_APACMEA_UC3_900_TFT_Remote",
    )
    /**
     * Same shape as dwLedIcons: binding 2 only and no footer.
     */
    private val indigoPremiumIcons = listOf(SingleBulletItemIcon(2, "iconRemoteStart"))

    /*
     * ***************************************************************************************
     * ICONS
     * ***************************************************************************************
     */
    private val phoneIcons = listOf(FooterItemIcon("iconPhone"))

    /**
     * For an elneto id, binding 2 gives iconWifiMax, 3 gives iconPlayPause, a null binding gives
     * the iconRemoteStart footer, and any other number gives null.
     */
    private val wifiMaxPlayPauseIcons = listOf(
        SingleBulletItemIcon(2, "iconWifiMax"),
        SingleBulletItemIcon(3, "iconPlayPause"),
        FooterItemIcon("iconRemoteStart"),
    )

    /**
     * Same bindings as the elneto list, but binding 2 shows remote start instead of wifi.
     */
    private val remoteStartPlayPauseIcons = listOf(
        SingleBulletItemIcon(2, "iconRemoteStart"),
        SingleBulletItemIcon(3, "iconPlayPause"),
        FooterItemIcon("iconRemoteStart"),
    )

    /**
     * Returns the icon for a given remote: its FooterItemIcon when no binding is given,
     * otherwise the bullet icon bound to [integer]
     */
    fun iconsFor(sanityContentId: String, integer: Int?): BulletItemIcon? {
        // Branches are tested top to bottom and the first list containing the id wins, so an id in
        // two lists takes the earlier branch; elneto ids take precedence over all others.
        val icons = when {
            sanityContentId in elnetoRemotes -> wifiMaxPlayPauseIcons

            // Five id groups share remoteStartPlayPauseIcons; for example, a pelrovo id with
            // binding 3 returns SingleBulletItemIcon(3, "iconPlayPause").
            sanityContentId in pelrovoRemotes -> remoteStartPlayPauseIcons
            sanityContentId in rubyRemoteStartRemotes -> remoteStartPlayPauseIcons
            sanityContentId in rubyStartViaAppRemote -> remoteStartPlayPauseIcons
            sanityContentId in finishAutodryRemote -> remoteStartPlayPauseIcons
            sanityContentId in calawayStartRemotes -> remoteStartPlayPauseIcons

            // These phone-only groups return the phone footer for a null binding and null for any
            // number.
            sanityContentId in calawayRedTimeSave-> phoneIcons
            sanityContentId in perfectPairTimeSave-> phoneIcons
            sanityContentId in battlestarAutodryRemotes-> phoneIcons
            sanityContentId in delaystartRefreshRemotes -> phoneIcons
            sanityContentId in timemanagerDelayStartRemote -> phoneIcons

            // Drying groups: for example, "(Remote)Ruby_EU_WD_AutodryMode" with binding 2 returns
            // the MultipleBulletItemBottomIcons entry, with 3 returns null, and with null returns
            // the phone footer.
            sanityContentId in autodryRemotes -> autodryPilsIcons
            sanityContentId in trockengradRemotes-> trockengradIcons
            sanityContentId in niveaushageRemotes -> niveaushageIcons
            sanityContentId in droogtegraadRemotes -> droogtegraadIcons
            sanityContentId in autodryModoRemotes -> autodryModoIcons
            sanityContentId in autosushenieRemotes -> autosusenieIcons
            sanityContentId in avtosushinyaRemote -> avtosushinyaIcons
            sanityContentId in autosuszenieRemote -> autosuszenieIcons
            // The groups below mix bindings 2 and 3, with or without a footer; the paired icon
            // list decides which queries return null.
            sanityContentId in apacmeaRemote40Remotes -> remote40Icons
            sanityContentId in roseliAppControlRemote -> roseliIcons
            sanityContentId in matrixWifiRemote -> matrixWifiIcons
            sanityContentId in dwLedRemote -> dwLedIcons
            sanityContentId in dwTftRemote -> dwTftIcons
            sanityContentId in indigoPremiumRemotes -> indigoPremiumIcons

            else -> emptyList()
        }

        // Unknown ids fall through to an empty list, so every query for them returns null. The
        // scan follows list order, so when two entries could match, the earlier one is returned.
        return when (integer) {
            null -> icons.firstOrNull { it is FooterItemIcon }                                  // return first FooterItemIcon
            else -> icons.firstOrNull {                                                         // return BulletItemIcon with bindingId == integer
                // A list holding both a MultipleBulletItemBottomIcons and a SingleBulletItemIcon
                // for binding 2 would return whichever comes first, since both match 2.
                when(it) {
                    is MultipleBulletItemBottomIcons -> 2 == integer                            // multiple icons always match binding `2`
                    is SingleBulletItemIcon -> it.bulletItemId == integer
                    is FooterItemIcon -> false                                                  // FooterIcons don't have data binding
                    else -> false
                }
            }
        }
    }
}
