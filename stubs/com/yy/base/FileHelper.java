// Stand-in for com.yy.base.FileHelper of the push SDK's base library (outside code, not served
// by any registry): reads the set file line by line and hands each line to the subclass, which
// answers how to go on. Callers start the pass with extractAndUpload().
package com.yy.base;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public abstract class FileHelper {
    public enum HandleAction {
        /** Go on (or, at the start, nothing to say). */
        NOTHING,
        /** Go on with the next line. */
        CONTINUE,
        /** Stop reading; the finish callback still runs. */
        BREAK,
        /** Stop at once, without the finish callback. */
        RETURN
    }

    private File file;

    public void setFile(File file) {
        this.file = file;
    }

    public abstract HandleAction onTraverseFileByLineStart();

    public abstract HandleAction onHandleLine(String line);

    public abstract void onTraverseFileByLineFinish();

    public abstract HandleAction onError();

    /** Runs the start callback, each line of the file, then the finish callback. */
    public void extractAndUpload() {
        if (file == null) {
            onError();
            return;
        }
        if (onTraverseFileByLineStart() == HandleAction.RETURN) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                HandleAction action = onHandleLine(line);
                if (action == HandleAction.RETURN) {
                    return;
                }
                if (action == HandleAction.BREAK) {
                    break;
                }
            }
        } catch (IOException e) {
            if (onError() == HandleAction.RETURN) {
                return;
            }
        }
        onTraverseFileByLineFinish();
    }
}
