package io.nlopez.smartlocation.logging;

/**
 * Marker interface.
 */
public interface Loggable {
}
