/*
 * Feed action setting whether pollen onboarding is done for one appliance.
 */
package app.flags

import app.feed3.FeedAction

internal data class SetOnboardingDone(
    val applianceId: String,
    val isDone: Boolean
) : FeedAction()
