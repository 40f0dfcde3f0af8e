package app.enummap

import app.appliance.model.ApplianceType

/** The picture of a device on its card. */
object DeviceIconResolver {
    /**
     * The device's own picture ([imageName]) where its info names one; else the picture of its
     * [type] in its [colorVariant] (the type's name, with the colour after an underscore).
     */
    fun resolve(type: ApplianceType, colorVariant: String?, imageName: String?): DeviceIcon =
        DeviceIcon(
            imageName?.takeIf { it.isNotEmpty() }
                ?: listOfNotNull(type.name, colorVariant?.takeIf { it.isNotEmpty() }).joinToString("_")
        )
}

/** A device picture by its [imageName]. */
data class DeviceIcon(val imageName: String)
