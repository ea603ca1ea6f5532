// Stand-in for Ably's ConnectionState (obfuscated library internal named by the tree; Ably is not in this build).
package tk;

public enum u_2 {
    initialized,
    connecting,
    connected,
    disconnected,
    suspended,
    closing,
    closed,
    failed
}
