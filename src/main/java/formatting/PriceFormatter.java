package formatting;

import app.fetch.ErrorResult;
import app.fetch.Result;
import app.fetch.SuccessResult;
import kotlin.jvm.functions.Function0;

public class PriceFormatter {
    /** Runs the block; its value as SuccessResult, or what it threw as ErrorResult. */
    public static Result load(Function0<?> block) {
        try {
            return new SuccessResult(block.invoke());
        } catch (Throwable e) {
            return new ErrorResult(e);
        }
    }
}
