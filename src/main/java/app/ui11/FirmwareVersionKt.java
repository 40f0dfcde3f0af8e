package app.ui11;

import androidx.compose.runtime.Composer;
import app.connectivity2.LabelResolver;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The firmware version rows of an appliance's settings, in the compiled form their Java callers
 * use (app.callbacks.DispatchLambda kind 13). Other callers name more members of this class
 * (showAcFirmwareVersions, showHoodFirmwareVersions ...): they belong here too.
 */
public final class FirmwareVersionKt {
    private FirmwareVersionKt() {
    }

    /**
     * The firmware versions of a Niu appliance: no file gives their look, so each version given
     * shows as a line of text under the title key.
     */
    public static void showNiuFirmwareVersion(String firstVersion, String secondVersion, LabelResolver labelResolver,
            Function1 onCopy, Composer composer, int changed) {
        List<String> lines = new ArrayList<>();
        if (firstVersion != null) {
            lines.add(firstVersion);
        }
        if (secondVersion != null) {
            lines.add(secondVersion);
        }
        app.navigation9.PlainDestinations.PlainDestination("FirmwareVersion", null, lines, Collections.emptyList(), composer, 0, 0);
    }

    /** The firmware versions of an air purifier: its NIU firmware and its MCU version. */
    public static void showFirmwareVersions(wellbeing.WellbeingAirPurifier purifier, LabelResolver labelResolver,
            Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(purifier.getFrmVerNIU(), purifier.getVmNoMCU(), labelResolver, onCopy, composer, changed);
    }

    /** The firmware versions of a Verbier air purifier: its NIU version and its MCU version. */
    public static void showVerbierFirmwareVersions(wellbeing.WellbeingAirPurifier purifier, LabelResolver labelResolver,
            Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(purifier.getVmNoNIU(), purifier.getVmNoMCU(), labelResolver, onCopy, composer, changed);
    }

    /** The firmware versions of a Muju air purifier: its NIU firmware and its MCU version. */
    public static void showMujuFirmwareVersions(wellbeing.WellbeingAirPurifier purifier, LabelResolver labelResolver,
            Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(purifier.getFrmVerNIU(), purifier.getVmNoMCU(), labelResolver, onCopy, composer, changed);
    }

    /**
     * The firmware versions of an appliance in its settings: those an air purifier reports; other
     * appliances report none to the app, so nothing is shown for them.
     */
    public static void showApplianceFirmware(app.appliance.model.Appliance appliance, LabelResolver labelResolver,
            boolean enabled, Function1 onCopy, Composer composer, int changed) {
        composer.startReplaceGroup(-1466337915);
        if (appliance instanceof wellbeing.WellbeingAirPurifier) {
            showFirmwareVersions((wellbeing.WellbeingAirPurifier) appliance, labelResolver, onCopy, composer, changed);
        }
        composer.endReplaceGroup();
    }

    /** The firmware versions of a WellbeingAc (app.navigation.FillElementCompanion): the app holds none for it, so only the title key shows. */
    public static void showAcFirmwareVersions(app.capabilities2.WellbeingAc appliance, LabelResolver labelResolver, Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(null, null, labelResolver, onCopy, composer, changed);
    }

    /** The firmware versions of a WellbeingPurifier (app.navigation.FillElementCompanion): the app holds none for it, so only the title key shows. */
    public static void showA9FirmwareVersion(wellbeing.WellbeingPurifier appliance, LabelResolver labelResolver, Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(null, null, labelResolver, onCopy, composer, changed);
    }

    /** The firmware versions of a HoodModel (app.navigation.FillElementCompanion): the app holds none for it, so only the title key shows. */
    public static void showHoodFirmwareVersions(app.brightness.HoodModel appliance, LabelResolver labelResolver, Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(null, null, labelResolver, onCopy, composer, changed);
    }

    /** The firmware versions of a WellbeingPurifierA5A7 (app.navigation.FillElementCompanion): the app holds none for it, so only the title key shows. */
    public static void showAspenFirmwareVersions(wellbeing.WellbeingPurifierA5A7 appliance, LabelResolver labelResolver, Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(null, null, labelResolver, onCopy, composer, changed);
    }

    /** The firmware versions of a ApplianceWrapper (app.navigation.FillElementCompanion): the app holds none for it, so only the title key shows. */
    public static void showMidasFirmwareVersions(cleaning.ApplianceWrapper appliance, LabelResolver labelResolver, Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(null, null, labelResolver, onCopy, composer, changed);
    }

    /** The firmware versions of a WellbeingDehumidifier (app.navigation.FillElementCompanion): the app holds none for it, so only the title key shows. */
    public static void showDehumidifierModelNumber(wellbeing.WellbeingDehumidifier appliance, LabelResolver labelResolver, Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(null, null, labelResolver, onCopy, composer, changed);
    }

    /** The firmware versions of a ListItemState (app.navigation.FillElementCompanion): the app holds none for it, so only the title key shows. */
    public static void showRvcFirmwareVersion(wellbeing.ListItemState appliance, LabelResolver labelResolver, Function1 onCopy, Composer composer, int changed) {
        showNiuFirmwareVersion(null, null, labelResolver, onCopy, composer, changed);
    }
}
