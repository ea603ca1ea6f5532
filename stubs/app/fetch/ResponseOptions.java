// Stand-in for the Kochava SDK's job completion options (library internal named by the tree).
package app.fetch;

public final class ResponseOptions {
    private ResponseOptions() {
    }

    public static ResponseOptions create() {
        return new ResponseOptions();
    }
}
