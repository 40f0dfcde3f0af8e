package app.messaging.state

/** The phone platform of the push registration: [app.provisioning3.Platform], as PushState keeps it. */
typealias PushPlatform = app.provisioning3.Platform
