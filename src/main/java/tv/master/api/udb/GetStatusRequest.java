package tv.master.api.udb;

import java.io.Serializable;

/**
 * Request body of RealNameService.getRealNameStatus.
 */
public class GetStatusRequest implements Serializable {
}
