package wellbeing

/**
 * The alerts a robot cleaner reports; [code] is the internal error id its error messages carry.
 * No file gives the ids: each is the alert's position in this list.
 */
enum class RobotAlert(val code: Int?) {
    DustbinOut(0),
    LeftMotorStuck(1),
    RightMotorStuck(2),
    RobotStuckCantUntangle(3),
    RobotStuckUntangleFails(4),
    RollerBrushStuck(5),
    SideBrushStuck(6),
    Unknown(null);

    companion object {
        /** The alerts that keep the robot from being controlled: a missing dustbin. */
        @JvmStatic
        fun blockingAlerts(): List<RobotAlert> = listOf(DustbinOut)

        /** The alerts after which a stopped robot can resume its cleaning: it was stuck. */
        @JvmStatic
        fun resumableAlerts(): List<RobotAlert> = listOf(
            LeftMotorStuck,
            RightMotorStuck,
            RobotStuckCantUntangle,
            RobotStuckUntangleFails,
            RollerBrushStuck,
            SideBrushStuck,
        )
    }
}
