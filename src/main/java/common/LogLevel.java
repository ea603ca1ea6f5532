package common;

/** The level of an order's payment log line. */
public enum LogLevel {
    INFO, WARNING, ERROR
}
