/*
 * Declares a CloudDevCallback implementation that adds no fields or methods.
 */
package garralio;

import com.samsung.android.game.cloudgame.dev.sdk.CloudDevCallback;

public final class GarraLioCallbackImpl implements CloudDevCallback {}
