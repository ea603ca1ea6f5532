// Stand-in for Firebase Crashlytics' report model Session.Event.Application.Execution (library internal named by the tree).
package report

class ExecutionInfo
