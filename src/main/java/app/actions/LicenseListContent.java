/*
 * Renders the rows of one open-source license list as a composable lambda that takes a Composer
 * and a flags Integer. On each run it reads the current AppState from the MutableState and walks
 * either its app license list or its appliance license list. It draws one tile per license through
 * ContentRendererKt.renderTile. Each tile's click callback is a LicenseClickAction kept in the
 * composition and rebuilt only when the DeviceInfoService or that license instance changes. The
 * constructor used fixes which list is walked.
 */
package app.actions;

import app.api.TextKey;
import app.care.debugmenu.AppState;
import app.clicks.ClickableParts;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.device.DeviceInfoService;
import app.licenses.OpenSourceLicense;
import app.listitem.ItemTitle;
import app.ui10.ContentRendererKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class LicenseListContent implements Function2 {
    // 0 renders the app licenses, 1 the appliance licenses
    public final int variant;
    public final MutableState licenseState;
    public final DeviceInfoService onLicenseClick;

    /**
     * Builds the appliance-license variant.
     */
    public LicenseListContent(MutableState licenseState, LabelResolver labelResolver, DeviceInfoService onLicenseClick) {
        this.variant = 1;
        this.licenseState = licenseState;
        this.onLicenseClick = onLicenseClick;
    }

    /**
     * Builds the app-license variant.
     */
    public LicenseListContent(MutableState licenseState, DeviceInfoService onLicenseClick) {
        this.variant = 0;
        this.licenseState = licenseState;
        this.onLicenseClick = onLicenseClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The low two bits of the flags equal 2 only when the caller reports no change in
                // its inputs. With getSkipping() also true, the composer jumps over the whole body
                // through skipToGroupEnd; in every other case the full list is emitted again.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    State licenseState = this.licenseState;
                    int index = 0;
                    // The value is read through getValue() during composition, so assigning a new
                    // AppState to the MutableState causes this lambda to run again with the new
                    // list. An empty list draws no tiles.
                    for (Object item : ((AppState) licenseState.getValue()).openSourceLicenses.licenses) {
                        int nextIndex = index + 1;
                        // Guards against the int counter wrapping past Integer.MAX_VALUE:
                        // throwIndexOverflow throws instead of passing a negative index on.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        OpenSourceLicense license = (OpenSourceLicense) item;
                        // The test tag is a fixed prefix plus the license name, for example "App
                        // licenses list item Foo" for a license named Foo; two licenses with the
                        // same name share a tag.
                        androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.ui.Modifier.Companion, "App licenses list item " + license.name);
                        ItemTitle title = new ItemTitle(license.name);
                        composer.startReplaceGroup(-1425552778);
                        DeviceInfoService deviceInfoService = this.onLicenseClick;
                        // The non-short-circuit | runs both changedInstance checks, so the
                        // composer records both current instances on every pass, even when the
                        // first check already reports a change.
                        boolean changed = composer.changedInstance(deviceInfoService) | composer.changedInstance(license);
                        Object rememberedValue = composer.rememberedValue();
                        // The callback is built anew when either instance differs from the
                        // previous composition, or when the slot is still empty on the first pass.
                        // Otherwise the cached callback is reused and the tile keeps a stable
                        // lambda.
                        if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            rememberedValue = new LicenseClickAction(deviceInfoService, license, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The divider is hidden for the last item
                        ContentRendererKt.renderTile(modifier, false, null, title, null, null, null, null, null, ClickableParts.clickable(composer, false, (Function0) rememberedValue), index != CollectionsKt.getLastIndex(((AppState) licenseState.getValue()).openSourceLicenses.licenses), null, null, composer, 0, 0, 6646);
                        // With three licenses getLastIndex is 2, so the flag passed above was true
                        // for indexes 0 and 1 and false only for 2.
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    State licenseState = this.licenseState;
                    int index = 0;
                    for (Object item : ((AppState) licenseState.getValue()).openSourceLicenses.applianceLicenses) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        OpenSourceLicense license = (OpenSourceLicense) item;
                        TextKey localizedName = license.localizedName;
                        String name;
                        // The shown name prefers localized text. A null localizedName, or a null
                        // result from getString2, falls back to license.name, so a license without
                        // a translation still shows its raw name.
                        if (localizedName == null || (name = ResourceStrings.getString2(localizedName)) == null) {
                            name = license.name;
                        }
                        ItemTitle title = new ItemTitle(name);
                        composer.startReplaceGroup(1010287162);
                        DeviceInfoService deviceInfoService = this.onLicenseClick;
                        // Same remember keys as the app list: the service instance and the license
                        // instance.
                        boolean changed = composer.changedInstance(deviceInfoService) | composer.changedInstance(license);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // Variant 1 opens the link exactly as variant 0 does.
                            rememberedValue = new LicenseClickAction(deviceInfoService, license, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Unlike the app list, the modifier argument is null here, so appliance
                        // rows get no per-name test tag.
                        ContentRendererKt.renderTile(null, false, null, title, null, null, null, null, null, ClickableParts.clickable(composer, false, (Function0) rememberedValue), index != CollectionsKt.getLastIndex(((AppState) licenseState.getValue()).openSourceLicenses.applianceLicenses), null, null, composer, 0, 0, 6647);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Both branches produce their output only through the composer; the return value is always
        // Unit.
        return Unit.INSTANCE;
    }
}
