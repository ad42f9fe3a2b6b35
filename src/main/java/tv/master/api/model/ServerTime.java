/*
 * Holds the server clock returned by CommonApi.getServerTime, as whole seconds and as
 * milliseconds.
 */
package tv.master.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerTime implements Serializable {

    @SerializedName("server_s")
    public long server_s;
    @SerializedName("server_ms")
    public long server_ms;
}
