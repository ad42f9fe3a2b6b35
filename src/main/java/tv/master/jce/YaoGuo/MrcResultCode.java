/*
 * Defines a fixed set of result codes in which each instance pairs a numeric code with a label
 * string, alongside plain int constants that carry the same numbers. Each private constructor call
 * stores its instance in the static __values array at a dense index from 0 to 27. fromName and
 * fromCode scan that array to turn a label or a numeric code back into the shared instance. The
 * index and the numeric code match only up to 5; from UNKNOWN_ERR on, the codes jump to 99 and
 * above, so the index is only a slot number.
 */
package tv.master.jce.YaoGuo;

public final class MrcResultCode
{
  /**
   * Each _CODE_ constant equals getCode() of the instance with the same suffix; for example,
   * _CODE_NO_PRESENTER_FOUND is 106, the same as NO_PRESENTER_FOUND.getCode().
   */
  public static final int _CODE_NO_PRESENTER_FOUND = 106;
  public static final int _CODE_PRESENTER_EXISTS = 107;
  public static final int _CODE_NO_ROWS_AFFECTED = 108;
  public static final int _CODE_ALWAYS_DONE = 109;
  public static final int _CODE_NO_DATA = 110;
  public static final int _CODE_ROOMNAME_DUPLICATE = 111;
  public static final int _CODE_PRIVATE_HOST_CONFLICT = 112;
  public static final int _CODE_INVALID_USER = 113;
  public static final int _CODE_HIT_BAD_WORD = 114;
  public static final int _CODE_NOT_ENOUGH_INTERVAL = 115;
  public static final int _CODE_FORMAT_ERROR = 116;
  public static final int _CODE_PARAMETER_ILLEGAL = 117;
  public static final int _CODE_ANTI_BRUSH = 201;
  public static final int _CODE_OK = 0;
  public static final int _CODE_AUDIT_TEXT_FAIL = 202;
  public static final int _CODE_NO_PRIVILEGE = 203;
  public static final int _CODE_FAILED = 1;
  public static final int _CODE_UDBTOKEN_ERR = 2;
  public static final int _CODE_UDBTOKEN_EXPIRED = 3;
  public static final int _CODE_NOTFOUND = 4;
  public static final int _CODE_UNKNOWN = 5;
  public static final int _CODE_UNKNOWN_ERR = 99;
  public static final int _CODE_DB_ERR = 100;
  public static final int _CODE_REDIS_ERR = 101;
  public static final int _CODE_DB_FAILED = 102;
  public static final int _CODE_NO_ROOM_FOUND = 103;
  public static final int _CODE_PARAMETER_ERR = 104;
  public static final int _CODE_ROOM_EXISTS = 105;
  /**
   * Must be declared above the instances, because static fields initialize in textual order and
   * each constructor writes into this array. The length 28 equals the number of instances, so
   * adding an instance needs both a larger array and the next free index.
   */
  private static MrcResultCode[] __values = new MrcResultCode[28];

  /**
   * Label returned by toString and matched by fromName.
   */
  private String __T = new String();

  /**
   * Numeric code returned by getCode and matched by fromCode.
   */
  private int __value = 0;
  public static final MrcResultCode OK = new MrcResultCode(0, 0, "kMRC_OK");
  public static final MrcResultCode FAILED = new MrcResultCode(1, 1, "kMRC_FAILED");
  public static final MrcResultCode UDBTOKEN_ERR = new MrcResultCode(2, 2, "kMRC_UDBTOKEN_ERR");
  public static final MrcResultCode UDBTOKEN_EXPIRED = new MrcResultCode(3, 3, "kMRC_UDBTOKEN_EXPIRED");
  public static final MrcResultCode NOTFOUND = new MrcResultCode(4, 4, "kMRC_NOTFOUND");
  public static final MrcResultCode UNKNOWN = new MrcResultCode(5, 5, "kMRC_UNKNOWN");
  /**
   * Slot 6 holds code 99, so fromCode(99) returns this instance while fromCode(6) finds nothing.
   */
  public static final MrcResultCode UNKNOWN_ERR = new MrcResultCode(6, 99, "kMRC_UNKNOE_ERR");
  public static final MrcResultCode DB_ERR = new MrcResultCode(7, 100, "kMRC_DB_ERR");
  public static final MrcResultCode REDIS_ERR = new MrcResultCode(8, 101, "kMRC_REDIS_ERR");
  public static final MrcResultCode DB_FAILED = new MrcResultCode(9, 102, "kMRC_DB_FAILED");
  public static final MrcResultCode NO_ROOM_FOUND = new MrcResultCode(10, 103, "kMRC_NO_ROOM_FOUND");
  public static final MrcResultCode PARAMETER_ERR = new MrcResultCode(11, 104, "kMRC_PARAMETER_ERR");
  public static final MrcResultCode ROOM_EXISTS = new MrcResultCode(12, 105, "kMRC_ROOM_EXISTS");
  public static final MrcResultCode NO_PRESENTER_FOUND = new MrcResultCode(13, 106, "kMRC_NO_PRESENTER_FOUND");
  public static final MrcResultCode PRESENTER_EXISTS = new MrcResultCode(14, 107, "kMRC_PRESENTER_EXISTS");
  public static final MrcResultCode NO_ROWS_AFFECTED = new MrcResultCode(15, 108, "kMRC_NO_ROWS_AFFECTED");
  public static final MrcResultCode ALWAYS_DONE = new MrcResultCode(16, 109, "kMRC_ALWAYS_DONE");
  public static final MrcResultCode NO_DATA = new MrcResultCode(17, 110, "kMRC_NO_DATA");
  public static final MrcResultCode ROOMNAME_DUPLICATE = new MrcResultCode(18, 111, "kMRC_ROOMNAME_DUPLICATE");
  public static final MrcResultCode PRIVATE_HOST_CONFLICT = new MrcResultCode(19, 112, "kMRC_PRIVATE_HOST_CONFLICT");
  public static final MrcResultCode INVALID_USER = new MrcResultCode(20, 113, "kMRC_INVALID_USER");
  public static final MrcResultCode HIT_BAD_WORD = new MrcResultCode(21, 114, "kMRC_HIT_BAD_WORD");
  public static final MrcResultCode NOT_ENOUGH_INTERVAL = new MrcResultCode(22, 115, "kMRC_NOT_ENOUGH_INTERVAL");
  public static final MrcResultCode FORMAT_ERROR = new MrcResultCode(23, 116, "kMRC_FORMAT_ERROR");
  public static final MrcResultCode PARAMETER_ILLEGAL = new MrcResultCode(24, 117, "kMRC_PARAMETER_ILLEGAL");
  public static final MrcResultCode ANTI_BRUSH = new MrcResultCode(25, 201, "kMRC_ANTI_BRUSH");
  public static final MrcResultCode AUDIT_TEXT_FAIL = new MrcResultCode(26, 202, "kMRC_AUDIT_TEXT_FAIL");
  public static final MrcResultCode NO_PRIVILEGE = new MrcResultCode(27, 203, "kMRC_NO_PRIVILEGE");

  public String toString() {
    return this.__T;
  }

  public int getCode() {
    return this.__value;
  }

  @SuppressWarnings("unused")
  private MrcResultCode(int index, int value, String s) {
    this.__T = s;
    this.__value = value;
    // Registers this instance so the lookups can find it; reusing an index would overwrite the
    // earlier instance in that slot.
    __values[index] = this;
  }

  public static MrcResultCode fromName(String name) {
    // Linear scan with a case-sensitive equals on the label; a null name matches nothing and falls
    // through to the end.
    for (int i = 0; i < __values.length; ++i) {
      if (__values[i].toString().equals(name)) return __values[i];
    }
    // With assertions enabled, an unmatched input throws AssertionError; otherwise the method
    // returns null, so callers must handle null.
    assert false;
    return null; }

  public static MrcResultCode fromCode(int value) {
    // Compares getCode() against value; for example, 202 stops at slot 26 and returns
    // AUDIT_TEXT_FAIL.
    for (int i = 0; i < __values.length; ++i) {
      if (__values[i].getCode() == value) return __values[i];
    }
    assert false;
    return null;
  }
}
