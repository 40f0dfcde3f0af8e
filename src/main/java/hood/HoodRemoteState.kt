package hood

import app.animation.LogLevel2
import slider.SliderValues

/**
 * What the hood's remote screen shows: the fan (on/off, speed, timer) and the light (on/off,
 * colour temperature) of one hood, with the texts of the slider values, and the state of its odor
 * and grease filters; [isBusy] while a command is under way, [isOnline] while the hood is connected.
 */
data class HoodRemoteState(
    val title: String = "",
    val hideTitle: Boolean = false,
    val isOnline: Boolean = false,
    val isBusy: Boolean = false,
    val fanOn: Boolean = false,
    val fanToggleEnabled: Boolean = false,
    val fanSpeed: SliderValues? = null,
    val fanSpeedLabel: String = "",
    val timer: SliderValues? = null,
    val timerEnabled: Boolean = false,
    val timerLabel: String = "",
    val lightOn: Boolean = false,
    val colorTemperature: SliderValues? = null,
    val colorTemperatureLabel: String = "",
    /** The odor (charcoal) filter's state: its indication and the hours it has run, as text. */
    val odorFilterLabel: String = "",
    /** The grease filter's state: its indication and the hours it has run, as text. */
    val greaseFilterLabel: String = "",
)

/** A one-off message of the hood's remote screen (a failed command); shown while [isVisible]. */
data class HoodRemoteNotification(
    val isVisible: Boolean = false,
    val type: LogLevel2 = LogLevel2.WARNING,
    val message: String = "",
)
