// Stand-in for OkHttp's callback holder (obfuscated library internal named by the tree): the call (c) the callback belongs to.
package p2;

public class b_2 {
    public Object c;

    public b_2(Object call) {
        this.c = call;
    }
}
