package app.provisioning.net

/**
 * A setup error that action.dispatch.ActionDispatcher checks for by type only (like [Logger2]):
 * when the setup's error tracker already knows it, the state is not emitted again. No file gives
 * it members.
 */
abstract class AppLifecycle
