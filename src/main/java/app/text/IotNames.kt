package app.text

/** Whether a device's advertised name is an appliance's IoT name (it starts with "IOT"). */
fun isIotName(name: String?): Boolean = name != null && name.startsWith("IOT")
