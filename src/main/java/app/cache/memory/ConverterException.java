/*
 * Unchecked exception for failed conversions, optionally carrying the underlying cause.
 */
package app.cache.memory;

public class ConverterException extends RuntimeException {
    public ConverterException(String message) {
        super(message);
    }

    public ConverterException(String message, Throwable cause) {
        super(message, cause);
    }
}
