package app.guidedscan

import app.scan.DefaultQrScanner

/** The scanner that guides the user to the code ([kind] as its callers give it); it shows the same scan step. */
class GuidedQrScanner(val kind: Int) : DefaultQrScanner()
