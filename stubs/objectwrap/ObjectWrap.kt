// Stand-ins for GMS's ObjectWrapper and a delegate handle (obfuscated library internals named by the tree): an object
// passed by binder within the process, and the map's UI settings handle (kind 1), whose calls go to the settings delegate.
package objectwrap

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import mapdelegate.UiSettingsProxy

class WrappedObject(@JvmField val value: Any?) : Binder(), IInterface {
    override fun asBinder(): IBinder = this
}

class DelegateHandle(@JvmField val delegate: Any?, @JvmField val kind: Int) {
    private fun set(code: Int, enabled: Boolean) {
        val proxy = delegate as UiSettingsProxy
        val data = proxy.obtainData()
        data.writeInt(if (enabled) 1 else 0)
        proxy.call(code, data)
    }

    fun configureZoomControls() = set(UiSettingsProxy.ZOOM_CONTROLS, true)
    fun configureCompass() = set(UiSettingsProxy.COMPASS, true)
    fun configureMyLocation() = set(UiSettingsProxy.MY_LOCATION_BUTTON, true)
    fun disableCompass() = set(UiSettingsProxy.COMPASS, false)
    fun disableMyLocationButton() = set(UiSettingsProxy.MY_LOCATION_BUTTON, false)
    fun disableMapToolbar() = set(UiSettingsProxy.MAP_TOOLBAR, false)
}
