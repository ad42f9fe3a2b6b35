/*
 * Groups five empty nested classes under the Models interface.
 */
package tv.master.model;

public interface Models {

    class Payload {
    }

    class Result {
    }

    class Event2 {
    }

    class Config2 {
    }

    class Detail {
    }
}
