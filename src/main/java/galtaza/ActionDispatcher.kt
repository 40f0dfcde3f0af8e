/*
 * Packs many small, unrelated actions into one function object. The kind passed at construction
 * picks one branch of invoke, and that branch casts its single argument to the type it expects.
 * Some branches return a value read from that argument, split from it or copied from it. Others
 * change the argument in place and return Unit: one fills a user agent, some set navigation pop-up
 * options, and most fill a program builder with an id and resolved texts. The kind never changes,
 * so an instance always runs the same branch.
 */
package galtaza

import io.ktor.client.plugins.UserAgentConfig
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.api.Keys
import collections.CollectionUtils
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ResourceStrings
import app.history.Entry
import app.logging.ProgramBuilder
import app.appliance.adapter.MenuResources
import app.query.Query
import lorvevo.model.LormeLixElement
import restoredefaults.RestoreDefaultsViewState

/**
 * Implements a one-argument function type, so an instance can be passed wherever such a lambda is
 * expected; kind is not range-checked.
 */
class ActionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {

    // The menu resources are not used; only the kind selects the action.
    constructor(menuResources: MenuResources, kind: Int) : this(kind)

    /**
     * Each branch casts obj without checking its type first, so an argument of another type, or
     * null where a non-null type is cast, throws instead of returning.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> return (obj as Query).text
            1 -> return (obj as Entry).value
            // Kinds 2, 3 and 4 ignore obj entirely and only return Unit.
            2 -> return Unit
            3 -> return Unit
            4 -> return Unit
            // Kind 5 returns a copy with the first constructor property set to true, and kinds 6
            // and 7 set it to false; obj itself is left unchanged.
            5 -> return (obj as RestoreDefaultsViewState).copy(true)
            6 -> return (obj as RestoreDefaultsViewState).copy(false)
            7 -> return (obj as RestoreDefaultsViewState).copy(false)
            // Kind 8 passes 5 as the first argument of elementAt and casts the result to a
            // nullable String; kind 9 splits on every comma, so "a,,b" gives three parts with an
            // empty middle one.
            8 -> return CollectionUtils.elementAt(5, obj as List<*>) as String?
            9 -> return (obj as String).split(",")
            10 -> return (obj as LormeLixElement).info
            11 -> {
                val config = obj as UserAgentConfig
                // Builds the agent as app name, slash, app version, a space, then "android/" and
                // the OS version, and overwrites any agent already set on the config.
                config.agent = DeviceInfoProvider.getAppName() + "/" + DeviceInfoProvider.getAppVersion() +
                    " android/" + DeviceInfoProvider.getOsVersion()
                return Unit
            }
            12 -> return obj as String
            13 -> {
                val builder = obj as NavOptionsBuilder
                // The cast works because a receiver lambda is a one-argument function at runtime;
                // when popUpTo runs it, this new instance gets the PopUpToBuilder as obj and takes
                // branch 15.
                @Suppress("UNCHECKED_CAST")
                val popUpToOptions = ActionDispatcher(15) as PopUpToBuilder.() -> Unit
                // Navigating with these options pops the back stack up to the given route, and
                // because branch 15 sets inclusive, that destination is popped as well.
                builder.popUpTo("alexaAccountLinkingProgress", popUpToOptions)
                return Unit
            }
            // Kinds 14, 15 and 16 each only mark the pop-up as inclusive.
            14 -> {
                (obj as PopUpToBuilder).inclusive = true
                return Unit
            }
            15 -> {
                (obj as PopUpToBuilder).inclusive = true
                return Unit
            }
            16 -> {
                (obj as PopUpToBuilder).inclusive = true
                return Unit
            }
            17 -> {
                // Program branches set id and name on the builder, but only some set a
                // description; in the others, description keeps whatever the builder already held.
                val program = obj as ProgramBuilder
                program.id = "P44"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_WhiteBread"))
                program.description = ResourceStrings.resolve(Keys.of("Navigation_WhiteBread_Desc"))
                return Unit
            }
            18 -> {
                val program = obj as ProgramBuilder
                program.id = "P45"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_DarkBread"))
                program.description = ResourceStrings.resolve(Keys.of("Navigation_DarkBread_Desc"))
                return Unit
            }
            19 -> {
                val program = obj as ProgramBuilder
                program.id = "P27"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_CheeseCake"))
                return Unit
            }
            20 -> {
                val program = obj as ProgramBuilder
                program.id = "P28"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_AppleCake"))
                return Unit
            }
            21 -> {
                val program = obj as ProgramBuilder
                program.id = "P29"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_AppleTart"))
                return Unit
            }
            22 -> {
                val program = obj as ProgramBuilder
                program.id = "P30"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_ApplePie"))
                return Unit
            }
            23 -> {
                val program = obj as ProgramBuilder
                program.id = "P31"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_Brownies"))
                return Unit
            }
            24 -> {
                val program = obj as ProgramBuilder
                program.id = "P32"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_Muffins"))
                return Unit
            }
            25 -> {
                val program = obj as ProgramBuilder
                program.id = "P33"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_Loafcake"))
                return Unit
            }
            26 -> {
                val program = obj as ProgramBuilder
                // Roast and steak names join two resolved texts with a comma and a space, for
                // example a dish text followed by a doneness text.
                program.id = "P3"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_RoastBeef")) + ", " +
                    ResourceStrings.resolve(Keys.of("Doneness_WellDone"))
                return Unit
            }
            27 -> {
                val program = obj as ProgramBuilder
                program.id = "P4"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_Steak")) + ", " +
                    ResourceStrings.resolve(Keys.of("Doneness_Medium"))
                return Unit
            }
            28 -> {
                val program = obj as ProgramBuilder
                program.id = "P5"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_BeefRoast_Braised"))
                program.description = ResourceStrings.resolve(Keys.of("Navigation_BeefRoast_Braised_Desc"))
                return Unit
            }
            else -> {
                // Every kind not handled above, including negative values and values past 28, ends
                // in this branch.
                val program = obj as ProgramBuilder
                program.id = "P6"
                program.name = ResourceStrings.resolve(Keys.of("Navigation_RoastBeef")) + ", " +
                    ResourceStrings.resolve(Keys.of("Doneness_Rare"))
                program.description = ResourceStrings.resolve(Keys.of("Navigation_SlowCook"))
                return Unit
            }
        }
    }
}
