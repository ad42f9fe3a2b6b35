/*
 * Int constants for pay status values, typed to match the int status fields of OrderPayInfo,
 * PayResultInfo and the PaymentInfo classes. Each name only spells its own value, with MINUS
 * marking a negative one, so a name tells nothing about meaning. The values fall in runs: 100 to
 * 110, 200, 500 to 520, and negative groups from -11 to -24, -30 to -32, -41 to -44 and -51 to
 * -55, plus -61.
 */
package tv.master.api.pay;

/**
 * Status codes of the pay API.
 */
public class PayStatusCodes {

    /**
     * Codes 100 through 110 form one unbroken run.
     */
    public static final int STATUS_100 = 100;
    public static final int STATUS_101 = 101;
    public static final int STATUS_102 = 102;
    public static final int STATUS_103 = 103;
    public static final int STATUS_104 = 104;
    public static final int STATUS_105 = 105;
    public static final int STATUS_106 = 106;
    public static final int STATUS_107 = 107;
    public static final int STATUS_108 = 108;
    public static final int STATUS_109 = 109;
    public static final int STATUS_110 = 110;
    public static final int STATUS_200 = 200;
    /**
     * -61 is declared among the positive codes, so declaration order here does not follow numeric
     * order; only the values matter.
     */
    public static final int STATUS_MINUS_61 = -61;
    public static final int STATUS_500 = 500;
    public static final int STATUS_501 = 501;
    public static final int STATUS_502 = 502;
    public static final int STATUS_503 = 503;
    public static final int STATUS_504 = 504;
    public static final int STATUS_505 = 505;
    public static final int STATUS_506 = 506;
    public static final int STATUS_507 = 507;
    public static final int STATUS_508 = 508;
    public static final int STATUS_509 = 509;
    public static final int STATUS_510 = 510;
    public static final int STATUS_511 = 511;
    public static final int STATUS_512 = 512;
    /**
     * -11 sits inside the 5xx run, while -12 onward follow after 520.
     */
    public static final int STATUS_MINUS_11 = -11;
    public static final int STATUS_513 = 513;
    public static final int STATUS_514 = 514;
    public static final int STATUS_515 = 515;
    public static final int STATUS_516 = 516;
    public static final int STATUS_517 = 517;
    public static final int STATUS_518 = 518;
    public static final int STATUS_519 = 519;
    public static final int STATUS_520 = 520;
    public static final int STATUS_MINUS_12 = -12;
    public static final int STATUS_MINUS_13 = -13;
    public static final int STATUS_MINUS_14 = -14;
    public static final int STATUS_MINUS_15 = -15;
    public static final int STATUS_MINUS_16 = -16;
    public static final int STATUS_MINUS_17 = -17;
    public static final int STATUS_MINUS_18 = -18;
    public static final int STATUS_MINUS_19 = -19;
    /**
     * -51 to -55 are declared between -19 and -20, apart from the rest of the negative codes.
     */
    public static final int STATUS_MINUS_51 = -51;
    public static final int STATUS_MINUS_52 = -52;
    public static final int STATUS_MINUS_53 = -53;
    public static final int STATUS_MINUS_54 = -54;
    public static final int STATUS_MINUS_55 = -55;
    public static final int STATUS_MINUS_20 = -20;
    public static final int STATUS_MINUS_21 = -21;

    public static final int STATUS_MINUS_22 = -22;
    public static final int STATUS_MINUS_23 = -23;
    public static final int STATUS_MINUS_24 = -24;
    /**
     * -41 to -44 and then -30 to -32 close the list, each group consecutive within itself.
     */
    public static final int STATUS_MINUS_41 = -41;
    public static final int STATUS_MINUS_42 = -42;
    public static final int STATUS_MINUS_43 = -43;
    public static final int STATUS_MINUS_44 = -44;
    public static final int STATUS_MINUS_30 = -30;
    public static final int STATUS_MINUS_31 = -31;
    public static final int STATUS_MINUS_32 = -32;
}
