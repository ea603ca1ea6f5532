package encoding;

/**
 * Thrown for a "Service Unavailable" response; carries the status code parsed from the given text, or 0.
 */
public final class ServiceUnavailableException extends Exception {
    public final int statusCode;

    /**
     * A null or non-numeric code leaves statusCode at 0 instead of failing construction.
     */
    public ServiceUnavailableException(String code) {
        super("Service Unavailable");
        int parsed = 0;
        try {
            parsed = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            // not a number: the status code stays 0
        }
        statusCode = parsed;
    }
}
