/*
 * Bundles many small one-argument functions into one class and picks the body by kind. The bodies
 * set accessibility semantics, set navigation argument types, choose route names, copy toggle
 * states, map program codes to small indexes or build a grid span. Each branch casts its argument
 * to the type it expects, so calling a kind with the wrong argument type throws
 * ClassCastException.
 */
package app.dispatch4

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import android.content.Context
import android.view.LayoutInflater
import core.OverloadMarker
import texts.Texts
import app.cooking.ui.ProgramIdCompanion
import lists.ListEntry
import capability.ApplianceCode
import projects.Project
import smartselect.ProgramType
import app.text.TextKeys
import toggles.ToggleState2 as ToggleState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * The marker constructor yields kind 29, which falls to the else branch.
     */
    constructor(marker: OverloadMarker) : this(29)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as SemanticsPropertyReceiver
            Unit
        }

        1 -> {
            value as SemanticsPropertyReceiver
            Unit
        }

        2 -> {
            value as SemanticsPropertyReceiver
            Unit
        }

        3 -> {
            // Inflates the layout with no parent view, so the result is not attached to any
            // container.
            LayoutInflater.from(value as Context).inflate(2131_492_922, null)
        }

        4 -> {
            value as SemanticsPropertyReceiver
            // A traversalIndex of 1 places this node after siblings that keep the default 0 in
            // screen-reader order; kind 27 uses -1 to place its node before them.
            value.traversalIndex = 1.0f
            Unit
        }

        5 -> {
            value as SemanticsPropertyReceiver
            value.traversalIndex = 1.0f
            Unit
        }

        6 -> {
            value as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
            val span = value.maxLineSpan
            // A maxLineSpan of 0 or less is rejected; otherwise the item spans the full line.
            if (span <= 0) throw java.lang.IllegalArgumentException("The span value should be higher than 0")
            androidx.compose.foundation.lazy.grid.GridItemSpan(span)
        }

        7 -> {
            (value as ListEntry).id
        }

        8 -> {
            value as androidx.navigation.NavArgumentBuilder
            value.type = androidx.navigation.NavType.BoolType
            Unit
        }

        9 -> {
            value as androidx.navigation.NavArgumentBuilder
            value.type = androidx.navigation.NavType.StringType
            Unit
        }

        10 -> {
            value as androidx.navigation.NavArgumentBuilder
            value.type = androidx.navigation.NavType.StringType
            Unit
        }

        // Only Project.LUX selects the categories route here, while kind 12 returns that route for
        // any project.
        11 -> if (value as Project == Project.LUX) "welveViaCategoriesViewRoute" else "welveViaLoadSettingsViewRoute"
        12 -> {
            value as Project
            "welveViaCategoriesViewRoute"
        }

        // Kinds 13 to 17 make the same copy call and differ only in the two flags and the trailing
        // int.
        13 -> ToggleState.copy(value as ToggleState, true, false, 2)
        14 -> ToggleState.copy(value as ToggleState, false, false, 2)
        15 -> ToggleState.copy(value as ToggleState, false, false, 2)
        16 -> ToggleState.copy(value as ToggleState, false, true, 1)
        17 -> ToggleState.copy(value as ToggleState, false, false, 1)
        18 -> {
            val drying = value as ApplianceCode
            // IronDry, CupboardDry and ExtraDry map to 0, 1 and 2; any other value gives 3.
            val programIdEnum = ProgramIdCompanion.fromValue(drying.value)
            when (programIdEnum) {
                ProgramIdCompanion.IronDry -> 0
                ProgramIdCompanion.CupboardDry -> 1
                ProgramIdCompanion.ExtraDry -> 2
                else -> 3
            }
        }

        19 -> {
            val text = value as String
            // True unless the string maps to NotSet or Strong; fromValue runs once for each
            // comparison.
            ProgramIdCompanion.fromValue(text) != ProgramIdCompanion.NotSet && ProgramIdCompanion.fromValue(text) != ProgramIdCompanion.Strong
        }

        20 -> {
            value as Int
            null
        }

        21 -> {
            val smartSelect = value as ApplianceCode
            val programTypeEnum = ProgramType.fromValue(smartSelect.value)
            // STEAM gives 0, LIGHT_UC3 and EXTRA_LIGHT give 1, NORMAL_UC3 and LIGHT give 2, and
            // every other type gives 3.
            when (programTypeEnum) {
                ProgramType.STEAM -> 0
                ProgramType.LIGHT_UC3, ProgramType.EXTRA_LIGHT -> 1
                ProgramType.NORMAL_UC3, ProgramType.LIGHT -> 2
                else -> 3
            }
        }

        22 -> {
            value as Boolean
            null
        }

        23 -> {
            value as SemanticsPropertyReceiver
            value.heading()
            Unit
        }

        24 -> {
            val text = value as String
            text
        }

        25 -> {
            value as SemanticsPropertyReceiver
            value.invisibleToUser()
            Unit
        }

        26 -> {
            value as SemanticsPropertyReceiver
            value.heading()
            Unit
        }

        27 -> {
            value as SemanticsPropertyReceiver
            value.traversalIndex = -1.0f
            Unit
        }

        28 -> {
            value as SemanticsPropertyReceiver
            value.invisibleToUser()
            Unit
        }

        else -> {
            value as SemanticsPropertyReceiver
            // Reached by kind 29 and any other kind not listed above; sets both the content
            // description and the state description from text keys.
            value.contentDescription = Texts.resolve(TextKeys.of("Readerlabel_OpenInBrowser"))
            value.stateDescription = Texts.resolve(TextKeys.of("RecipeLink_Label"))
            Unit
        }
    }
}
