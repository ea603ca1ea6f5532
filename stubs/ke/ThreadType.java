// Stand-in for the Kochava SDK's thread kinds a job runs on (library internal named by the tree).
package ke;

public enum ThreadType {
    UI, Primary, IO, Worker
}
