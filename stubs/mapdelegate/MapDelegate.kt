// Stand-ins for GMS maps' map and UI-settings delegate proxies (obfuscated library internals named by the tree): calls
// to the map go to its delegate binder by transaction code.
package mapdelegate

import android.os.IBinder
import binderproxy.BaseProxy

class MapDelegateProxy(remote: IBinder) : BaseProxy(remote, StandInMap.DESCRIPTOR)

class UiSettingsProxy(remote: IBinder) : BaseProxy(remote, StandInMap.UI_DESCRIPTOR) {
    companion object {
        const val ZOOM_CONTROLS = 1
        const val COMPASS = 2
        const val MY_LOCATION_BUTTON = 3
        const val MAP_TOOLBAR = 18
    }
}
