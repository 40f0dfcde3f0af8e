/*
 * Draws the measurement-unit rows of a settings screen as a composable lambda that takes a
 * Composer and a flags Integer. Variants 0 to 4 each render one unit group, in the order area,
 * temperature, distance, mass and volume, as a column of selectable tiles. Any other variant
 * renders a consent checkbox bound to the account's firmwareUpdates flag, followed by the firmware
 * update list. Every tile reads the current MeasurementUnits from the shared AccountState to
 * decide whether it is marked. Its click callback is a UnitConversionAction built with a row code
 * from 0 to 10, remembered per row and rebuilt only when the AccountState or ActionViewModel
 * instance changes.
 */
package app.actions;

import account.model.AreaUnit;
import account.model.DistanceUnit;
import account.model.MassUnit;
import account.model.MeasurementUnits;
import account.model.TemperatureUnit;
import account.model.VolumeUnit;
import app.account2.AccountState;
import app.actions2.ActionViewModel;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.listitem.ItemTitle;
import app.listitems.ListItemData;
import app.actions.javaform.ConsentScreens2;
import app.ui10.ContentRendererKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MeasurementUnitsContent implements Function2 {
    // Selects which unit group (or the consent checkbox) this content renders
    public final int variant;
    /**
     * Holds the selected units and the firmwareUpdates flag. It is read during composition and
     * handed to every click callback, so rows always reflect this one instance.
     */
    public final AccountState unitSettings;
    /**
     * Passed into every UnitConversionAction and to the firmware update list; this class never
     * calls it directly.
     */
    public final ActionViewModel onUnitChange;

    /**
     * r picks the group: 0 area, 1 temperature, 2 distance, 3 mass, 4 volume. Any other value
     * reaches the default branch, the same one that variant 5 uses.
     */
    public MeasurementUnitsContent(LabelResolver labelResolver, AccountState unitSettings, ActionViewModel onUnitChange, int r) {
        this.variant = r;
        this.unitSettings = unitSettings;
        this.onUnitChange = onUnitChange;
    }

    /**
     * Fixes the variant to 5, which only the default branch handles.
     */
    public MeasurementUnitsContent(ActionViewModel onUnitChange, AccountState unitSettings) {
        this.variant = 5;
        this.unitSettings = unitSettings;
        this.onUnitChange = onUnitChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Composition is skipped when nothing changed
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // A single Modifier.Companion base is reused for the test tags of both rows;
                    // tests find each button by its fixed tag string.
                    androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier firstModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView meters button");
                    // The title is looked up through ResourceStrings on every composition, so a
                    // changed resource string shows on the next pass.
                    ItemTitle firstTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Units_Meters")));
                    AccountState accountState = this.unitSettings;
                    MeasurementUnits measurementUnits = accountState.measurementUnits;
                    // The row is marked when the stored area unit is SquareMeter. If
                    // measurementUnits is null, the left side is null, the comparison is false,
                    // and neither area row is marked.
                    ListItemData firstData = new ListItemData("MeasurementUnitsView meters buttonListItemDataForRightPart icon data", (measurementUnits != null ? measurementUnits.area : null) == AreaUnit.SquareMeter, 4);
                    // Each remember site opens its own replace group under a fixed key, so its
                    // cached callback sits in its own slot, apart from those of its sibling rows.
                    composer.startReplaceGroup(-1906731424);
                    boolean changedState = composer.changedInstance(accountState);
                    ActionViewModel actionViewModel = this.onUnitChange;
                    // The | operator, not ||, runs both changedInstance checks, so the composer
                    // records both current instances even when the first one already differs.
                    boolean changed = changedState | composer.changedInstance(actionViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // The callback is rebuilt on first composition, while the slot still holds the
                    // empty marker, and whenever either key instance changed; otherwise the cached
                    // callback is reused.
                    if (changed || rememberedValue == empty) {
                        // Code 0 stands for the square-meter row and 1 for the feet row. Later
                        // groups continue the numbering: temperature 2–3, distance 4–5, mass 6–7,
                        // volume 8–10.
                        rememberedValue = new UnitConversionAction(accountState, actionViewModel, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 firstAction = (Function0) rememberedValue;
                    // Closes the group opened above; every startReplaceGroup here is paired with
                    // an endReplaceGroup before the tile is emitted.
                    composer.endReplaceGroup();
                    // The boolean after firstData is true for every row except the last row of its
                    // group. The license list fills the same slot from index != lastIndex.
                    ContentRendererKt.renderTile(firstModifier, false, null, firstTitle, null, null, null, null, null, firstData, true, null, firstAction, composer, 6, 6, 2550);
                    androidx.compose.ui.Modifier secondModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView feet button");
                    ItemTitle secondTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Units_Feet")));
                    MeasurementUnits measurementUnits2 = accountState.measurementUnits;
                    // Because area holds a single enum value, at most one of the two area rows can
                    // be marked at a time.
                    ListItemData secondData = new ListItemData("MeasurementUnitsView feet buttonListItemDataForRightPart icon data", (measurementUnits2 != null ? measurementUnits2.area : null) == AreaUnit.SquareFeet, 4);
                    composer.startReplaceGroup(-1906699234);
                    // Same two keys as the first row, checked again under this row's own group.
                    boolean changed2 = composer.changedInstance(accountState) | composer.changedInstance(actionViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new UnitConversionAction(accountState, actionViewModel, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 secondAction = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    // As the last row of its group, this row passes false in the slot where the
                    // first row passed true.
                    ContentRendererKt.renderTile(secondModifier, false, null, secondTitle, null, null, null, null, null, secondData, false, null, secondAction, composer, 6, 0, 3574);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Same bit test as the area branch: a skipping composer with flags whose low bits
                // equal 2 bypasses the whole group.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier firstModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView celsius button");
                    ItemTitle firstTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Units_Celsius")));
                    AccountState accountState = this.unitSettings;
                    MeasurementUnits measurementUnits = accountState.measurementUnits;
                    // Same layout as the area group, but it compares the temperature field. A null
                    // measurementUnits leaves both Celsius and Fahrenheit unmarked.
                    ListItemData firstData = new ListItemData("MeasurementUnitsView celsius buttonListItemDataForRightPart icon data", (measurementUnits != null ? measurementUnits.temperature : null) == TemperatureUnit.Celsius, 4);
                    composer.startReplaceGroup(-1906654776);
                    boolean changedState = composer.changedInstance(accountState);
                    ActionViewModel actionViewModel = this.onUnitChange;
                    boolean changed = changedState | composer.changedInstance(actionViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed || rememberedValue == empty) {
                        // Code 2 is the Celsius row; the Fahrenheit row below uses 3.
                        rememberedValue = new UnitConversionAction(accountState, actionViewModel, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 firstAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    ContentRendererKt.renderTile(firstModifier, false, null, firstTitle, null, null, null, null, null, firstData, true, null, firstAction, composer, 6, 6, 2550);
                    androidx.compose.ui.Modifier secondModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView fahrenheit button");
                    ItemTitle secondTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Units_Fahrenheit")));
                    MeasurementUnits measurementUnits2 = accountState.measurementUnits;
                    // Only the row whose enum matches the stored temperature is marked, so Celsius
                    // and Fahrenheit never show as selected together.
                    ListItemData secondData = new ListItemData("MeasurementUnitsView fahrenheit buttonListItemDataForRightPart icon data", (measurementUnits2 != null ? measurementUnits2.temperature : null) == TemperatureUnit.Fahrenheit, 4);
                    composer.startReplaceGroup(-1906621874);
                    boolean changed2 = composer.changedInstance(accountState) | composer.changedInstance(actionViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = new UnitConversionAction(accountState, actionViewModel, 3);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 secondAction = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    // As the last row of the temperature group, this row passes false in the
                    // end-of-group slot.
                    ContentRendererKt.renderTile(secondModifier, false, null, secondTitle, null, null, null, null, null, secondData, false, null, secondAction, composer, 6, 0, 3574);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier firstModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView kilometers button");
                    ItemTitle firstTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("DistanceUnit_Kilometer")));
                    AccountState accountState = this.unitSettings;
                    MeasurementUnits measurementUnits = accountState.measurementUnits;
                    // The distance group compares against KiloMeter and Miles; a null
                    // measurementUnits marks neither row.
                    ListItemData firstData = new ListItemData("MeasurementUnitsView kilometers buttonListItemDataForRightPart icon data", (measurementUnits != null ? measurementUnits.distance : null) == DistanceUnit.KiloMeter, 4);
                    composer.startReplaceGroup(-1906576960);
                    boolean changedState = composer.changedInstance(accountState);
                    ActionViewModel actionViewModel = this.onUnitChange;
                    boolean changed = changedState | composer.changedInstance(actionViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed || rememberedValue == empty) {
                        // Code 4 is the kilometers row; the miles row uses 5.
                        rememberedValue = new UnitConversionAction(accountState, actionViewModel, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 firstAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    ContentRendererKt.renderTile(firstModifier, false, null, firstTitle, null, null, null, null, null, firstData, true, null, firstAction, composer, 6, 6, 2550);
                    androidx.compose.ui.Modifier secondModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView miles button");
                    ItemTitle secondTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("DistanceUnit_Miles")));
                    MeasurementUnits measurementUnits2 = accountState.measurementUnits;
                    ListItemData secondData = new ListItemData("MeasurementUnitsView miles buttonListItemDataForRightPart icon data", (measurementUnits2 != null ? measurementUnits2.distance : null) == DistanceUnit.Miles, 4);
                    composer.startReplaceGroup(-1906545160);
                    boolean changed2 = composer.changedInstance(accountState) | composer.changedInstance(actionViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // Code 5 is the miles row.
                        rememberedValue2 = new UnitConversionAction(accountState, actionViewModel, 5);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 secondAction = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    // Last distance row, so it passes false in the end-of-group slot.
                    ContentRendererKt.renderTile(secondModifier, false, null, secondTitle, null, null, null, null, null, secondData, false, null, secondAction, composer, 6, 0, 3574);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier firstModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView kilograms button");
                    ItemTitle firstTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Unit_Kilograms")));
                    AccountState accountState = this.unitSettings;
                    MeasurementUnits measurementUnits = accountState.measurementUnits;
                    // The mass group compares against KiloGram and Pound, with the same handling
                    // of null units.
                    ListItemData firstData = new ListItemData("MeasurementUnitsView kilograms buttonListItemDataForRightPart icon data", (measurementUnits != null ? measurementUnits.mass : null) == MassUnit.KiloGram, 4);
                    composer.startReplaceGroup(-1906501560);
                    boolean changedState = composer.changedInstance(accountState);
                    ActionViewModel actionViewModel = this.onUnitChange;
                    boolean changed = changedState | composer.changedInstance(actionViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed || rememberedValue == empty) {
                        // Code 6 is the kilograms row; the pounds row uses 7.
                        rememberedValue = new UnitConversionAction(accountState, actionViewModel, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 firstAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    ContentRendererKt.renderTile(firstModifier, false, null, firstTitle, null, null, null, null, null, firstData, true, null, firstAction, composer, 6, 6, 2550);
                    androidx.compose.ui.Modifier secondModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView pounds button");
                    ItemTitle secondTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Unit_Pounds")));
                    MeasurementUnits measurementUnits2 = accountState.measurementUnits;
                    ListItemData secondData = new ListItemData("MeasurementUnitsView pounds buttonListItemDataForRightPart icon data", (measurementUnits2 != null ? measurementUnits2.mass : null) == MassUnit.Pound, 4);
                    composer.startReplaceGroup(-1906472702);
                    boolean changed2 = composer.changedInstance(accountState) | composer.changedInstance(actionViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // Code 7 is the pounds row.
                        rememberedValue2 = new UnitConversionAction(accountState, actionViewModel, 7);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 secondAction = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    // Last mass row, so it passes false in the end-of-group slot.
                    ContentRendererKt.renderTile(secondModifier, false, null, secondTitle, null, null, null, null, null, secondData, false, null, secondAction, composer, 6, 0, 3574);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier firstModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView milliliters button");
                    ItemTitle firstTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Units_Ml_L")));
                    AccountState accountState = this.unitSettings;
                    MeasurementUnits measurementUnits = accountState.measurementUnits;
                    // Volume is the only group with three rows: milliliters, centiliters and fluid
                    // ounces, with codes 8, 9 and 10.
                    ListItemData firstData = new ListItemData("MeasurementUnitsView milliliters buttonListItemDataForRightPart icon data", (measurementUnits != null ? measurementUnits.volume : null) == VolumeUnit.MilliLiter, 4);
                    composer.startReplaceGroup(-1906431540);
                    boolean changedState = composer.changedInstance(accountState);
                    ActionViewModel actionViewModel = this.onUnitChange;
                    boolean changed = changedState | composer.changedInstance(actionViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed || rememberedValue == empty) {
                        // Code 8 is the milliliters row.
                        rememberedValue = new UnitConversionAction(accountState, actionViewModel, 8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 firstAction = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    ContentRendererKt.renderTile(firstModifier, false, null, firstTitle, null, null, null, null, null, firstData, true, null, firstAction, composer, 6, 6, 2550);
                    androidx.compose.ui.Modifier secondModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView centiliters button");
                    ItemTitle secondTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Unit_Ml_Cl_L")));
                    MeasurementUnits measurementUnits2 = accountState.measurementUnits;
                    ListItemData secondData = new ListItemData("MeasurementUnitsView centiliters buttonListItemDataForRightPart icon data", (measurementUnits2 != null ? measurementUnits2.volume : null) == VolumeUnit.CentiLiter, 4);
                    composer.startReplaceGroup(-1906400596);
                    boolean changed2 = composer.changedInstance(accountState) | composer.changedInstance(actionViewModel);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // Code 9 is the centiliters row.
                        rememberedValue2 = new UnitConversionAction(accountState, actionViewModel, 9);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 secondAction = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    // The middle row passes true, because the fluid-ounce row still follows.
                    ContentRendererKt.renderTile(secondModifier, false, null, secondTitle, null, null, null, null, null, secondData, true, null, secondAction, composer, 6, 6, 2550);
                    androidx.compose.ui.Modifier thirdModifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "MeasurementUnitsView fluid ounces button");
                    ItemTitle thirdTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Units_USfloz")));
                    // Reuses the units read for the centiliters row
                    ListItemData thirdData = new ListItemData("MeasurementUnitsView fluid ounces buttonListItemDataForRightPart icon data", (measurementUnits2 != null ? measurementUnits2.volume : null) == VolumeUnit.FluidOunce, 4);
                    // The third row gets its own group key, so its remembered callback stays apart
                    // from the two rows above.
                    composer.startReplaceGroup(-1906371092);
                    boolean changed3 = composer.changedInstance(accountState) | composer.changedInstance(actionViewModel);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        // Code 10 is the fluid-ounces row, the highest code used in this class.
                        rememberedValue3 = new UnitConversionAction(accountState, actionViewModel, 10);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 thirdAction = (Function0) rememberedValue3;
                    composer.endReplaceGroup();
                    // The fluid-ounce row closes the volume group and is the only volume row that
                    // passes false in the end-of-group slot.
                    ContentRendererKt.renderTile(thirdModifier, false, null, thirdTitle, null, null, null, null, null, thirdData, false, null, thirdAction, composer, 6, 0, 3574);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AccountState accountState = this.unitSettings;
                    // The checkbox state mirrors firmwareUpdates as read in this composition; a
                    // new value shows only when the lambda runs again.
                    boolean isChecked = accountState.firmwareUpdates;
                    composer.startReplaceGroup(-833212475);
                    ActionViewModel actionViewModel = this.onUnitChange;
                    // The keys here are the view model and then the account state, the same order
                    // as the two-argument UnitConversionAction constructor, which takes no row
                    // code.
                    boolean changed = composer.changedInstance(actionViewModel) | composer.changedInstance(accountState);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new UnitConversionAction(actionViewModel, accountState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The checkbox receives the checked flag, a null second argument and the
                    // remembered action as its callback.
                    ConsentScreens2.showConsentCheckbox(isChecked, null, action, composer, 0, 2);
                    // The appliances that have a firmware update, each opening its what's-new screen.
                    app.ota.FirmwareUpdateLists.show(actionViewModel, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Every branch produces its output only through the composer; the return value is always
        // Unit.
        return Unit.INSTANCE;
    }
}
