package panel

/** A sliding panel's close-button state: while interceptClick is set, the panel takes the button's taps itself. */
class SlidePanelState {
    @JvmField
    var interceptClick: Boolean = true

    @JvmField
    var listener: SlidePanelController.Listener? = null
}
