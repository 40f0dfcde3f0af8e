/*
 * No-argument callback that sends one fixed value, chosen by the int given at construction, to a
 * one-argument callback. Selectors 0 and 1 send StartupDestination values, 2 to 7 send HeatZone
 * values, and any other number sends a new hidden SheetState2. The same callback can receive three
 * different types, so whatever it is given must accept every value its selector can produce.
 */
package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.analytics5.StartupDestination;
import app.bottomsheet.SheetState2;
import app.bottomsheet.SheetVisibility;
import app.cooking.HeatZone;

public final class ProfileSelectionCallback implements Function0 {
    public final Function1 callback;

    public ProfileSelectionCallback(int selectedOption, Function1 callback) {
        this.state = selectedOption;
        this.callback = callback;
    }

    // Picks the fixed value that is passed to the callback.
    public final int state;

    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0:
                {
                    // Selector 0 sends PROFILE_WEB_SHOP and selector 1 sends
                    // PROFILE_VOICE_ASSISTANT.
                    StartupDestination destination = StartupDestination.PROFILE_WEB_SHOP;
                    this.callback.invoke(destination);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    StartupDestination destination = StartupDestination.PROFILE_VOICE_ASSISTANT;
                    this.callback.invoke(destination);
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    // Zones do not follow the selector numbers: 2 gives ZONE2, 3 gives ZONE1, 4
                    // gives ZONE5, 5 gives FAN, 6 gives ZONE4 and 7 gives ZONE3.
                    HeatZone zone = HeatZone.ZONE2;
                    this.callback.invoke(zone);
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    HeatZone zone = HeatZone.ZONE1;
                    this.callback.invoke(zone);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    HeatZone zone = HeatZone.ZONE5;
                    this.callback.invoke(zone);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    HeatZone zone = HeatZone.FAN;
                    this.callback.invoke(zone);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    HeatZone zone = HeatZone.ZONE4;
                    this.callback.invoke(zone);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    HeatZone zone = HeatZone.ZONE3;
                    this.callback.invoke(zone);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Any selector outside 0 to 7, for example 8 or -1, lands here. A new
                    // SheetState2 with Hidden visibility and false is built on each invoke.
                    SheetState2 sheetState = new SheetState2(SheetVisibility.Hidden, false);
                    this.callback.invoke(sheetState);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
