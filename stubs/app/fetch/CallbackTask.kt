// Stand-in for the device-signal SDK's task wrapper around a lambda (library internal named by the tree).
package app.fetch

class CallbackTask(private val kind: Int, private val block: () -> Any?) : Runnable {
    override fun run() {
        block()
    }
}
