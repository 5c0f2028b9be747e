package io.nlopez.smartlocation.logging;

/**
 * Logs messages at different levels.
 */
public interface Logger {

    /**
     * Method to log debug messages.
     *
     * @param message message to log
     * @param args arguments for the message
     */
    void debug(String message, Object... args);

    /**
     * Method to log warning messages.
     *
     * @param message message to log
     * @param args arguments for the message
     */
    void warn(String message, Object... args);

    /**
     * Method to log error messages.
     *
     * @param t throwable to log
     * @param message message to log
     * @param args arguments for the message
     */
    void error(Throwable t, String message, Object... args);

    /**
     * Method to log information messages.
     *
     * @param message message to log
     * @param args arguments for the message
     */
    void info(String message, Object... args);
}
