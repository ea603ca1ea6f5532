// Stand-in for measurement's event logging component (obfuscated library internal named by the tree).
package app.parcel;

public class q5_2 {
    public static class Worker {
        public void I(Runnable task) {
            task.run();
        }
    }

    public t3_2 l;
    private final Worker worker = new Worker();

    public Worker a() {
        return worker;
    }
}
