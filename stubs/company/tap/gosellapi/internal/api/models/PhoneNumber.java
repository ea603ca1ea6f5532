// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
package company.tap.gosellapi.internal.api.models;

public class PhoneNumber {
    public final String countryCode;
    public final String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }
}
