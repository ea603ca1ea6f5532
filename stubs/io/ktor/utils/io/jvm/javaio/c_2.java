// Stands in for ktor-io's blocking adapter internal (obfuscated): the continuation a blocked reader waits on.
package io.ktor.utils.io.jvm.javaio;

import kotlin.coroutines.Continuation;

public final class c_2 {
    public final Continuation<Object> b;

    public c_2(Continuation<Object> b) {
        this.b = b;
    }
}
