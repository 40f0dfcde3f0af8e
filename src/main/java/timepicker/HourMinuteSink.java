/*
 * Read and write access to hour, minute, second and millisecond values, each stored as a nullable
 * Integer.
 */
package timepicker;

public interface HourMinuteSink {
    Integer getHour();

    void setHour(Integer value);

    Integer getMinute();

    void setMinute(Integer value);

    Integer getSecond();

    void setSecond(Integer value);

    Integer getMillis();

    void setMillis(Integer value);
}
