// Stand-in for Firebase Crashlytics' report model list of custom attributes / keys (library internal named by the tree).
package report

class EntryList
