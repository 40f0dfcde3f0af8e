/*
 * Immutable serializable value around one int duration. Equality, hash and text all depend on that
 * single field, so two instances with the same duration are equal.
 */
package app.appliance.task;

import core.codec.Serializable;
import util.DoubleMath;
import vC.PluginExceptionsKt;

@Serializable
public final class ProgrammedSetting {
    public final int programDuration;

    /**
     * seen0 is a bit mask of supplied fields in which bit 0 is programDuration: seen0 of 1 or 3 is
     * accepted, while 0 or 2 throws a missing-field exception.
     */
    public ProgrammedSetting(int seen0, int programDuration) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, ProgrammedSettingSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.programDuration = programDuration;
    }

    /**
     * The companion returns ProgrammedSettingSerializer from serializer().
     */
    public static final SecondarySerializers Companion = new SecondarySerializers();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ProgrammedSetting)) return false;
        ProgrammedSetting setting = (ProgrammedSetting) obj;
        return programDuration == setting.programDuration;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(programDuration);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ProgrammedSetting(programDuration=");
        return DoubleMath.appendAndBuild(programDuration, ")", builder);
    }
}
