/*
 * Packs nine unrelated actions into one Function0, chosen by variant. The navigator and device
 * fields are plain Objects that each branch casts to its own type. The caller must therefore pair
 * each variant with the right argument types, or invoke throws ClassCastException. The
 * constructors differ only in parameter order and all take the variant last. Most branches
 * navigate or dispatch and return Unit. Variant 2 returns the matcher's result and variant 7
 * returns a descriptor array.
 */
package app.navigation4;

import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import app.actions2.ActionViewModel;
import app.appliance.config.RinseOption;
import app.capabilities2.WellbeingAc;
import app.connectivity2.PatternMatcher;
import app.setup.ApplianceNetwork;
import app.setup.ScreenState;
import app.setup2.GoogleLinkRouter;
import app.elneto.DefaultExtraRinseContainer;
import app.elneto.EndOfCycleSoundContainer;
import app.elneto.EndOfCycleSoundOption;
import app.elneto.SoundOption;
import app.ui10.ContentRendererKt;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;

import kotlin.Unit;

import descriptors.Descriptor;
import descriptors.DescriptorKind;

import enums.NameArray;

import formatting.StringFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;

import androidx.navigation.NavController;

import runtime.ActionChannel;

import util.AppNavigator;

import wellbeing.WellbeingDehumidifier;

/**
 * Click actions; {@link #variant} selects which one runs.
 */
public final class NavigationActionLambda implements Function0 {
    /**
     * 0 to 7 select a case; any other value runs the default branch.
     */
    public final int variant;
    /**
     * Holds, by variant, a NavController (0, 1, 3), PatternMatcher (2), ActionViewModel (4), sound
     * or rinse container (5, 6), name prefix String (7) or Function1 (default).
     */
    public final Object navigator;
    /**
     * Holds, by variant, a WellbeingAc (0), WellbeingDehumidifier (1), String (2, 3), ScreenState
     * (4), Function1 (5, 6), NameArray (7) or ActionChannel (default).
     */
    public final Object device;
    /**
     * A list position in most variants. In variant 7 it is instead the number of descriptors to
     * build.
     */
    public final int index;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The builder returned by AppNavigator.routeWithDeviceId2 gets the index appended
                // before navigation.
                String route = AppNavigator.routeWithDeviceId2("acDrainInfoDetailsView/", ((WellbeingAc) this.device).getId(), "/").append(this.index)
                        .toString();
                ((NavController) this.navigator).navigate(route, (NavOptions) null, (Navigator.Extras) null);
                return Unit.INSTANCE;
            }
            case 1: {
                WellbeingDehumidifier dehumidifier = (WellbeingDehumidifier) this.device;
                int index = this.index;
                NavController navController = (NavController) this.navigator;
                String id = dehumidifier.getId();
                // Index 0 opens the dry info view and any other index opens the drain info view.
                // Both routes end in id and index, so index 1 gives "dehumidifierDrainInfoView/" +
                // id + "/1".
                if (index == 0) {
                    navController.navigate("dehumidifierDryInfoView/" + id + "/" + index, (NavOptions) null, (Navigator.Extras) null);
                } else {
                    navController.navigate("dehumidifierDrainInfoView/" + id + "/" + index, (NavOptions) null, (Navigator.Extras) null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                return ((PatternMatcher) this.navigator).match((String) this.device, this.index);
            }
            case 3: {
                String applianceId = (String) this.device;
                int n6 = this.index;
                NavController navController2 = (NavController) this.navigator;
                // Index 0 goes to the dustbin route, 1 to wash and 2 to dry, each suffixed with
                // the appliance id. Any other index navigates nowhere.
                if (n6 != 0) {
                    if (n6 != 1) {
                        if (n6 == 2) {
                            navController2.navigate("DryMopSettingsViewRoute/".concat(applianceId), (NavOptions) null, (Navigator.Extras) null);
                        }
                    } else {
                        navController2.navigate("WashMopSettingsViewRoute/".concat(applianceId), (NavOptions) null, (Navigator.Extras) null);
                    }
                } else {
                    navController2.navigate("EmptyDustbinSettingsViewRoute/".concat(applianceId), (NavOptions) null, (Navigator.Extras) null);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // networks.get throws if the index is outside the list. Only the chosen network's
                // ssid is passed to the router, together with false.
                GoogleLinkRouter router = new GoogleLinkRouter(((ApplianceNetwork) ((ScreenState) this.device).networks.get(this.index)).ssid, false);
                ((ActionViewModel) this.navigator).dispatch(router);
                return Unit.INSTANCE;
            }
            case 5: {
                EndOfCycleSoundContainer container = (EndOfCycleSoundContainer) this.navigator;
                int n = this.index;
                Object object = null;
                // An index outside getRange leaves object null, so the callback is skipped
                // entirely.
                if (n >= 0 && n < ((Collection) container.getRange()).size()) {
                    EndOfCycleSoundOption soundOption = container.getEndOfCycleSoundOption();
                    // getOrNull yields null for a missing entry, and an absent sound option is
                    // treated as an empty list.
                    SoundOption sound = CollectionUtils.getOrNull(n, soundOption != null ? soundOption.getSortedRange() : EmptyList.INSTANCE);
                    if (soundOption != null) {
                        StringFormatter formatter = (StringFormatter) soundOption.getOption();
                        if (formatter != null) {
                            if (sound != null) {
                                object = sound.name();
                            }
                            // An entry with no name is formatted as "" rather than skipping the
                            // callback.
                            if (object == null) {
                                object = "";
                            }
                            object = formatter.format(object);
                        }
                    }
                }
                // The callback runs only when a formatter produced a value.
                if (object != null) {
                    ((Function1) this.device).invoke(object);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                DefaultExtraRinseContainer container = (DefaultExtraRinseContainer) this.navigator;
                int n = this.index;
                Object object = null;
                // Same flow as variant 5, but the option and the sorted list come straight from
                // the container.
                if (n >= 0 && n < ((Collection) container.getRange()).size()) {
                    RinseOption rinseOption = CollectionUtils.getOrNull(n, container.getSortedRange());
                    StringFormatter formatter = (StringFormatter) container.getOption();
                    if (formatter == null) {
                        formatter = null;
                    }
                    if (formatter != null) {
                        if (rinseOption != null) {
                            object = rinseOption.name();
                        }
                        if (object == null) {
                            object = "";
                        }
                        object = formatter.format(object);
                    }
                }
                if (object != null) {
                    ((Function1) this.device).invoke(object);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                int count = this.index;
                // A negative count throws NegativeArraySizeException, and names must hold at least
                // count entries.
                Descriptor[] array = new Descriptor[count];
                for (int i = 0; i < count; i++) {
                    // Each serial name is prefix + "." + name, so prefix "P" and names {"a", "b"}
                    // give "P.a" and "P.b".
                    array[i] = descriptors.DescriptorKt.buildDefaultDescriptor((String) this.navigator + "." + ((NameArray) this.device).names[i], DescriptorKind.ELEMENT, new Descriptor[0]);
                }
                return array;
            }
            default: {
                // Reports the index to the Function1 first, then offers it to the ActionChannel.
                int n = this.index;
                Integer value = n;
                ((Function1) this.navigator).invoke(value);
                ((ActionChannel) this.device).offer(n);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the index first.
     */
    public NavigationActionLambda(int n, Object navigator, Object device, int n2) {
        this.variant = n2;
        this.index = n;
        this.navigator = navigator;
        this.device = device;
    }

    /**
     * Takes the index between the two objects.
     */
    public NavigationActionLambda(Object navigator, int n, Object device, int n2) {
        this.variant = n2;
        this.navigator = navigator;
        this.index = n;
        this.device = device;
    }

    /**
     * Takes both objects first, then index and variant.
     */
    public NavigationActionLambda(Object navigator, Object device, int n, int n2) {
        this.variant = n2;
        this.navigator = navigator;
        this.device = device;
        this.index = n;
    }
}
