package cleaning

import app.cleaning.AppInfo
import app.cleaning.Platform

/**
 * The robot cleaner in the shape that app.mapping3.SwitchFunction1 (kinds 21-26) updates: its app
 * info, platform, fit and dock status (cleaning.ApplianceWrapper has no app info,
 * platform or dock status).
 */
data class ApplianceWrapper2(
    val appInfo: AppInfo? = null,
    val platform: Platform? = null,
    val fit: Fit? = null,
    val dockStatus: Gordias? = null,
)
