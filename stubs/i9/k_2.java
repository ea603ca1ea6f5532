// Stand-in for the GMS Tasks API's TaskCompletionSource under its obfuscated name (library internal named by the tree).
package i9;

public class k_2 extends tasks.TaskSource {
}
