// Stand-in for Firebase Crashlytics' report model Session.Event.Application (library internal named by the tree).
package report

data class ApplicationInfo(
    val execution: ExecutionInfo?,
    val customAttributes: EntryList?,
    val internalKeys: EntryList?,
    val background: Boolean?,
    val uiOrientation: Int?
)
