/*
 * Immutable value pairing a current progress step with a total segment count. Two states are equal
 * when both fields match, and two shared presets sit at step 2.
 */
package app.setup;

public final class ProgressState {
    public static final app.setup.ProgressState fiveSegment;
    public static final app.setup.ProgressState fourSegment;
    public final int numberOfSegments;
    public final int progress;

    /**
     * Arguments come as progress first, then segment count, and nothing checks that progress stays
     * within the segment count.
     */
    public ProgressState(int progress, int numberOfSegments) {
        this.progress = progress;
        this.numberOfSegments = numberOfSegments;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof app.setup.ProgressState)) {
            return false;
        }
        if(this.progress != ((app.setup.ProgressState)o).progress) {
            return false;
        }
        return this.numberOfSegments == ((app.setup.ProgressState)o).numberOfSegments;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times progress plus numberOfSegments, since Integer.hashCode returns the
        // int itself. Progress 2 with 5 segments gives 67.
        return ((this.progress * 0x1F + Integer.hashCode(this.numberOfSegments)));
    }

    @Override
    public final String toString() {
        return "ProgressState(progress=" + this.progress + ", numberOfSegments=" + this.numberOfSegments + ")";
    }

    static {
        // Enum values are read during class initialization: fiveSegment is (2, 5) and fourSegment
        // is (2, 4).
        fiveSegment = new app.setup.ProgressState(ProgressStep.STEP_TWO.getValue(), SegmentCount.FIVE_SEGMENT.getValue());
        fourSegment = new app.setup.ProgressState(ProgressStep.STEP_TWO.getValue(), SegmentCount.FOUR_SEGMENT.getValue());
    }
}
