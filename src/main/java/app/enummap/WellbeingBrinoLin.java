/*
 * Fills three public ordinal-to-case tables when the class loads: ProductModel with three models,
 * BatteryLevel with seven levels and PowerMode with three modes. Each table is indexed by its
 * enum's ordinal and holds a 1-based case number. A constant that is not listed, or is absent at
 * run time, reads 0. The same static block also builds numbered tables for Command, AreaUnit and
 * BodyColor.
 */
package app.enummap;

import app.colors.BodyColor;
import app.products.ProductModel;
import app.types.BatteryLevel;
import wellbeing.Command;
import app.types.PowerMode;
import account.model.AreaUnit;

public abstract class WellbeingBrinoLin {
    /**
     * WellbeingGordias is 1, WellbeingPureI9 2 and WellbeingMidas 3. This is a different table
     * from SensorBrinoLin's field of the same name, which is filled from ApplianceType.
     */
    public static final int[] $SwitchMap$app$products$ProductModel;
    /**
     * Dead through High run from 1 to 6 in the listed order, and NotSet gets its own case 7 rather
     * than the 0 of an unlisted constant.
     */
    public static final int[] $SwitchMap$app$types$BatteryLevel;
    /**
     * Quiet is 1, Smart 2 and Power 3. PowerMode.Quiet here is a different constant from
     * OperationMode.Quiet, which is 7 in EnumBrinoLin.
     */
    public static final int[] $SwitchMap$app$types$PowerMode;

    static {
        // Sized by values().length, so every ordinal the running enum can produce is a valid
        // index.
        int[] productModels = new int[ProductModel.values().length];
        // A constant missing at run time raises NoSuchFieldError. It is swallowed here so only
        // this entry stays 0.
        try {
            productModels[ProductModel.WellbeingGordias.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            productModels[ProductModel.WellbeingPureI9.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            productModels[ProductModel.WellbeingMidas.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$products$ProductModel = productModels;
        // BatteryLevel constants without an entry read 0, which is distinct from NotSet's 7.
        int[] batteryLevels = new int[BatteryLevel.values().length];
        try {
            batteryLevels[BatteryLevel.Dead.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            batteryLevels[BatteryLevel.CriticalLow.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            batteryLevels[BatteryLevel.Low.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            batteryLevels[BatteryLevel.Medium.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            batteryLevels[BatteryLevel.Normal.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            batteryLevels[BatteryLevel.High.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            batteryLevels[BatteryLevel.NotSet.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$types$BatteryLevel = batteryLevels;
        // This table is assigned to the PowerMode field at the end of this block.
        int[] powerModes = new int[PowerMode.values().length];
        // Quiet maps to 1, so powerModes[PowerMode.Quiet.ordinal()] reads 1.
        try {
            powerModes[PowerMode.Quiet.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            powerModes[PowerMode.Smart.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            powerModes[PowerMode.Power.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        // Command cases are Start 1, Pause 2, Resume 3 and Cancel 4.
        int[] commandTypes = new int[Command.values().length];
        try {
            commandTypes[Command.Start.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            commandTypes[Command.Pause.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            commandTypes[Command.Resume.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            commandTypes[Command.Cancel.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        // SquareFeet is 1 and SquareMeter is 2.
        int[] areaUnits = new int[AreaUnit.values().length];
        try {
            areaUnits[AreaUnit.SquareFeet.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            areaUnits[AreaUnit.SquareMeter.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        // Eleven body colors numbered 1 to 11, from ShaleGrey to DenimBlue; SoftWhite, for
        // example, is 8.
        int[] bodyColors = new int[BodyColor.values().length];
        try {
            bodyColors[BodyColor.ShaleGrey.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.DarkGold.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.IndigoBlue.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.Mahogany.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.SpaceTeal.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.BrightSilver.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.SoftSand.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.SoftWhite.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.DarkGreySpeckled.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.UrbanGrey.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            bodyColors[BodyColor.DenimBlue.ordinal()] = 11;
        } catch (NoSuchFieldError unused) {
        }
        // The field named for PowerMode holds the PowerMode table, so a lookup there indexes by
        // PowerMode ordinal.
        $SwitchMap$app$types$PowerMode = powerModes;
    }
}
