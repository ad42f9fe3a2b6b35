/*
 * Defines three terminal kinds as singleton constants, each with an int value and a label. Both
 * the int and the label convert back to the constant by a linear search over a registry array,
 * which the private constructor fills.
 */
package tv.master.udb.wup;

public final class TERMINALTYPE
{

    public static final int _TERM_WEB = 0;
    public static final int _TERM_ANDROID = 1;
    public static final int _TERM_IOS = 2;
    // Must be initialized before the constants below, whose constructors register themselves here.
    private static TERMINALTYPE __values[] = new TERMINALTYPE[3];
    public static final TERMINALTYPE TERM_WEB = new TERMINALTYPE(0, 0, "TERM_WEB");
    public static final TERMINALTYPE TERM_ANDROID = new TERMINALTYPE(1, 1, "TERM_ANDROID");
    public static final TERMINALTYPE TERM_IOS = new TERMINALTYPE(2, 2, "TERM_IOS");
    private int __value;
    private String label;

    public int value()
    {
        return __value;
    }

    public String toString()
    {
        return label;
    }

    /**
     * Scans the registry for a matching value, so convert(1) returns TERM_ANDROID; an unknown
     * value fails the assert when assertions are on and otherwise returns null.
     */
    public static TERMINALTYPE convert(int index)
    {
        for(int i = 0; i < __values.length; i++)
            if(__values[i].value() == index)
                return __values[i];

        assert false;
        return null;
    }

    /**
     * Matches on the label, so convert("TERM_IOS") returns TERM_IOS; unknown names behave as in
     * the int form.
     */
    public static TERMINALTYPE convert(String name)
    {
        for(int i = 0; i < __values.length; i++)
            if(__values[i].toString().equals(name))
                return __values[i];

        assert false;
        return null;
    }

    private TERMINALTYPE(int index, int value, String label)
    {
        this.label = new String();
        __value = value;
        this.label = label;
        // The index picks the registry slot, so a new constant needs an index below the array
        // size, or class initialization throws.
        __values[index] = this;
    }
}
