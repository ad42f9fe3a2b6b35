/*
 * Search row with type code 13 holding the text that EmptyResultAdapter formats into its
 * empty-result prompt.
 */
package tv.master.main.search.item;

public class EmptyPromptItem extends SearchItem {
    public String prompt;

    public EmptyPromptItem(String prompt) {
        super(13);
        this.prompt = prompt;
    }
}
