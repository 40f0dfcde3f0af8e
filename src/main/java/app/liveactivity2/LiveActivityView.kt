/*
 * Holds one live activity's id, its large and small remote views, its icon color and an optional
 * launch intent as one immutable value.
 */
package app.liveactivity2

import android.app.PendingIntent
import android.widget.RemoteViews

data class LiveActivityView(
    val liveActivityId: Int,
    val bigRemoteView: RemoteViews,
    val remoteView: RemoteViews,
    val iconColor: Int,
    val launchIntent: PendingIntent?
)
