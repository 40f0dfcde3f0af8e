/*
 * Builds a default fridge appliance state and picks the status text for a hob appliance.
 * createDefaultState fills every FridgeAppliance constructor argument with fixed unknown, off,
 * false or empty values, including an appliance resolved from a new repository with empty
 * capabilities. Each statusMessage overload walks an ordered chain of checks and returns the text
 * of the first match, so the order decides which text wins when several conditions hold at once.
 */
package app.ui10;

import app.api.Keys;
import app.appliance.model.ApplianceType;
import app.appliance.model.ConnectionState;
import appliances.ApplianceRepository;
import app.capabilities.Capabilities;
import optimistic.OptimisticApplianceRepository;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.coldstorage.FridgeAppliance;
import app.coldstorage.PowerState;
import kotlinx.datetime.LocalDateTime;
import appliance.state.MelroZa;
import appliance.state.LockState;
import appliance.state.WashQuality;
import kotlin.jvm.functions.Function0;
import fr.ApplianceData;
import app.hob.RunState;
import kotlin.collections.EmptyList;
import java.util.Map;
import errors2.ErrorCodes;
import java.time.Month;
import account.model.TemperatureUnit;

public abstract class MelroZaUtil {
    /**
     * Each call builds a new repository and a new FridgeAppliance, so callers never share the
     * returned object.
     */
    public static FridgeAppliance createDefaultState() {
        ApplianceType applianceType = ApplianceType.Unsupported;
        // This is a fixed constant rather than the clock, so the default state does not depend on
        // when it is built.
        LocalDateTime dateTimeValue = new LocalDateTime(2021, Month.APRIL, 1, 0, 0, 0, 0);
        ConnectionState connectionState = ConnectionState.NotSet;
        LockState lockState = LockState.DISABLED;
        ApplianceRepository repository = new ApplianceRepository();
        Capabilities.Companion.getClass();
        Map<String, Object> emptyMap = kotlin.collections.MapsKt.emptyMap();
        // The appliance is resolved from an empty id, empty capabilities and an empty list, with
        // all four trailing flags set to true. The result is handed to the FridgeAppliance
        // constructor below.
        OptimisticApplianceRepository createAppliance = repository.resolveAppliance("", null, new Capabilities(emptyMap), EmptyList.INSTANCE, null, true, true, true, true);
        PowerState powerState = PowerState.OFF;
        EmptyList emptyList = EmptyList.INSTANCE;
        Boolean bool = Boolean.FALSE;
        // A -1 value here is a sentinel, distinct from any real value; every argument is written
        // out in the constructor's order, the defaulted ones with their default values.
        FridgeAppliance fridgeAppliance = new FridgeAppliance("unknown", "unknown", applianceType, dateTimeValue, null, connectionState, false,
                MelroZa.Unknown, lockState, createAppliance, false, emptyList, null, null, null, null, null, null, null, bool, bool, null, null, null, powerState, null, null,
                false, TemperatureUnit.Celsius, null, -1L, false, WashQuality.Undefined, null, false);
        return fridgeAppliance;
    }

    /**
     * The status text of a hob as the hob model gives it (its connection, errors and power): the
     * same order as the overload below, without the timer, cooling and cookware checks the model
     * does not carry. The click action is not needed here.
     */
    public static String statusMessage(LabelResolver labelResolver, app.appliance.hob.ApplianceData applianceData, Function0<?> clickAction) {
        // Missing connection state is checked before errors, so an appliance whose connection was
        // never set reads as unavailable even when it reports errors.
        ConnectionState connection = applianceData.getConnectionState();
        if (connection == ConnectionState.NotSet) {
            return ResourceStrings.getString(Keys.keyOf("Appliance_Unavailable_Body"));
        }
        if (!applianceData.getErrors().isEmpty()) {
            // Error codes are pulled from the model through the ErrorCodes singleton and formatted
            // into the service-needed text. This check outranks Updating and Disconnected.
            return labelResolver.getFormattedString(Keys.keyOf("Error_ServiceNeededCode_Body"), ErrorCodes.INSTANCE.extractErrorCodes(applianceData));
        }
        if (connection == ConnectionState.Updating) {
            return ResourceStrings.getString(Keys.keyOf("TasteStatus_FWUpgrade_Body"));
        }
        if (connection == ConnectionState.Disconnected) {
            return ResourceStrings.getString(Keys.keyOf("Appliance_Unavailable_Body"));
        }
        if (!applianceData.isApplianceOn()) {
            return ResourceStrings.getString(Keys.keyOf("Status_Hob_Off_Body"));
        }
        // When the appliance is powered on and connected with no errors, the result is an empty
        // string, never null, unlike the overload below.
        return "";
    }

    /**
     * clickAction is invoked only when the appliance has a custom off status and is in the OFF run
     * state; every other branch ignores it.
     */
    public static String statusMessage(LabelResolver labelResolver, ApplianceData applianceData, Function0<?> clickAction) {
        String formattedString;
        if (applianceData.isUnavailable()) {
            return ResourceStrings.getString(Keys.keyOf("Appliance_Unavailable_Body"));
        }
        if (applianceData.hasServiceError()) {
            return labelResolver.getFormattedString(Keys.keyOf("Error_ServiceNeededCode_Body"), ErrorCodes.extractErrorCodes(applianceData));
        }
        if (applianceData.isFirmwareUpgrading()) {
            return ResourceStrings.getString(Keys.keyOf("TasteStatus_FWUpgrade_Body"));
        }
        // This is checked before isDisconnected, so an appliance still awaiting its first cloud
        // connection after onboarding shows the connecting text rather than unavailable.
        if (applianceData.runState == RunState.WAITING_FOR_CONNECTION_AFTER_ONBOARDING) {
            return ResourceStrings.getString(Keys.keyOf("ConnectingCloud_Body"));
        }
        if (applianceData.isDisconnected()) {
            return ResourceStrings.getString(Keys.keyOf("Appliance_Unavailable_Body"));
        }
        // -1 is the sentinel for no finished timers. Any other count, zero included, selects the
        // plural text with the count as both quantity and argument. For example, a count of 2
        // gives the plural form for 2 filled with "2".
        if (applianceData.finishedTimerCount != -1) {
            return labelResolver.getPluralString(Keys.textKey("Remote_TimerFinished_Body"), applianceData.finishedTimerCount, String.valueOf(applianceData.finishedTimerCount));
        }
        if (applianceData.hasCustomOffStatus && applianceData.runState == RunState.OFF) {
            // The supplier's result is cast to String: a non-String result throws
            // ClassCastException, and a null result is returned as null.
            return (String) clickAction.invoke();
        }
        // This is checked before the plain off text, so a switched-off hob that is still cooling
        // shows the cooling-down text.
        if (applianceData.isSwitchedOff() && applianceData.isCoolingDown()) {
            return ResourceStrings.getString(Keys.keyOf("CoolingDown_Status"));
        }
        if (applianceData.getConnectionState() == ConnectionState.Updating) {
            return ResourceStrings.getString(Keys.keyOf("TasteStatus_FWUpgrade_Body"));
        }
        if (applianceData.isSwitchedOff()) {
            return ResourceStrings.getString(Keys.keyOf("Status_Hob_Off_Body"));
        }
        if (applianceData.isInStandby()) {
            return ResourceStrings.getString(Keys.keyOf("Status_Hob_Off_Body"));
        }
        RunState runState = applianceData.runState;
        // Any run state other than RUNNING or PAUSED that gets this far yields null, so callers
        // must accept a null status.
        if (runState != RunState.RUNNING) {
            if (runState == RunState.PAUSED) {
                return ResourceStrings.getString(Keys.keyOf("Status_Hob_Paused_Body"));
            }
            return null;
        }
        // While the hob is running, missing cookware is the only condition with text; otherwise
        // the status is an empty string.
        if (applianceData.hasNoCookware()) {
            formattedString = ResourceStrings.getString(Keys.keyOf("Status_NoCookware_Body"));
        } else {
            formattedString = "";
        }
        return formattedString;
    }
}
