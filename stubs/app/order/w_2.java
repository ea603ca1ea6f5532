// Stand-in for a merged library's print log sink (obfuscated app.order.w_2), the default Diagnostics.logger; Diagnostics does the printing.
package app.order;

public final class w_2 implements vk.i_2 {
    public final int a;

    public w_2(int kind) {
        this.a = kind;
    }
}
