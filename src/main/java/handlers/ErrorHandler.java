package handlers;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/** Error end of a reactive stream: the error is logged (kind tells the stream, for the log). */
public final class ErrorHandler implements Consumer<Throwable> {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Logger.logError(error);
    }
}
