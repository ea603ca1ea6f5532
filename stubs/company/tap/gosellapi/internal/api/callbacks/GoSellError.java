// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
package company.tap.gosellapi.internal.api.callbacks;

public class GoSellError {
    public final int errorCode;
    public final String errorMessage;

    public GoSellError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
