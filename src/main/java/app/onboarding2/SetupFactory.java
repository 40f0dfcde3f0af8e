package app.onboarding2;

import app.appliance.model2.ScreenContent;
import app.country.Country;
import app.setup.ActiveSessionScreen;
import app.setup.ApplianceStateScreen;
import app.setup.BatchScreen;
import app.setup.ConfigScreen;
import app.setup.ConnectScreen;
import app.setup.CurrentStepScreen;
import app.setup.DeviceListScreen;
import app.setup.DeviceQueryScreen;
import app.setup.HotspotScreen;
import app.setup.HotspotSessionScreen;
import app.setup.PairingOutcomeScreen;
import app.setup.PairingStepScreen;
import app.setup.PrevProvisionedError;
import app.setup.ProgressScreen;
import app.setup.ScanResultScreen;
import app.setup.StepScreen;
import app.setup.WifiStepScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the screen objects for each setup stage, with one method per screen kind.
 */
public interface SetupFactory {
    ActiveSessionScreen activeSession();

    StepScreen createStep(NewApplianceFoundArguments arguments);

    HotspotSessionScreen hotspotSession();

    WifiStepScreen resolveWifiStep(ScreenContent content);

    HotspotScreen resolveHotspot(ScreenContent content);

    DeviceListScreen buildDeviceList(ArrayList applianceList);

    /**
     * The two flags are passed through to the built ConnectScreen.
     */
    ConnectScreen connectWithOptions(ScreenContent content, boolean skipValidation, boolean retryOnError);

    /**
     * Takes the network name and password and returns a screen that queries for devices.
     */
    DeviceQueryScreen createDeviceQuery(String ssid, String password);

    /**
     * The error screen for an appliance that was set up before, with the network name and password
     * it was given; createDeviceQuery hands on to it.
     */
    PrevProvisionedError buildErrorScreen(String ssid, String password);

    BatchScreen buildBatch(ScreenContent content, List items);

    ScanResultScreen parseScanResult(Country mode);

    ApplianceStateScreen resolveApplianceState(ScreenContent content);

    PairingStepScreen createPairingStep(NewApplianceFoundArguments arguments);

    /**
     * A single flag selects the success or failure outcome screen.
     */
    PairingOutcomeScreen pairingOutcome(boolean success);

    ProgressScreen resolveProgress(ScreenContent content);

    /**
     * Separate from hotspotSession, which also returns a HotspotSessionScreen.
     */
    HotspotSessionScreen createHotspotSession();

    CurrentStepScreen currentStep();

    ConfigScreen resolveConfig();
}
