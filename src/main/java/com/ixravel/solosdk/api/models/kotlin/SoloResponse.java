package com.ixravel.solosdk.api.models.kotlin;

/** A backend document whose "data" is one object of type T. */
public class SoloResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
