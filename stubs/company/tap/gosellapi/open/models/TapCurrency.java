// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
package company.tap.gosellapi.open.models;

public class TapCurrency {
    public final String isoCode;

    public TapCurrency(String isoCode) {
        this.isoCode = isoCode;
    }
}
