package app.setup

/** Seen only as a type (the return type of app.onboarding2.SetupFactory.parseScanResult); it declares nothing of its own. */
interface ScanResultScreen
