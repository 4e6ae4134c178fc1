// Stand-in for Capacitor's plugin base (com.getcapacitor.Plugin), written from the app's calls only:
// the web engine's bridge modules extend it and add nothing, and the bridge is handed their classes.
package com.getcapacitor;

/** Base of a bridge module; the bridge keeps the module classes it was given. */
public class Plugin {
    public Plugin() {
    }
}
