package app.wellbeing.reducer

/** The connectivity node of an appliance's get-info answer, as logged (logging.ConnectivityInfo). */
typealias ConnectivityInfo = logging.ConnectivityInfo
