package app.dependencies

import app.connectivity.PendingEnrollmentStore2
import app.connectivity2.CacheManager
import app.errorreport.ErrorReportingModule

/**
 * Builds, on first use, a dependency of an [ErrorReportingModule] of the setup kind (its lazy
 * holder); [kind] picks which: 3 is the store of the pending enrollments that
 * app.errorreport.ApplianceErrorReporter writes, over the app's cache (Koin's CacheManager).
 */
class DependencyInitializer(
    private val module: ErrorReportingModule,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> module.getKoin().getOrNull<PendingEnrollmentStore2>()
            ?: PendingEnrollmentStore2(module.getKoin().get<CacheManager>())
        else -> throw IllegalArgumentException("No dependency of kind $kind")
    }
}
