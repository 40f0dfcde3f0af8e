/*
 * Coding error raised for a field index that has no match.
 */
package core.codec;

public class UnknownFieldException extends CodecException {
    public UnknownFieldException(String message) {
        super(message);
    }

    /**
     * Example: index 5 gives the message "An unknown field for index 5".
     */
    public UnknownFieldException(int index) {
        this("An unknown field for index " + index);
    }
}
