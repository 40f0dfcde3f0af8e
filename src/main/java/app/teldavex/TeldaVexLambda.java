/*
 * Renders one of two switch tiles as a Compose content lambda, chosen by variant, which is fixed
 * by the constructor used. Both branches compute enabled from the connection and pause flags,
 * build a title and a description, read the checked state from ClimateSettings, and remember a
 * SettingCallbacks change handler tied to the view model and config. All of it is then passed to
 * ContentRendererKt.renderTile. Variant 0 builds an air-quality-light tile with texts from
 * AirQualityLightHelper; any other variant builds an ionizer tile whose texts are looked up by
 * key.
 */
package app.teldavex;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;

import app.actions2.ActionViewModel;

import app.enummap.AirQualityLightHelper;

import app.appliance.model.CalneTec;

import app.settings3.ClimateSettings;

import app.device.ui.SettingCallbacks;

import app.api.Keys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.listitem.ItemDescription;
import app.listitem.ItemTitle;
import app.listitem.ScaffoldParams;

import app.ui10.ContentRendererKt;

import wellbeing.ConnectionStatus;
import wellbeing.OnOffState2;
import wellbeing.WellbeingDehumidifier;


public final class TeldaVexLambda implements Function2 {
    /**
     * A value of 0 selects the air-quality-light branch; every other value, here the 1 set by the
     * six-argument constructor, goes to the ionizer branch through default.
     */
    public final int variant;
    public final boolean isConnected;
    public final boolean isPaused;
    public final ClimateSettings state;
    public final ActionViewModel device;
    public final WellbeingDehumidifier config;

    /**
     * Sets variant 1, the ionizer tile. Note that this constructor takes config last, while the
     * five-argument one takes it third.
     */
    public TeldaVexLambda(boolean isConnected, boolean isPaused, LabelResolver labelResolver, ClimateSettings teldaVexSettings, ActionViewModel actionViewModel, WellbeingDehumidifier teldaVexArgs) {
        this.variant = 1;
        this.isConnected = isConnected;
        this.isPaused = isPaused;
        this.state = teldaVexSettings;
        this.device = actionViewModel;
        this.config = teldaVexArgs;
    }

    /**
     * Sets variant 0, the air-quality-light tile.
     */
    public TeldaVexLambda(boolean isConnected, boolean isPaused, WellbeingDehumidifier teldaVexArgs, ClimateSettings teldaVexSettings, ActionViewModel actionViewModel) {
        this.variant = 0;
        this.isConnected = isConnected;
        this.isPaused = isPaused;
        this.config = teldaVexArgs;
        this.state = teldaVexSettings;
        this.device = actionViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p0;
                // Only when the low two bits of p1 equal 2 and composer.getSkipping() is true does this
                // branch skip building the tile.
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean isPaused = this.isPaused;
                    boolean isConnected = this.isConnected;
                    // The tile is disabled only when the device is paused and not connected. For
                    // example, connected and paused gives true, disconnected and not paused gives
                    // true, and disconnected and paused gives false.
                    boolean enabled = isConnected || !isPaused;
                    AirQualityLightHelper helper;
                    WellbeingDehumidifier config;
                    CalneTec calneTec;
                    // A missing calneTec passes null as the appliance name to the header and
                    // body lookups.
                    ItemTitle itemTitle = new ItemTitle((helper = AirQualityLightHelper.INSTANCE).getAirQualityLightHeader((calneTec = (config = this.config).getCalneTec()) != null ? calneTec.applianceName : null));
                    ItemDescription itemDescription = new ItemDescription(helper.getAirQualityLightBody(calneTec != null ? calneTec.applianceName : null));
                    // Checked is true only when display is exactly ConnectionStatus.ON; any other
                    // value, or null, leaves the switch off.
                    boolean checked = this.state.getDisplay() == ConnectionStatus.ON;
                    // switchEnabled uses the same rule as enabled, so the switch is disabled
                    // together with the tile.
                    boolean switchEnabled = isConnected || !isPaused;
                    // startReplaceGroup and endReplaceGroup must stay paired around the remember
                    // logic; returning between them would leave the composer's group open.
                    composer.startReplaceGroup(-104232403);
                    ActionViewModel actionViewModel = this.device;
                    // The bitwise | evaluates both changedInstance calls every time, so the config
                    // is checked even when the view model already reports a change.
                    boolean changed = composer.changedInstance(actionViewModel) | composer.changedInstance(config);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt when the view model or config changed, or when
                    // composer.rememberedValue() returned Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SettingCallbacks(8, actionViewModel, config);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    // The tile's own enabled state comes from enabled, while ScaffoldParams
                    // carries checked, switchEnabled and the remembered onChange for the switch.
                    ContentRendererKt.renderTile(null, enabled, null, itemTitle, app.listitem.ItemDescriptions.supportingContentOf(itemDescription), null, null, null, null, new ScaffoldParams(checked, switchEnabled, null, onChange, 12), false, null, null, composer, 0, 0, 7653);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    boolean isPaused = this.isPaused;
                    boolean isConnected = this.isConnected;
                    boolean enabled = isConnected || !isPaused;
                    // The ionizer texts come from fixed resource keys, so this branch does not
                    // read calneTec or AirQualityLightHelper.
                    ItemTitle itemTitle = new ItemTitle(ResourceStrings.getString(Keys.keyOf("Remote_Ionizer")));
                    ItemDescription itemDescription = new ItemDescription(ResourceStrings.getString(Keys.keyOf("Remote_Ionizer_Description")));
                    // The checked state reads fanLevel compared with OnOffState2.On, unlike variant
                    // 0, which reads display.
                    boolean checked = this.state.getFanLevel() == OnOffState2.On;
                    boolean switchEnabled = isConnected || !isPaused;
                    composer.startReplaceGroup(-104144733);
                    ActionViewModel actionViewModel = this.device;
                    // The remember pattern is the same as in variant 0, but the handler is built
                    // with 9 instead of 8 as its first argument, so the two tiles get different
                    // SettingCallbacks.
                    boolean changed = composer.changedInstance(actionViewModel) | composer.changedInstance(this.config);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SettingCallbacks(9, actionViewModel, this.config);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    ContentRendererKt.renderTile(null, enabled, null, itemTitle, app.listitem.ItemDescriptions.supportingContentOf(itemDescription), null, null, null, null, new ScaffoldParams(checked, switchEnabled, null, onChange, 12), false, null, null, composer, 0, 0, 7653);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
