package model

import appliance.oven.CavityPosition

/** The properties the oven's commands set (the key is the property's name as the appliance reports it). */
enum class CommandKey(val key: String) {
    EXECUTE_COMMAND("executeCommand");

    /** The key for the cavity [position]: under the cavity's section for the cavities of a double oven. */
    fun forCavity(position: CavityPosition): String =
        if (position.getLabel().isEmpty()) key else position.getLabel() + "/" + key
}
