package app.ocp

import app.scan.DefaultQrScanner

/** The scanner of the OCP appliances' codes ([kind], [flags] as its callers give them); it shows the same scan step. */
class OcpQrScanner(val kind: Int, val flags: Byte) : DefaultQrScanner()
