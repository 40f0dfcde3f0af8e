package activity

import org.koin.core.component.KoinComponent

/**
 * The Koin component that the setup's alert work runs under: app.setup2.SetupActionProcessor
 * hands it to app.lifecycle2.LifecycleCoroutineFactory (kind 1) for a SetupAlert. Its callers only
 * pass it on, so it has no members of its own.
 */
class ActivityProvider : KoinComponent
