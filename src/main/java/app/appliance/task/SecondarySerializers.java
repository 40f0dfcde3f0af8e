/*
 * serializer() returns the ProgrammedSettingSerializer singleton; ProgrammedSetting keeps an
 * instance of this class as its Companion.
 */
package app.appliance.task;

import app.fridge.ProgrammedSettingSerializer;
import kotlinx.serialization.KSerializer;

public final class SecondarySerializers {

    public final KSerializer serializer() {
        return ProgrammedSettingSerializer.INSTANCE;
    }
}
