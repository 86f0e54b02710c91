package com.pelrotia.codigoconsumidor.listener;

/**
 * Interface definition for a callback to be invoked when load url.
 *
 */
public interface LoadUrlListener {
    /**
     * Called with the URL string that should be loaded.
     */
    void onLoadUrl(String url);
}
