package startup

/** Runs the app's start-up work once the start screen is shown. */
interface StartupService {
    suspend fun start(viewModel: Any?, showSplash: Any?)
}
