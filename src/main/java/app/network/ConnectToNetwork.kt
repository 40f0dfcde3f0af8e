package app.network

/** Setup action: the phone is not on a connected Wi-Fi network; connect it before the scan goes on. */
object ConnectToNetwork : app.setup2.ApplianceState2()
