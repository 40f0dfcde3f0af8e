package com.google.firebase.messaging

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.liveactivity2.LiveActivityView
import app.obvito.ObviToActivityState
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import notifications.LiveActivityNotification

/**
 * The program's own live activity view builder, merged by the original build under this name in
 * Firebase Messaging's package (as com.google.android.gms.internal.measurement.j1_2 is): [t] builds
 * the notification's views of a live activity's [state] for its push [data]: the state's title over
 * the time to its end, in the platform's two-line layout, opening the app when tapped. Its id is the
 * push's live activity id as a number (-1 where it is none).
 */
class n_2(private val context: Context) {

    fun t(state: ObviToActivityState, data: LiveActivityNotification): LiveActivityView {
        val small = RemoteViews(context.packageName, android.R.layout.simple_list_item_2).apply {
            setTextViewText(android.R.id.text1, state.stateTitle)
            setTextViewText(android.R.id.text2, state.timeToEndDescribed)
        }
        val big = RemoteViews(context.packageName, android.R.layout.simple_list_item_2).apply {
            setTextViewText(android.R.id.text1, state.applianceName ?: state.stateTitle)
            setTextViewText(android.R.id.text2, state.stateTitle + " " + state.timeToEndDescribed)
        }
        val launch = PendingIntent.getActivity(
            context, 0,
            Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE,
        )
        return LiveActivityView(
            liveActivityId = data.liveActivityId.toIntOrNull() ?: -1,
            bigRemoteView = big,
            remoteView = small,
            iconColor = context.getColor(android.R.color.black),
            launchIntent = launch,
        )
    }
}
