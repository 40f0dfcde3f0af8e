/*
 * Setup screens, each tied to a list of one to three string values and to the SetupStep it stands
 * for. getValues and getScreenStateIdentifier expose the two, and getEntries returns the constants
 * cached once at class load.
 */
package app.provisioning.entity;

import app.setup.SetupStep;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import app.ui10.TextHelpers;

public enum ApplianceScreen {

    LOCATE_QR_CODE(CollectionsKt.listOf("4.0LocateQRcode"), SetupStep.LOCATE_QR_CODE),
    FIND_STICKER(CollectionsKt.listOf("4.1LocateSticker"), SetupStep.FIND_STICKER),
    /**
     * Several values can share one screen: both strings here give PREPARE_APPLIANCE.
     */
    PREPARE_APPLIANCE(CollectionsKt.listOf("6.0PrepareApplianceToConnect", "6.9PrepareAppliance"), SetupStep.PREPARE_APPLIANCE_TO_CONNECT),
    NO_APPLIANCE_FOUND(CollectionsKt.listOf("8.2NoApplianceFound", "8.2NoApplianceFoundAmber"), SetupStep.NO_APPLIANCE_FOUND),
    TURN_ON_APPLIANCE(CollectionsKt.listOf("6.0TurnonAppliance", "6.0TurnOnApplianceAmber", "6.0TurnonApplianceYellow"), SetupStep.TURN_ON_APPLIANCE),
    TURN_ON_APPLIANCE_AP(CollectionsKt.listOf("7.0TurnonNetwork", "7.0TurnonNetworkYellow"), SetupStep.TURN_ON_APPLIANCE_AP),
    RESET_APPLIANCE(CollectionsKt.listOf("7.1ResetNetwork", "7.1ResetNetworkYellow"), SetupStep.RESET_APPLIANCE),
    RESET_APPLIANCE_AND_START_AGAIN(CollectionsKt.listOf("10.7RResetAppliance", "10.8RResetNetwork", "10.8RResetNetworkYellow"), SetupStep.RESET_APPLIANCE_AND_START_AGAIN),
    /**
     * Constant and step names can differ: this one carries NEW_BLE_DEVICE_FOUND, and
     * PREPARE_APPLIANCE carries PREPARE_APPLIANCE_TO_CONNECT. Code that needs the step should read
     * getScreenStateIdentifier, not name().
     */
    TWO_STEPS_NEW_BLE_DEVICE_FOUND(CollectionsKt.listOf("8.2ApplianceFound_NoWifi"), SetupStep.NEW_BLE_DEVICE_FOUND),
    SECOND_BLE_DEVICE_FOUND(CollectionsKt.listOf("8.2ApplianceFound_WifiSelected"), SetupStep.SECOND_BLE_DEVICE_FOUND),
    PROVE_ACCESS(CollectionsKt.listOf("10.5ProveAccess"), SetupStep.PROVE_ACCESS),
    S35_BUTTON_NOT_PRESSED(CollectionsKt.listOf("10.5ButtonNotPressed"), SetupStep.S35_BUTTON_NOT_PRESSED);

    private final List<String> values;
    private final SetupStep screenStateIdentifier;
    /**
     * Built from values() after all twelve constants exist.
     */
    private static final EnumEntries<ApplianceScreen> entries = TextHelpers.enumEntries(values());

    private ApplianceScreen(List list, SetupStep setupStep) {
        this.values = list;
        this.screenStateIdentifier = setupStep;
    }

    public final SetupStep getScreenStateIdentifier() {
        return screenStateIdentifier;
    }

    /**
     * Returns the stored list itself, in the order written in the constant above.
     */
    public final List<String> getValues() {
        return values;
    }

    public static EnumEntries<ApplianceScreen> getEntries() {
        return entries;
    }
}
