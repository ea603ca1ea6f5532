// Stand-in for Firebase's AnalyticsConnector (obfuscated library internal named by the tree).
package ob;

public interface b_2 {
}
