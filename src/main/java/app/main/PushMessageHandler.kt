package app.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.connectivity2.DatadogLogger
import app.ui10.logToConsole
import org.koin.core.context.GlobalContext

/**
 * Handles the extras of a push notification that MainActivity was opened from. The messaging
 * service (OneAppFirebaseMessagingService) puts every field of the push into the extras, with an
 * empty string for a missing one, and tags them with origin PUSH_NOTIFICATION. A push that
 * carries a deep link opens it inside the app (the deep link activity routes it); any other push
 * only brings the app to its start screen, which MainActivity already does.
 */
object PushMessageHandler {

    fun handle(activity: Activity, extras: Bundle) {
        val logger = GlobalContext.get().get<DatadogLogger>()
        val deepLink = extras.getString("deepLink").orEmpty()
        logger.logToConsole(
            "MainActivity: push opened, messageType = ${extras.getString("messageType").orEmpty()}, " +
                "categoryId = ${extras.getString("categoryId").orEmpty()}, deepLink = $deepLink",
        )
        if (deepLink.isNotBlank()) {
            // Kept to the app's own package, so the link never leaves the app.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(activity.packageName)
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            } else {
                logger.logToConsole("MainActivity: no screen handles the push deep link $deepLink")
            }
        }
    }
}
