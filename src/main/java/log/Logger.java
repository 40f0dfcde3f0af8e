package log;

/**
 * A named logger: messages by level, the info-like levels with an optional numeric code, warnings
 * with free arguments (a trailing Throwable being the cause).
 */
public interface Logger {
    String getName();

    void trace(String msg);

    void debug(String msg, Integer code);

    void info(String msg, Integer code);

    void warn(Object... args);

    void error(String msg);

    void fatal(String msg);

    void log(String msg, Integer code);
}
