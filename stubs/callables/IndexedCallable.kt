// Stand-in for an R8-merged Callable (library internal named by the tree); kind 2 runs a startup task for its holder.
package callables

import startup.StartupTask
import java.util.concurrent.Callable

class IndexedCallable(private val kind: Int, private val first: Any?, private val second: Any?) : Callable<Any?> {
    override fun call(): Any? = (second as StartupTask).run(first)
}
