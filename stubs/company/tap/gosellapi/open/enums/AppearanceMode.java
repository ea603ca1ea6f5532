// Stand-in for the Tap goSell payments SDK (not served by any registry reached here); only the members the app calls.
package company.tap.gosellapi.open.enums;

public enum AppearanceMode {
    WINDOWED_MODE, FULLSCREEN_MODE
}
