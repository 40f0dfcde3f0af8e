/*
 * Carries only a program name through serialization; every other CookingItem property is a fixed
 * empty default.
 */
package appliance.oven

import app.api.TextKey
import kotlinx.serialization.Serializable
import appliance.oven.CookingCategory as StatusKind

/**
 * Represents a version 2 of an assisted cooking program.
 */
@Serializable(
    with = WelveViaProgramV2Serializer::class,
)
data class WelveViaProgramV2(
    override val name: String,
) : CookingItem {
    override val kind: CookingMode = CookingMode.NONE
    override val category: HasTitle = StatusKind.NONE
    override val title: TextKey? = null
    override val description: TextKey? = null

    /**
     * Gives extension functions a WelveViaProgramV2.Companion receiver.
     */
    companion object
}
