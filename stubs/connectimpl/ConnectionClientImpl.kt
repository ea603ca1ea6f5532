// Stands in for a Play services client implementation (obfuscated internal) on the GoogleApi stand-in g_2.
package connectimpl

import connect.ConnectionClient

class ConnectionClientImpl : com.google.android.gms.common.api.g_2(), ConnectionClient
