/*
 * Only NO_FILL has its own mapping in ErrorUtils; anything else counts as internal.
 */
package model;

/**
 * Why an ad failed to load, as the loaders report it to their callbacks.
 */
public enum AdError2 {
    INTERNAL_ERROR,
    NO_FILL
}
