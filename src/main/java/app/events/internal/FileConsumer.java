/*
 * Declares a callback with one method that receives a File to handle.
 */
package app.events.internal;

import java.io.File;

public interface FileConsumer {
    void handleFile(File f);
}
