/*
 * Maps each Severity ordinal to a switch case number, from 1 for Error to 6 for Off.
 */
package app.logging;

import app.logging.model.Severity;

public abstract /* synthetic */ class LogLevelSwitchMap {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        // Sized to all Severity values, so any value not listed below maps to 0.
        int[] iArr = new int[Severity.values().length];
        iArr[Severity.Error.ordinal()] = 1;
        iArr[Severity.Warning.ordinal()] = 2;
        iArr[Severity.Info.ordinal()] = 3;
        iArr[Severity.Debug.ordinal()] = 4;
        iArr[Severity.Verbose.ordinal()] = 5;
        iArr[Severity.Off.ordinal()] = 6;
        $EnumSwitchMapping$0 = iArr;
    }
}
