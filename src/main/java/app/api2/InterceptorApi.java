package app.api2;

/**
 * The service that ClientProvider builds over the header interceptor; it declares no calls.
 */
public interface InterceptorApi {
}
