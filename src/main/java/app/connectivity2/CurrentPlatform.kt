package app.connectivity2

/** The platform this build of the app runs on: always Android. */
fun getCurrentPlatform(): PlatformType = PlatformType.ANDROID
