// Stand-in for Firebase Crashlytics' report model Session.Event.Device (library internal named by the tree).
package report

data class DeviceInfo(
    val batteryLevel: Double?,
    val batteryVelocity: Int?,
    val proximityOn: Boolean?,
    val orientation: Int?,
    val ramUsed: Long?,
    val diskUsed: Long?
)
