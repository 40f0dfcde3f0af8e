/*
 * Implements many unrelated single-argument functions in one class: the caseIndex given at
 * construction fixes which branch of invoke runs on every call. The branches fall into groups:
 * copying HobFilterViewState or HoodAutoBreezeViewState with one flag changed, turning on
 * ignoreUnknownKeys in a Json builder, setting accessibility semantics, and rewriting a regex
 * MatchResult so the matched value is masked or replaced by the result of
 * RedactionPatterns.classifyEmptiness. Each branch casts p1 to the type it expects, so an argument
 * of the wrong type throws ClassCastException.
 */
package app.filter3

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.hoodautobreeze.HoodAutoBreezeViewState
import app.logging3.RedactionPatterns
import app.wrapper.ConnectivityChange
import kotlinx.serialization.json.JsonBuilder

/**
 * Shared implementation of several single-argument lambdas; [caseIndex] selects the one that runs.
 */
class FunctionDispatcher(val caseIndex: Int) : (Any?) -> Any? {

    constructor(resourceStrings: ResourceStrings, caseIndex: Int) : this(caseIndex)

    /**
     * Any caseIndex outside 0 to 28 falls to the else branch, which ignores p1 and returns a new
     * default HoodAutoBreezeViewState.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 and 1 both return a copy with progress set, and loadSteps uses case 0 before
            // it collects the steps.
            0 -> (p1 as HobFilterViewState).copy(progress = true)
            1 -> (p1 as HobFilterViewState).copy(progress = true)
            2 -> (p1 as HobFilterViewState).copy(isResetFilterSuccessful = false)
            3 -> (p1 as HobFilterViewState).copy(isResetFilterSuccessful = true)
            4 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            5 -> {
                (p1 as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            // Cases 6, 7 and 21 return fixed strings and ignore p1, and cases 8 and 13 return Unit
            // without touching p1.
            6 -> "applianceName = \"***\""
            7 -> "applianceName=***"
            8 -> Unit
            9 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = LabelResolver.resolve(Keys.of("Close_Button"))
                receiver.role = Role.Button
                Unit
            }
            10 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentDescription = LabelResolver.resolve(Keys.of("Alttext_Back"))
                receiver.role = Role.Button
                Unit
            }
            11 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            12 -> (p1 as ConnectivityChange).value
            13 -> Unit
            14 -> {
                // Splitting on every '=' and taking index 1 gives the text between the first and
                // second '='. With no '=', getOrNull yields null and an empty string is classified
                // instead.
                val name = (p1 as MatchResult).value.split("=").getOrNull(1)
                "applianceName=" + RedactionPatterns.classifyEmptiness(name ?: "") + ", appliancePasswordHash="
            }
            15 -> {
                val parts = (p1 as MatchResult).value.split(":", limit = 2)
                // drop(1) and dropLast(1) strip one character from each end of the part after the
                // first colon, such as its quotes, and quotes are put back around the classified
                // result.
                val classified = RedactionPatterns.classifyEmptiness(parts[1].drop(1).dropLast(1))
                parts[0] + ":\"" + classified + "\""
            }
            // Keeps only the last four characters of the whole match, so a match ending in 'wxyz'
            // becomes 'Authorization: Bearer *wxyz'.
            16 -> "Authorization: Bearer *" + (p1 as MatchResult).value.takeLast(4)
            17 -> {
                val parts = (p1 as MatchResult).value.split("=", limit = 2)
                // dropLast(5) removes as many characters as the '&ap0=' that is appended again
                // after the classified value.
                parts[0] + "=" + RedactionPatterns.classifyEmptiness(parts[1].dropLast(5)) + "&ap0="
            }
            18 -> "x-api-key: *" + (p1 as MatchResult).value.takeLast(4)
            19 -> {
                val parts = (p1 as MatchResult).value.split(":", limit = 2)
                // For the match 'key:"abcdef', parts[1] is '"abcdef' (7 characters), so the result
                // is 'key:"*cdef'. Values of four characters or fewer pass through unchanged.
                if (parts[1].length > 4) parts[0] + ":\"*" + parts[1].takeLast(4)
                else parts[0] + ":" + parts[1]
            }
            20 -> {
                val parts = (p1 as MatchResult).value.split(":", limit = 2)
                val classified = RedactionPatterns.classifyEmptiness(parts[1].dropLast(1).drop(1))
                parts[0] + ":\"" + classified + "\""
            }
            21 -> "ssid=NOT_EMPTY, authTypeID="
            22 -> {
                val parts = (p1 as MatchResult).value.split("=", limit = 2)
                // For 'ssid=abcdef' this gives 'ssid=*def'. Values of three characters or fewer,
                // and the literal 'null', are kept as they are.
                if (parts[1].length > 3 && parts[1] != "null") parts[0] + "=*" + parts[1].takeLast(3)
                else parts[0] + "=" + parts[1]
            }
            23 -> {
                val parts = (p1 as MatchResult).value.split("=", limit = 2)
                parts[0] + "=" + RedactionPatterns.classifyEmptiness(parts[1])
            }
            24 -> {
                // Works like case 14 but splits on every ':' and quotes the classified name in
                // JSON style.
                val name = (p1 as MatchResult).value.split(":").getOrNull(1)
                "applianceName\":\"" + RedactionPatterns.classifyEmptiness(name ?: "") + "\""
            }
            25 -> {
                val parts = (p1 as MatchResult).value.split("=", limit = 2)
                // dropLast(11) removes as many characters as the ', password=' appended after the
                // classified value.
                parts[0] + "=" + RedactionPatterns.classifyEmptiness(parts[1].dropLast(11)) + ", password="
            }
            26 -> {
                // Splits on a colon followed by a space, so the output keeps that spacing.
                val parts = (p1 as MatchResult).value.split(": ", limit = 2)
                val classified = RedactionPatterns.classifyEmptiness(parts[1].drop(1).dropLast(1))
                parts[0] + ": \"" + classified + "\""
            }
            27 -> {
                val parts = (p1 as MatchResult).value.split("=", limit = 2)
                // Same as case 17, but the five dropped characters are matched by the '&at0='
                // appended afterwards.
                parts[0] + "=" + RedactionPatterns.classifyEmptiness(parts[1].dropLast(5)) + "&at0="
            }
            28 -> (p1 as HoodAutoBreezeViewState).copy(inProgress = false)
            else -> HoodAutoBreezeViewState()
        }
    }
}
