/*
 * Holds an empty nested placeholder class with no members.
 */
package tv.master.main.mine.personal;

public class PersonalPageRefs {
    public static class Placeholder {

    }
}
