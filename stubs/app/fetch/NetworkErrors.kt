// Stand-ins for the device-signal SDK's permission errors of the network signals (library internals named by the tree;
// R8 merged the active-network one into the power-state enum).
package app.fetch

enum class PowerState { ON, OFF }

object AllNetworksPermissionError
