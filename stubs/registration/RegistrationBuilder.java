// Stand-in for GMS's RegistrationMethods.Builder as the tree names it (obfuscated library internal): the register and
// unregister calls of a listener registration, its holder and method key.
package registration;

public final class RegistrationBuilder {
    public Object registerCall;
    public Object unregisterCall;
    public f8.l_2 listenerHolder;
    public int methodKey;
}
