// Stand-in for Firebase Remote Config's personalization (obfuscated library internal named by the tree): the analytics provider (b) and the logged choices per experiment (c).
package app.parcel;

public class o5_2 {
    public Object a;
    public Object b;
    public Object c = new java.util.HashMap<String, String>();
}
