// Stand-in for GMS's zag (a registration and the task source it completes; obfuscated library internal named by the tree).
package registration;

public final class TaskWrapper {
    public final ListenerTask task;
    public final tasks.TaskSource source;

    public TaskWrapper(ListenerTask task, tasks.TaskSource source) {
        this.task = task;
        this.source = source;
    }
}
