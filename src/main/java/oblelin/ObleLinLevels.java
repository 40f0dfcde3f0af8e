/*
 * Builds the fixed list of steam levels once at class setup. Each entry pairs a cavity kind with a
 * title key, a description key and an icon name.
 */
package oblelin;

import app.api.Keys;
import appliance.oven.CavityUnknownKind;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObleLinLevels {
    public static final List<ElraTixDescription> STEAM_LEVELS;

    static {
        ElraTixDescription init0 = new ElraTixDescription(CavityUnknownKind.STEAM_LOW, Keys.keyOf("FanSpeed_Low"), Keys.keyOf("Oven_Function_LowSteam_Desc"), "iconSteamLevel1");
        // The order is low, medium, high, then full steam. The first three take FanSpeed title
        // keys and numbered icons, while full steam has its own title key and the plain iconSteam
        // name.
        STEAM_LEVELS = CollectionsKt.listOf(new ElraTixDescription[]{init0, new ElraTixDescription(CavityUnknownKind.STEAM_MEDIUM, Keys.keyOf("FanSpeed_Medium"), Keys.keyOf("Oven_Function_MediumSteam_Desc"), "iconSteamLevel2"), new ElraTixDescription(CavityUnknownKind.STEAM_HIGH, Keys.keyOf("FanSpeed_High"), Keys.keyOf("Oven_Function_HighSteam_Desc"), "iconSteamLevel3"), new ElraTixDescription(CavityUnknownKind.FULL_STEAM, Keys.keyOf("Oven_Function_FullSteam_Title"), Keys.keyOf("Oven_Function_FullSteam_Desc"), "iconSteam")});
    }
}
