/*
 * Collects public static int fields for other code to read: most are hexadecimal literals sharing
 * the prefix 0x7f0c, and the rest copy int values from R.layout entries under readable names. No
 * field is final, so every value is assigned during class initialisation and any caller can
 * reassign it. Read in numeric order, the literal groups run lowercase, uppercase, lowercase 0,
 * uppercase 0, lowercase 1, uppercase 1. Each group rises strictly, so no two literals are equal.
 */
package app.resources;

import com.seltavik.ld.dict.R;

/**
 * Declared abstract with no abstract members, so it cannot be instantiated and its fields are read
 * statically, as in ResourceIdsA.resIdA. Names such as resIdA and resIdLowerA recur in the other
 * ResourceIds classes with different values, so qualify each use by its class.
 */
abstract public class ResourceIdsA {
    /**
     * These fields are not final, so they are not constant expressions and cannot serve as switch
     * case labels or annotation values; compare them with == in if chains instead. The uppercase
     * group rises from 0x7f0c003a to 0x7f0c0059 with gaps, and no field in this class holds
     * 0x7f0c003e.
     */
    public static int resIdA = 0x7f0c003a;
    public static int resIdB = 0x7f0c003b;
    public static int resIdC = 0x7f0c003c;
    public static int resIdD = 0x7f0c003d;
    public static int resIdE = 0x7f0c003f;
    public static int resIdF = 0x7f0c0040;
    public static int resIdG = 0x7f0c0041;
    public static int resIdH = 0x7f0c0043;
    public static int resIdI = 0x7f0c0045;
    public static int resIdJ = 0x7f0c0046;
    public static int resIdK = 0x7f0c0047;
    public static int resIdL = 0x7f0c0048;
    public static int resIdM = 0x7f0c0049;
    public static int resIdN = 0x7f0c004a;
    public static int resIdO = 0x7f0c004b;
    public static int resIdP = 0x7f0c004c;
    public static int resIdQ = 0x7f0c004d;
    public static int resIdR = 0x7f0c004e;
    public static int resIdS = 0x7f0c004f;
    public static int resIdT = 0x7f0c0050;
    public static int resIdU = 0x7f0c0053;
    public static int resIdV = 0x7f0c0054;
    public static int resIdW = 0x7f0c0055;
    public static int resIdX = 0x7f0c0056;
    public static int resIdY = 0x7f0c0058;
    public static int resIdZ = 0x7f0c0059;
    /**
     * The unsuffixed lowercase group runs from 0x7f0c001f to 0x7f0c0039 and ends one below resIdA.
     * Numerically it comes before the uppercase group, even though it is declared after it.
     */
    public static int resIdLowerA = 0x7f0c001f;
    public static int resIdLowerB = 0x7f0c0020;
    public static int resIdLowerC = 0x7f0c0021;
    public static int resIdLowerD = 0x7f0c0022;
    public static int resIdLowerE = 0x7f0c0023;
    public static int resIdLowerF = 0x7f0c0025;
    public static int resIdLowerG = 0x7f0c0026;
    public static int resIdLowerH = 0x7f0c0027;
    public static int resIdLowerI = 0x7f0c0028;
    public static int resIdLowerJ = 0x7f0c0029;
    public static int resIdLowerK = 0x7f0c002a;
    public static int resIdLowerL = 0x7f0c002b;
    public static int resIdLowerM = 0x7f0c002c;
    public static int resIdLowerN = 0x7f0c002d;
    public static int resIdLowerO = 0x7f0c002e;
    public static int resIdLowerP = 0x7f0c002f;
    public static int resIdLowerQ = 0x7f0c0030;
    public static int resIdLowerR = 0x7f0c0031;
    public static int resIdLowerS = 0x7f0c0032;
    public static int resIdLowerT = 0x7f0c0033;
    public static int resIdLowerU = 0x7f0c0034;
    public static int resIdLowerV = 0x7f0c0035;
    public static int resIdLowerW = 0x7f0c0036;
    public static int resIdLowerX = 0x7f0c0037;
    public static int resIdLowerY = 0x7f0c0038;
    public static int resIdLowerZ = 0x7f0c0039;
    /**
     * The uppercase 0 group starts at 0x7f0c0083, just above resIdLowerZ0 at 0x7f0c0080, and rises
     * to 0x7f0c00c3.
     */
    public static int resIdA0 = 0x7f0c0083;
    public static int resIdB0 = 0x7f0c0084;
    public static int resIdC0 = 0x7f0c0085;
    public static int resIdD0 = 0x7f0c0088;
    public static int resIdE0 = 0x7f0c0089;
    public static int resIdF0 = 0x7f0c008a;
    public static int resIdG0 = 0x7f0c009e;
    public static int resIdH0 = 0x7f0c00a1;
    public static int resIdI0 = 0x7f0c00a3;
    public static int resIdJ0 = 0x7f0c00a5;
    public static int resIdK0 = 0x7f0c00a6;
    public static int resIdL0 = 0x7f0c00a7;
    public static int resIdM0 = 0x7f0c00a8;
    public static int resIdN0 = 0x7f0c00ad;
    public static int resIdO0 = 0x7f0c00ae;
    public static int resIdP0 = 0x7f0c00b4;
    public static int resIdQ0 = 0x7f0c00b5;
    public static int resIdR0 = 0x7f0c00b8;
    public static int resIdS0 = 0x7f0c00bb;
    public static int resIdT0 = 0x7f0c00bc;
    public static int resIdU0 = 0x7f0c00bd;
    public static int resIdV0 = 0x7f0c00bf;
    public static int resIdW0 = 0x7f0c00c0;
    public static int resIdX0 = 0x7f0c00c1;
    public static int resIdY0 = 0x7f0c00c2;
    public static int resIdZ0 = 0x7f0c00c3;
    /**
     * Lowercase 0 values start at 0x7f0c005a, one above resIdZ, and reach 0x7f0c0080.
     */
    public static int resIdLowerA0 = 0x7f0c005a;
    public static int resIdLowerB0 = 0x7f0c005b;
    public static int resIdLowerC0 = 0x7f0c005d;
    public static int resIdLowerD0 = 0x7f0c005f;
    public static int resIdLowerE0 = 0x7f0c0060;
    public static int resIdLowerF0 = 0x7f0c0061;
    public static int resIdLowerG0 = 0x7f0c0062;
    public static int resIdLowerH0 = 0x7f0c0064;
    public static int resIdLowerI0 = 0x7f0c0068;
    public static int resIdLowerJ0 = 0x7f0c0069;
    public static int resIdLowerK0 = 0x7f0c006a;
    public static int resIdLowerL0 = 0x7f0c006b;
    public static int resIdLowerM0 = 0x7f0c006c;
    public static int resIdLowerN0 = 0x7f0c006f;
    public static int resIdLowerO0 = 0x7f0c0070;
    public static int resIdLowerP0 = 0x7f0c0072;
    public static int resIdLowerQ0 = 0x7f0c0073;
    public static int resIdLowerR0 = 0x7f0c0074;
    public static int resIdLowerS0 = 0x7f0c0075;
    public static int resIdLowerT0 = 0x7f0c0076;
    public static int resIdLowerU0 = 0x7f0c0077;
    public static int resIdLowerV0 = 0x7f0c0078;
    public static int resIdLowerW0 = 0x7f0c007a;
    public static int resIdLowerX0 = 0x7f0c007c;
    public static int resIdLowerY0 = 0x7f0c007f;
    public static int resIdLowerZ0 = 0x7f0c0080;
    /**
     * This uppercase 1 group has only A1 through L1. Its values, 0x7f0c0156 to 0x7f0c016c, are the
     * highest literals in the class and lie above resIdLowerZ1 at 0x7f0c014d.
     */
    public static int resIdA1 = 0x7f0c0156;
    public static int resIdB1 = 0x7f0c0157;
    public static int resIdC1 = 0x7f0c0158;
    public static int resIdD1 = 0x7f0c0159;
    public static int resIdE1 = 0x7f0c015d;
    public static int resIdF1 = 0x7f0c015f;
    public static int resIdG1 = 0x7f0c0160;
    public static int resIdH1 = 0x7f0c0161;
    public static int resIdI1 = 0x7f0c0168;
    public static int resIdJ1 = 0x7f0c0169;
    public static int resIdK1 = 0x7f0c016a;
    public static int resIdL1 = 0x7f0c016c;
    /**
     * Lowercase 1 starts at 0x7f0c00c4, one above resIdZ0. Its steps widen toward the end, for
     * example from 0x7f0c00fe for T1 to 0x7f0c0130 for U1.
     */
    public static int resIdLowerA1 = 0x7f0c00c4;
    public static int resIdLowerB1 = 0x7f0c00c5;
    public static int resIdLowerC1 = 0x7f0c00e2;
    public static int resIdLowerD1 = 0x7f0c00e3;
    public static int resIdLowerE1 = 0x7f0c00e4;
    public static int resIdLowerF1 = 0x7f0c00e5;
    public static int resIdLowerG1 = 0x7f0c00e7;
    public static int resIdLowerH1 = 0x7f0c00e8;
    public static int resIdLowerI1 = 0x7f0c00e9;
    public static int resIdLowerJ1 = 0x7f0c00ea;
    public static int resIdLowerK1 = 0x7f0c00ed;
    public static int resIdLowerL1 = 0x7f0c00ee;
    public static int resIdLowerM1 = 0x7f0c00f1;
    public static int resIdLowerN1 = 0x7f0c00f2;
    public static int resIdLowerO1 = 0x7f0c00f3;
    public static int resIdLowerP1 = 0x7f0c00f5;
    public static int resIdLowerQ1 = 0x7f0c00f6;
    public static int resIdLowerR1 = 0x7f0c00f7;
    public static int resIdLowerS1 = 0x7f0c00f8;
    public static int resIdLowerT1 = 0x7f0c00fe;
    public static int resIdLowerU1 = 0x7f0c0130;
    public static int resIdLowerV1 = 0x7f0c0132;
    public static int resIdLowerW1 = 0x7f0c0136;
    public static int resIdLowerX1 = 0x7f0c0146;
    public static int resIdLowerY1 = 0x7f0c014c;
    public static int resIdLowerZ1 = 0x7f0c014d;
    /**
     * From here on, each field copies an R.layout entry during class initialisation instead of
     * holding a literal, so these values come from R rather than from this source. Reassigning one
     * of these int fields leaves the R entry it was copied from unchanged.
     */
    public static int alphabetIndexItem = R.layout.item_alphabet_index;
    public static int diceFragmentLayout = R.layout.fragment_dice;
    /**
     * Field names need not match their entries: featuredItemLayout reads main_list_item. A search
     * for main_list_item therefore will not find code that uses featuredItemLayout.
     */
    public static int featuredItemLayout = R.layout.main_list_item;
    public static int gameFragmentLayout = R.layout.fragment_game;
    public static int mediaListItem = R.layout.item_media_list;
    public static int numberedQuestionItem = R.layout.item_numbered_question;
    public static int resultListItem = R.layout.item_result_list;
    public static int scrambleFragment = R.layout.fragment_scramble;
    public static int termListItem = R.layout.term_list_item;
    public static int textListItem = R.layout.item_text_list;
}
