package tv.master.data.keyvalue;

/**
 * A stored text-to-speech entry: a key and its value.
 * Rows are kept by {@link tv.master.data.dao.TtsEntityDao}.
 */
public class KeyValueEntry {

    private Long id;
    private String key;
    private String value;

    public KeyValueEntry() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


}
