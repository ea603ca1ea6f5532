// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
package company.tap.gosellapi.internal.api.models;

public class Charge {
    private final String id;
    private final String status;

    public Charge(String id, String status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
