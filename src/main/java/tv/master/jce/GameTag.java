/*
 * Enumerates game tags as singleton objects with an int code and a name; the private constructor
 * stores each one in the values table, and both convert methods search that table linearly.
 */
package tv.master.jce;

public final class GameTag {
    private String name=new String();
    private int value;
    private GameTag(int index,int value,String name)
    {
        this.name=name;
        this.value=value;
        values[index]=this;
    }
    public static GameTag convert(int value)
    {
        for(int i=0;i<values.length;++i)
        {
            if(values[i].value()==value)
            {
                return values[i];
            }
        }
        assert false;
        return null;
    }
    public static GameTag convert(String value)
    {
        for(int i=0;i<values.length;++i)
        {
            if(values[i].toString().equals(value))
            {
                return values[i];
            }
        }
        assert false;
        return null;
    }
    public int value()
    {
        return value;
    }
    public String toString()
    {
        return name;
    }

    public static final int _GAME_TAG_ALL = 0;

    /**
     * Must be declared above the constants, because each constant stores itself here while it is
     * being built, so the array has to exist first.
     */
    private static GameTag[] values=new GameTag[1];
    public static final GameTag GAME_TAG_ALL = new GameTag(0,0,"GAME_TAG_ALL");
}
