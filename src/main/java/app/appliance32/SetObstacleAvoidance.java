/*
 * Command turning obstacle avoidance on or off for one appliance. Equality needs both the id and
 * the flag to match, and a null id makes equals and hashCode throw.
 */
package app.appliance32;

public final class SetObstacleAvoidance extends ApplianceCommand {
    public final String applianceId;
    public final boolean obstacleAvoidance;

    public SetObstacleAvoidance(String applianceId, boolean obstacleAvoidance) {
        this.applianceId = applianceId;
        this.obstacleAvoidance = obstacleAvoidance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetObstacleAvoidance) && this.applianceId.equals(((SetObstacleAvoidance) obj).applianceId) && this.obstacleAvoidance == ((SetObstacleAvoidance) obj).obstacleAvoidance;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus 1231 for true or 1237 for false. For example, id
        // "b" with false gives 98 * 31 + 1237 = 4275.
        return Boolean.hashCode(this.obstacleAvoidance) + (this.applianceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetObstacleAvoidance(applianceId=").append(this.applianceId)
                .append(", obstacleAvoidance=").append(this.obstacleAvoidance).append(")").toString();
    }
}
