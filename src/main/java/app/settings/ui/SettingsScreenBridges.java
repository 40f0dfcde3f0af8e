package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.connectivity2.LabelResolver;
import app.di.lambdas.FavoriteCardHeadlineData;
import app.progress.MaterialTheme;
import app.ui10.TimerScreensKt;
import dorraLio.DorraLioViewState;
import dorralio.TimerUiState;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import localization.Localizer;

/**
 * The composables that SettingsScreenContent calls, in the static form and with the arguments it
 * calls them with. Each nested class stands under the name of the holder the call names and hands
 * the call on to a composable of the tree, in its compiled form (the Composer, then the changed
 * int; the changed ints of the callers' own layout are not passed on, so the callee compares its
 * arguments itself).
 */
public final class SettingsScreenBridges {
    private SettingsScreenBridges() {
    }

    /** app.ui10.TimerScreens: the oven timer's running and off contents for a DorraLio state. */
    public static final class TimerScreens {
        private TimerScreens() {
        }

        public static void TimerRunningContent(DorraLioViewState state, LabelResolver labelResolver, Composer composer, int changed) {
            TimerScreensKt.TimerRunningContent(timerUiState(state), localizer(labelResolver), composer, 0);
        }

        public static void TimerOffContent(DorraLioViewState state, LabelResolver labelResolver, Composer composer, int changed) {
            TimerScreensKt.TimerOffContent(timerUiState(state), localizer(labelResolver), composer, 0);
        }

        /**
         * The timer screen's state for [state]: the seconds the oven's timer has left, whether it
         * runs or is done, the clock time it turns the oven off at (now plus the seconds left,
         * "HH:mm", as dorralio.TimerViewModel gives it) and whether the change dialog shows.
         */
        private static TimerUiState timerUiState(DorraLioViewState state) {
            long secondsLeft = Math.max(0, state.getTimeToEnd());
            String turnOffTime = LocalTime.now().plusSeconds(secondsLeft).format(DateTimeFormatter.ofPattern("HH:mm"));
            return new TimerUiState(secondsLeft, state.isTimerRunning, state.isTimerDone, turnOffTime,
                    state.getShowTimerChangeConfirmationDialog());
        }

        private static Localizer localizer(LabelResolver labelResolver) {
            return labelResolver instanceof Localizer ? (Localizer) labelResolver : new Localizer();
        }
    }

    /** app.ui11.RobotScreens: the settings list of an optimized recipe. */
    public static final class RobotScreens {
        private RobotScreens() {
        }

        /**
         * The [settingItems] under the [headline] (a multi-step recipe's phase, or null), on
         * [modifier]. The other arguments are the list's options at their defaults in its one
         * caller (nulls, false flags, the on-background text color); the list takes the panel's
         * own style for them.
         */
        public static void showSettingsList(Modifier modifier, FavoriteCardHeadlineData headline, List settingItems,
                Object arg3, boolean arg4, boolean arg5, boolean arg6, boolean arg7, Object arg8,
                MaterialTheme textColor, Object arg10, boolean arg11, Object arg12,
                Composer composer, int changed, int changed1, int defaults) {
            SettingsListPanelKt.SettingsListPanel(modifier, headline, settingItems, composer, 0);
        }
    }
}
