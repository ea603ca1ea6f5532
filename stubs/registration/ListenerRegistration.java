// Stand-in for GMS's RegisterListenerMethod as the tree names it (obfuscated library internal): the builder's register call
// for a listener holder.
package registration;

public final class ListenerRegistration {
    public final RegistrationBuilder builder;
    public final f8.l_2 holder;
    public final int methodKey;

    public ListenerRegistration(RegistrationBuilder builder, f8.l_2 holder, int methodKey) {
        this.builder = builder;
        this.holder = holder;
        this.methodKey = methodKey;
    }
}
