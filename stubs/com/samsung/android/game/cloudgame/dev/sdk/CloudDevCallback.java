// Stand-in for the Samsung cloud game dev SDK's callback interface (the SDK is not served); no member is called in the tree.
package com.samsung.android.game.cloudgame.dev.sdk;

public interface CloudDevCallback {
}
