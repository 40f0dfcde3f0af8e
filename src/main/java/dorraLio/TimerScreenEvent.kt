package dorraLio

/**
 * A one-shot event of the oven timer screen ([NavigateTo], [ShowInfoMessage]): the view model
 * holds the latest one, and the screen handles it once while it still needs processing.
 */
abstract class TimerScreenEvent
