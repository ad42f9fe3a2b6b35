package tv.master.api.udb;

import java.io.Serializable;

/**
 * Reply of RealNameService.getRealNameStatus.
 */
public class GetStatusResponse implements Serializable {
}
