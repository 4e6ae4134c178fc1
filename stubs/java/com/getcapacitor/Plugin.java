// Stand-in for Capacitor's plugin base (com.getcapacitor.Plugin), written from the app's use only:
// the web engine's bridge modules extend it and are handed to BridgeActivity as classes.
package com.getcapacitor;

/**
 * Base of a bridge module. The app's modules add nothing to it.
 */
public class Plugin {
}
