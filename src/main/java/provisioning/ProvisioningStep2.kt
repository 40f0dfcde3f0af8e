// Written for the merged lambda app.account.ComposeScreenLambda, with the members its kinds use.
// provisioning.ProvisioningStep is the provisioning milestone enum; the setup step screens use this
// shape.

package provisioning

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import app.api.TextKey

/** A step of the appliance setup as its screen draws it: header texts, images or animation, layout flags. */
abstract class ProvisioningStep2 {
    open fun titleText(): String? = null
    open fun title(): TextKey? = null
    open fun description(): TextKey? = null
    open fun descriptions(): List<TextKey>? = null
    open fun extraDescriptions(): List<TextKey>? = null
    open fun descriptionArgument(): String? = null
    open fun headerStyle(): TextStyle? = null
    open fun isCompact(): Boolean = false
    open fun showsStepList(): Boolean = false
    open fun steps(): List<TextKey>? = null
    open fun primaryImageUrl(): String? = null
    open fun imageUrl(): String? = null
    open fun imageDescription(): TextKey? = null
    open fun imageContentScale(): ContentScale = ContentScale.Fit
    open fun imageAsset(): Int? = null
    open fun animationUrl(): String? = null
    open fun animationAsset(): String? = null
    open fun animationFallback(): Int? = null
    open fun animationDescription(): TextKey? = null
    open fun hasFixedAnimationSize(): Boolean = false
}
