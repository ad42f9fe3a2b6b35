package tv.master.model;

/**
 * Event that brings the home page back to its live tab.
 */
public class Holder {
}
