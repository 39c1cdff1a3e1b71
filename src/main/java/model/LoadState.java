/*
 * Three plain values in the order LOADING, LOADED, FAILED, with no fields.
 */
package model;

/**
 * Load progress of one loader, kept by BannerAd for each of its two loaders.
 */
public enum LoadState {
    LOADING,
    LOADED,
    FAILED
}
