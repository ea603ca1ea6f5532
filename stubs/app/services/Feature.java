// Stand-in for the Facebook SDK's FeatureManager.Feature (library internal named by the tree): only the feature the tree checks.
package app.services;

public enum Feature {
    CodelessEvents
}
