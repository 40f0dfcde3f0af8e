package app.screens2;

import acs.AcsType;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.dalvolia.ClimateStateFactory;
import app.display.mode.PowerModeSetting;
import app.model.UpdateModel;
import app.navigation4.ScreenType;
import app.state.SleepSetting;
import app.state.TimerSetting;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.OnOffState;
import topbar.BackHandlerState;
import topbar.TopBarType;
import wellbeing.RunState2;

/**
 * Java bridges for app/screens2/ScheduleScreens.kt, which is hand-compiled (it passes the Composer
 * and the changed flags itself) and so cannot call a Kotlin composable: each method takes the
 * compiled form ScheduleScreens calls (under the names its imports give this class) and calls the
 * composable of ScheduleScreensParts.kt that does that part of the screen, or the plain function
 * that gives the value. The pieces compare their own arguments (changed 0).
 */
public final class ScheduleScreensBridges {
    private ScheduleScreensBridges() {
    }

    /** The AC sheet's power tile (called as AcModeTile.d). */
    public static void d(Modifier modifier, boolean enabled, RunState2 power, Function0<Unit> onClick,
            Composer composer, int changed) {
        ScheduleScreensParts.AcPowerTile(modifier, enabled, power, onClick, composer, 0);
    }

    /** The AC sheet's mode tile (called as ArrayUtilsKt.c). */
    public static void c(Modifier modifier, boolean enabled, UpdateModel value, Function0<Unit> onClick,
            Composer composer, int changed) {
        ScheduleScreensParts.AcModeTile(modifier, enabled, value, onClick, composer, 0);
    }

    /** The AC sheet's target temperature section (called as SoundSettingsUi.j). */
    public static void j(Modifier modifier, ScreenType screenType, boolean enabled, boolean readonly,
            Float timerFraction, Integer displayTemp, boolean isOff, Function1<Object, Unit> onIncrease,
            Function1<Object, Unit> onDecrease, Composer composer, int changed) {
        ScheduleScreensParts.AcTemperatureSection(modifier, screenType, enabled, readonly, timerFraction,
                displayTemp, isOff, onIncrease, onDecrease, composer, 0);
    }

    /** The AC sheet's eco/silent section (called as EcoSilentSection.a). */
    public static void a(Modifier modifier, ScreenType screenType, boolean enabled, OnOffState eco, AcsType acsType,
            Function1<Object, Unit> onChange, Composer composer, int changed) {
        ScheduleScreensParts.AcEcoSection(modifier, screenType, enabled, eco, acsType, onChange, composer, 0);
    }

    /** The AC sheet's turbo section (called as SettingsScreens.d). */
    public static void d(Modifier modifier, ScreenType screenType, boolean enabled, OnOffState turbo,
            Function1<Object, Unit> onChange, Composer composer, int changed) {
        ScheduleScreensParts.AcSwitchSection(modifier, screenType, enabled, turbo, onChange, composer, 0);
    }

    /** The AC sheet's sleep section (called as DurationFactory.b); the trailing slot is unused. */
    public static void b(Modifier modifier, ScreenType screenType, boolean enabled, SleepSetting sleep,
            RunState2 power, AcsType acsType, Function0<Unit> onClick, Object trailing, Composer composer,
            int changed, int defaults) {
        ScheduleScreensParts.AcSleepSection(modifier, screenType, enabled, sleep, power, acsType, onClick,
                composer, 0);
    }

    /** The part of the running timer that has passed (called as HttpLogging.c). */
    public static Float c(ClimateStateFactory climate, RunState2 power, TimerSetting timer) {
        return ScheduleScreensParts.timerFraction(climate, power, timer);
    }

    /** The week days of the picker, marked where the routine runs (called as WeekdayItems.f). */
    public static List<WeekdayItem> f(List<String> days) {
        return ScheduleScreensParts.weekdayItems(days);
    }

    /** The routine event's weekday picker (called as GoogleLinkRouter.b). */
    public static void b(Modifier modifier, boolean unused1, boolean unused2, List<WeekdayItem> items,
            Function1<Object, Unit> onDayPick, Composer composer, int changed, int defaults) {
        ScheduleScreensParts.WeekdayPicker(modifier, items, onDayPick, composer, 0);
    }

    /** A section heading with text (called as AppButton.c; only the text is given). */
    public static void c(Object modifier, Object style, Object color, String text, Object textAlign,
            boolean b1, boolean b2, boolean b3, Object o1, Object o2, Composer composer, int changed,
            int defaults) {
        ScheduleScreensParts.SectionHeading(text, composer, 0);
    }

    /**
     * The screen scaffold (called as PanelKt.c, app.ui5's Panel in its compiled form): header,
     * back arrow, sheet footer, handle and content; the actions, bottom bar, own back callback,
     * layout, list state and list content slots are not filled by its callers.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(Object modifier, boolean scrollEnabled, boolean allowExpand, TopBarType style,
            String title, BackHandlerState back, Object actions, Object bottomBar, Object onBack, Object footer,
            Object background, Object layout, Object handle, Object side, Object listState, Object content,
            Composer composer, int changed, int changed1, int defaults) {
        ScheduleScreensParts.SchedulePanel((Modifier) modifier, scrollEnabled, allowExpand, style, title, back,
                (Function2) footer, (PowerModeSetting) background, (Function2) handle, (Function2) side,
                composer, 0);
    }
}
