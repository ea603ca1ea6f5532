// Stand-in for an obfuscated library Runnable wrapper (library internal named by the tree).
package tasks

class RunnableAdapter(private val kind: Int, private val task: Runnable) : Runnable {
    override fun run() = task.run()
}
