package com.pelrotia.codigoconsumidor.listener;

/**
 * Interface definition for a callback to be invoked when back button is pressed.
 *
 */
public interface DrawerStateListener {
    /**
     * Lets the back handler check whether the drawer is currently open.
     */
    boolean isDrawerOpen();

    void onBackButtonPressed();
}
