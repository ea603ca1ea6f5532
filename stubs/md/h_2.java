// Stand-in for Firebase Remote Config's personalization listener (obfuscated library internal named by the tree).
package md;

public class h_2 {
    public final app.parcel.o5_2 a;

    public h_2(app.parcel.o5_2 personalization) {
        this.a = personalization;
    }
}
