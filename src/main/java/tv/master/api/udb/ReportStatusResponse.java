package tv.master.api.udb;

import java.io.Serializable;

/**
 * Reply of ReportStatusService.reportStatus; returnCode 0 means the report was taken.
 */
public class ReportStatusResponse implements Serializable {

    private int returnCode;

    public int getReturnCode() {
        return returnCode;
    }
}
