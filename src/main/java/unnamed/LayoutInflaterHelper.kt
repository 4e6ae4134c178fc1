package unnamed

import android.view.LayoutInflater

object LayoutInflaterHelper {
    /**
     * Installs factory unless the inflater already has one (a LayoutInflater accepts a single
     * factory, and a second setFactory2 throws).
     */
    fun setFactory(inflater: LayoutInflater, factory: LayoutInflater.Factory2) {
        if (inflater.factory2 == null && inflater.factory == null) {
            inflater.factory2 = factory
        }
    }
}
