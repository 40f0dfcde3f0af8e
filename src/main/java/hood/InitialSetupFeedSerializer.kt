package hood

import kotlinx.serialization.KSerializer

/**
 * The serializer of [InitialSetupFeedWithScheduledNotification] (the generated one), under the
 * name its companion holder ([Companion]) hands out.
 */
object InitialSetupFeedSerializer :
    KSerializer<InitialSetupFeedWithScheduledNotification> by InitialSetupFeedWithScheduledNotification.serializer()
