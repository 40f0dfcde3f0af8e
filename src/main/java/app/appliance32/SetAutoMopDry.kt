/*
 * A command that turns automatic mop drying on or off for one appliance. Its id overrides the one
 * in ApplianceIdCommand, and equality and hashing cover both fields.
 */
package app.appliance32

public class SetAutoMopDry(
    override val applianceId: String,
    public val isAuto: Boolean,
) : ApplianceIdCommand() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SetAutoMopDry) {
            return false
        }

        if (applianceId != other.applianceId) {
            return false
        }

        if (isAuto != other.isAuto) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = applianceId.hashCode()
        // For example, an id hash of 3 with isAuto false gives 93 + false.hashCode().
        result = 31 * result + isAuto.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetAutoMopDry(" +
            "applianceId=" + applianceId + ", " +
            "isAuto=" + isAuto + ")"
    }
}
