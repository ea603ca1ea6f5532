package panel

/** A sliding panel's close control; its listener hears when the panel closes. */
class SlidePanelController(@JvmField var listener: Listener?) {
    @JvmField
    var interceptClick: Boolean = true

    interface Listener {
        fun onPanelClosed()
    }
}
