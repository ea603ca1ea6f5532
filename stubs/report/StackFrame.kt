// Stand-in for Firebase Crashlytics' report model Execution.Thread.Frame (library internal named by the tree).
package report

data class StackFrame(val pc: Long?, val symbol: String?, val file: String?, val offset: Long?, val importance: Int?)
