/*
 * Maps each dryness level of ProgramIdCompanion to an icon name, a care icon name and a title text
 * key, and the care icon falls back to the plain icon for levels it does not cover. The object
 * also holds stateless helpers: two that change an OpenGL texture matrix in place, one that
 * rebuilds an ApplianceState with a new checkbox value on the network mismatch screen, and a
 * linear lookup of a semantics property.
 */
package app.screens2

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.setup.ApplianceSetupScreen
import app.setup2.ApplianceState
import app.cooking.ui.ProgramIdCompanion
import app.api.Keys
import app.api.TextKey

object DrynessMapper {
    /** Icon name for a dryness level */
    fun getDrynessIcon(level: ProgramIdCompanion): String = when (level) {
        ProgramIdCompanion.MinimumDry -> "iconDrynessLevel1"
        ProgramIdCompanion.IronDry -> "iconIron"
        ProgramIdCompanion.MediumDry -> "iconDrynessLevel2"
        ProgramIdCompanion.CupboardDry -> "iconCupboardDry"
        // Strong reuses the CupboardDry icon, while its title key (CupboardDryPlus) differs.
        ProgramIdCompanion.Strong -> "iconCupboardDry"
        ProgramIdCompanion.ExtraDry -> "iconDry"
        ProgramIdCompanion.MaximumDry -> "iconDrynessLevel3"
        // The when has no else branch, so it must cover every level; adding a level to
        // ProgramIdCompanion stops compilation until it is mapped here.
        ProgramIdCompanion.NotSet, ProgramIdCompanion.None -> "iconDryGeneric"
    }

    /** Care icon for a dryness level, falling back to [getDrynessIcon] */
    fun getDrynessCareIcon(level: ProgramIdCompanion): String = when (level) {
        // Only IronDry, CupboardDry and ExtraDry have their own care icons; for example,
        // MinimumDry falls through to getDrynessIcon and gives "iconDrynessLevel1".
        ProgramIdCompanion.IronDry -> "ic_care_dryness_1"
        ProgramIdCompanion.CupboardDry -> "ic_care_dryness_2"
        ProgramIdCompanion.ExtraDry -> "ic_care_dryness_3"
        else -> getDrynessIcon(level)
    }

    /** Title text key for a dryness level */
    fun getDrynessTitleKey(level: ProgramIdCompanion): TextKey? = when (level) {
        ProgramIdCompanion.IronDry -> Keys.keyOf("DrynessLevel_IronDry")
        ProgramIdCompanion.CupboardDry -> Keys.keyOf("DrynessLevel_CupboardDry")
        ProgramIdCompanion.ExtraDry -> Keys.keyOf("DrynessLevel_ExtraDry")
        ProgramIdCompanion.MinimumDry -> Keys.keyOf("Program_Dry_Wool_Low_Title")
        ProgramIdCompanion.MediumDry -> Keys.keyOf("Program_Dry_Wool_Med_Title")
        ProgramIdCompanion.MaximumDry -> Keys.keyOf("Program_Dry_Wool_Hi_Title")
        ProgramIdCompanion.Strong -> Keys.keyOf("DrynessLevel_CupboardDryPlus")
        // NotSet shows the general "off" status text, while None has no title at all, so callers
        // must handle a null key.
        ProgramIdCompanion.NotSet -> Keys.keyOf("General_Status_Off")
        ProgramIdCompanion.None -> null
    }
    /** Rotate a texture matrix by angle around its center */
    fun rotateTextureMatrix(angle: Float, matrix: FloatArray) {
        // Each android.opengl.Matrix call post-multiplies the matrix in place at offset 0, so the
        // effective transform is: shift to the texture centre (0.5, 0.5), rotate by angle degrees
        // about z, then shift back. Without the two translations, the texture would rotate about
        // its (0, 0) corner.
        android.opengl.Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0f)
        android.opengl.Matrix.rotateM(matrix, 0, angle, 0f, 0f, 1f)
        android.opengl.Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0f)
    }

    /** Flip a texture matrix vertically */
    fun flipTextureMatrix(matrix: FloatArray) {
        // Same centring trick as the rotation: the y scale of -1 about y = 0.5 maps each y to 1 -
        // y, so 0 becomes 1 and 0.25 becomes 0.75, while x is left unchanged.
        android.opengl.Matrix.translateM(matrix, 0, 0f, 0.5f, 0f)
        android.opengl.Matrix.scaleM(matrix, 0, 1f, -1f, 1f)
        android.opengl.Matrix.translateM(matrix, 0, -0f, -0.5f, 0f)
    }


    /** Copies the state with the network mismatch screen's checkbox set to [checked]; other screens are left as they are. */
    fun copyWithHeaderState(s: ApplianceState, checked: Boolean): ApplianceState {
        val flow = s.flowState
        val mm = flow.screen
        // Only a NetworkMismatch screen is rebuilt, with each of its other fields copied across.
        // For any other screen, the same state instance is returned untouched.
        if (mm is ApplianceSetupScreen.NetworkMismatch) {
            return s.copy(flowState = flow.copy(
                screen = ApplianceSetupScreen.NetworkMismatch(
                    applianceIdentifier = mm.applianceIdentifier, headerTextKey = mm.headerTextKey,
                    bodyTextKey = mm.bodyTextKey,
                    buttonTextKey = mm.buttonTextKey, secondaryButtonTextKey = mm.secondaryButtonTextKey,
                    skipCheckbox = checked, networkName = mm.networkName
                )
            ))
        }
        return s
    }


    /** Looks up a semantics property value, or null when it is absent */
    fun getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? {
        // Linear scan over the configuration's entries, comparing keys with ==; it returns the
        // value of the first match.
        for ((existingKey, value) in config) {
            if (existingKey == key) return value
        }
        return null
    }
}
