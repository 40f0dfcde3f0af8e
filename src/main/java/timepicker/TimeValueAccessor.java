/*
 * Read and write access to nullable hour, minute and second values and a nullable Boolean AM flag.
 */
package timepicker;

public interface TimeValueAccessor {
    Integer getHourValue();

    Integer getMinuteValue();

    Integer getSecondValue();

    Boolean isAm();

    void setAm(Boolean value);

    void setHourValue(Integer value);

    void setMinuteValue(Integer value);

    void setSecondValue(Integer value);
}
