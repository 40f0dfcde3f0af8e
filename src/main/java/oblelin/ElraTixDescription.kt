/*
 * Links an oven program to its title and description text keys and an icon.
 */
package oblelin

import appliance.oven.OvenProgram
import app.api.TextKey

data class ElraTixDescription(
    val program: OvenProgram,
    val title: TextKey,
    val description: TextKey,
    val icon: String,
)
