package app.reveal;

/**
 * Where a circular reveal stands: the circle's centre and radius, in the view's own coordinates.
 * A radius of {@link #INVALID_RADIUS} (Float.MAX_VALUE) means the reveal covers the whole view and
 * nothing is clipped.
 */
public final class RevealState {
    public static final float INVALID_RADIUS = Float.MAX_VALUE;

    public float centerX;
    public float centerY;
    public float radius;

    public RevealState() {
    }

    public RevealState(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public RevealState(RevealState other) {
        this(other.centerX, other.centerY, other.radius);
    }

    public void set(float centerX, float centerY, float radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public void set(RevealState other) {
        set(other.centerX, other.centerY, other.radius);
    }

    /** True when the radius marks an unclipped reveal. */
    public boolean isInvalid() {
        return radius == INVALID_RADIUS;
    }
}
