/*
 * Gathers public static int fields for other code to read: hexadecimal literals that all share the
 * prefix 0x7f12, followed by fields that copy int values from R.string entries under descriptive
 * names. Nothing is final, so values are set during class initialisation and any code may
 * overwrite them. Read in numeric order, the literal groups interleave as lowercase, uppercase,
 * lowercase 0, uppercase 0, lowercase 1, uppercase 1, lowercase 2. Each group rises strictly, so
 * no two literals are equal. Several named fields copy the same R.string entry and so start out
 * equal.
 */
package app.resources;

import com.seltavik.ld.dict.R;

/**
 * Abstract with no abstract members, so it is used only through static access such as
 * ResourceIdsD.signIn. Names like resIdA also exist in ResourceIdsA with unrelated values, so
 * statically importing both classes makes the shared simple names ambiguous.
 */
abstract public class ResourceIdsD {
    /**
     * These are not constant expressions, so none can be a switch case label or an annotation
     * argument. The uppercase group spans 0x7f1200a6 to 0x7f12015e and begins right after
     * resIdLowerZ at 0x7f1200a5.
     */
    public static int resIdA = 0x7f1200a6;
    public static int resIdB = 0x7f1200a8;
    public static int resIdC = 0x7f1200a9;
    public static int resIdD = 0x7f1200ab;
    public static int resIdE = 0x7f1200b7;
    public static int resIdF = 0x7f1200c2;
    public static int resIdG = 0x7f1200c5;
    public static int resIdH = 0x7f1200c6;
    public static int resIdI = 0x7f1200d1;
    public static int resIdJ = 0x7f1200d2;
    public static int resIdK = 0x7f1200db;
    public static int resIdL = 0x7f1200dc;
    public static int resIdM = 0x7f1200e1;
    public static int resIdN = 0x7f1200e2;
    public static int resIdO = 0x7f1200e3;
    public static int resIdP = 0x7f1200e7;
    public static int resIdQ = 0x7f1200ed;
    public static int resIdR = 0x7f1200ee;
    public static int resIdS = 0x7f120153;
    public static int resIdT = 0x7f120154;
    public static int resIdU = 0x7f120155;
    public static int resIdV = 0x7f12015a;
    public static int resIdW = 0x7f12015b;
    public static int resIdX = 0x7f12015c;
    public static int resIdY = 0x7f12015d;
    public static int resIdZ = 0x7f12015e;
    /**
     * resIdLowerA, at 0x7f120002, is the smallest literal in the class. The group then skips to
     * 0x7f120022 for resIdLowerB, so consecutive letters do not mean consecutive values.
     */
    public static int resIdLowerA = 0x7f120002;
    public static int resIdLowerB = 0x7f120022;
    public static int resIdLowerC = 0x7f120023;
    public static int resIdLowerD = 0x7f120025;
    public static int resIdLowerE = 0x7f120028;
    public static int resIdLowerF = 0x7f12002f;
    public static int resIdLowerG = 0x7f120038;
    public static int resIdLowerH = 0x7f120039;
    public static int resIdLowerI = 0x7f12003b;
    public static int resIdLowerJ = 0x7f120040;
    public static int resIdLowerK = 0x7f120047;
    public static int resIdLowerL = 0x7f120053;
    public static int resIdLowerM = 0x7f120054;
    public static int resIdLowerN = 0x7f120055;
    public static int resIdLowerO = 0x7f120057;
    public static int resIdLowerP = 0x7f12005c;
    public static int resIdLowerQ = 0x7f12005f;
    public static int resIdLowerR = 0x7f120062;
    public static int resIdLowerS = 0x7f12006c;
    public static int resIdLowerT = 0x7f12008c;
    public static int resIdLowerU = 0x7f12008d;
    public static int resIdLowerV = 0x7f12008e;
    public static int resIdLowerW = 0x7f12008f;
    public static int resIdLowerX = 0x7f120091;
    public static int resIdLowerY = 0x7f1200a2;
    public static int resIdLowerZ = 0x7f1200a5;
    /**
     * Uppercase 0 runs from 0x7f1201a8 to 0x7f1201e8. No literal here holds 0x7f1201a5 through
     * 0x7f1201a7, the values between this group and resIdLowerZ0.
     */
    public static int resIdA0 = 0x7f1201a8;
    public static int resIdB0 = 0x7f1201a9;
    public static int resIdC0 = 0x7f1201aa;
    public static int resIdD0 = 0x7f1201ab;
    public static int resIdE0 = 0x7f1201ac;
    public static int resIdF0 = 0x7f1201ad;
    public static int resIdG0 = 0x7f1201ae;
    public static int resIdH0 = 0x7f1201b1;
    public static int resIdI0 = 0x7f1201b2;
    public static int resIdJ0 = 0x7f1201b4;
    public static int resIdK0 = 0x7f1201b5;
    public static int resIdL0 = 0x7f1201bb;
    public static int resIdM0 = 0x7f1201bc;
    public static int resIdN0 = 0x7f1201bd;
    public static int resIdO0 = 0x7f1201be;
    public static int resIdP0 = 0x7f1201bf;
    public static int resIdQ0 = 0x7f1201c0;
    public static int resIdR0 = 0x7f1201c1;
    public static int resIdS0 = 0x7f1201c2;
    public static int resIdT0 = 0x7f1201c7;
    public static int resIdU0 = 0x7f1201ca;
    public static int resIdV0 = 0x7f1201ce;
    public static int resIdW0 = 0x7f1201cf;
    public static int resIdX0 = 0x7f1201d0;
    public static int resIdY0 = 0x7f1201d4;
    public static int resIdZ0 = 0x7f1201e8;
    /**
     * Lowercase 0 begins at 0x7f12015f, one above resIdZ, and ends at 0x7f1201a4.
     */
    public static int resIdLowerA0 = 0x7f12015f;
    public static int resIdLowerB0 = 0x7f120161;
    public static int resIdLowerC0 = 0x7f12016a;
    public static int resIdLowerD0 = 0x7f12016c;
    public static int resIdLowerE0 = 0x7f12016d;
    public static int resIdLowerF0 = 0x7f12016f;
    public static int resIdLowerG0 = 0x7f120170;
    public static int resIdLowerH0 = 0x7f12017e;
    public static int resIdLowerI0 = 0x7f120180;
    public static int resIdLowerJ0 = 0x7f120182;
    public static int resIdLowerK0 = 0x7f120183;
    public static int resIdLowerL0 = 0x7f120185;
    public static int resIdLowerM0 = 0x7f12018a;
    public static int resIdLowerN0 = 0x7f12018c;
    public static int resIdLowerO0 = 0x7f12018e;
    public static int resIdLowerP0 = 0x7f120190;
    public static int resIdLowerQ0 = 0x7f120191;
    public static int resIdLowerR0 = 0x7f120193;
    public static int resIdLowerS0 = 0x7f120194;
    public static int resIdLowerT0 = 0x7f120195;
    public static int resIdLowerU0 = 0x7f120198;
    public static int resIdLowerV0 = 0x7f12019d;
    public static int resIdLowerW0 = 0x7f12019e;
    public static int resIdLowerX0 = 0x7f12019f;
    public static int resIdLowerY0 = 0x7f1201a0;
    public static int resIdLowerZ0 = 0x7f1201a4;
    /**
     * Uppercase 1 begins at 0x7f1202d4, directly after resIdLowerZ1 at 0x7f1202d3, then jumps to
     * 0x7f1202ea for B1.
     */
    public static int resIdA1 = 0x7f1202d4;
    public static int resIdB1 = 0x7f1202ea;
    public static int resIdC1 = 0x7f1202eb;
    public static int resIdD1 = 0x7f1202ec;
    public static int resIdE1 = 0x7f1202ed;
    public static int resIdF1 = 0x7f1202ee;
    public static int resIdG1 = 0x7f1202f7;
    public static int resIdH1 = 0x7f120300;
    public static int resIdI1 = 0x7f120301;
    public static int resIdJ1 = 0x7f120307;
    public static int resIdK1 = 0x7f120308;
    public static int resIdL1 = 0x7f12030d;
    public static int resIdM1 = 0x7f12030f;
    public static int resIdN1 = 0x7f120313;
    public static int resIdO1 = 0x7f120316;
    public static int resIdP1 = 0x7f120319;
    public static int resIdQ1 = 0x7f12031d;
    public static int resIdR1 = 0x7f12031e;
    public static int resIdS1 = 0x7f12031f;
    public static int resIdT1 = 0x7f120320;
    public static int resIdU1 = 0x7f120321;
    public static int resIdV1 = 0x7f120322;
    public static int resIdW1 = 0x7f120325;
    public static int resIdX1 = 0x7f120328;
    public static int resIdY1 = 0x7f12032c;
    public static int resIdZ1 = 0x7f12032d;
    /**
     * Lowercase 1 starts at 0x7f1201ea, after resIdZ0 at 0x7f1201e8, with uneven steps such as
     * 0x7f120217 for D1 to 0x7f120256 for E1.
     */
    public static int resIdLowerA1 = 0x7f1201ea;
    public static int resIdLowerB1 = 0x7f120209;
    public static int resIdLowerC1 = 0x7f120216;
    public static int resIdLowerD1 = 0x7f120217;
    public static int resIdLowerE1 = 0x7f120256;
    public static int resIdLowerF1 = 0x7f120257;
    public static int resIdLowerG1 = 0x7f120258;
    public static int resIdLowerH1 = 0x7f12025e;
    public static int resIdLowerI1 = 0x7f12025f;
    public static int resIdLowerJ1 = 0x7f120269;
    public static int resIdLowerK1 = 0x7f12026c;
    public static int resIdLowerL1 = 0x7f12027a;
    public static int resIdLowerM1 = 0x7f12027c;
    public static int resIdLowerN1 = 0x7f120287;
    public static int resIdLowerO1 = 0x7f120288;
    public static int resIdLowerP1 = 0x7f12028a;
    public static int resIdLowerQ1 = 0x7f12028b;
    public static int resIdLowerR1 = 0x7f120292;
    public static int resIdLowerS1 = 0x7f120293;
    public static int resIdLowerT1 = 0x7f1202a0;
    public static int resIdLowerU1 = 0x7f1202af;
    public static int resIdLowerV1 = 0x7f1202bb;
    public static int resIdLowerW1 = 0x7f1202ce;
    public static int resIdLowerX1 = 0x7f1202cf;
    public static int resIdLowerY1 = 0x7f1202d1;
    public static int resIdLowerZ1 = 0x7f1202d3;
    /**
     * Only the lowercase group goes past Z1: it runs A2 to U2, from 0x7f12032e, one above resIdZ1,
     * to 0x7f12037a, the largest literal in the class.
     */
    public static int resIdLowerA2 = 0x7f12032e;
    public static int resIdLowerB2 = 0x7f120336;
    public static int resIdLowerC2 = 0x7f120337;
    public static int resIdLowerD2 = 0x7f120338;
    public static int resIdLowerE2 = 0x7f12033c;
    public static int resIdLowerF2 = 0x7f12033d;
    public static int resIdLowerG2 = 0x7f120349;
    public static int resIdLowerH2 = 0x7f12034f;
    public static int resIdLowerI2 = 0x7f120350;
    public static int resIdLowerJ2 = 0x7f12035a;
    public static int resIdLowerK2 = 0x7f12035c;
    public static int resIdLowerL2 = 0x7f12035d;
    public static int resIdLowerM2 = 0x7f120360;
    public static int resIdLowerN2 = 0x7f120364;
    public static int resIdLowerO2 = 0x7f120365;
    public static int resIdLowerP2 = 0x7f120366;
    public static int resIdLowerQ2 = 0x7f120367;
    public static int resIdLowerR2 = 0x7f120369;
    public static int resIdLowerS2 = 0x7f120372;
    public static int resIdLowerT2 = 0x7f120379;
    public static int resIdLowerU2 = 0x7f12037a;
    /**
     * From here on, each field copies an int from an R.string entry during class initialisation.
     * The fields hold ints, not Strings, so code that needs text must convert them itself, and
     * changing a field never changes R.
     */
    public static int clueTitle = R.string.clue_title;
    public static int continueAsGuest = R.string.continue_as_guest;
    public static int contributionMessage = R.string.contribution_message;
    public static int edubankAddedMessage = R.string.edubank_added_message;
    public static int edubankRemovedMessage = R.string.edubank_removed_message;
    /**
     * Like the rest, this is an int, not the authority String, so it must be converted before it
     * is passed where a String is expected.
     */
    public static int fileProviderAuthority = R.string.file_provider_authority;
    public static int firstQuillMessage = R.string.first_quill_message;
    public static int firstQuillTitle = R.string.first_quill_title;
    /**
     * later and premiumDialogNegative copy the same entry, R.string.later, so they start equal.
     * They are still separate fields, and reassigning one leaves the other unchanged.
     */
    public static int later = R.string.later;
    public static int lettersShuffled = R.string.letters_shuffled;
    public static int loading = R.string.loading;
    public static int multiQuizStaplesTitle = R.string.multi_quiz_staples_title;
    /**
     * The field name differs from its entry, multi_category_quiz; likewise, singleQuizTocTitle
     * reads single_category_quiz.
     */
    public static int multiQuizTocTitle = R.string.multi_category_quiz;
    public static int noInternetMessage = R.string.no_internet_message;
    public static int noMoreClues = R.string.no_more_clues;
    public static int noQuillsMessage = R.string.no_quills_message;
    public static int noQuillsTitle = R.string.no_quills_title;
    /**
     * The field name and its entry, open_edubank, share no word, so search by both names when
     * tracing uses.
     */
    public static int openFavouritesAction = R.string.open_edubank;
    /**
     * premiumDialogButton, premiumDialogPositive and upgrade all copy R.string.upgrade, so all
     * three start with equal values.
     */
    public static int premiumDialogButton = R.string.upgrade;
    /**
     * premiumDialogMessage and premiumMessage both copy R.string.premium_message.
     * premiumDialogTitle and premiumTitle are paired the same way with R.string.premium_title.
     */
    public static int premiumDialogMessage = R.string.premium_message;
    public static int premiumDialogNegative = R.string.later;
    public static int premiumDialogPositive = R.string.upgrade;
    public static int premiumDialogTitle = R.string.premium_title;
    public static int premiumMessage = R.string.premium_message;
    public static int premiumTitle = R.string.premium_title;
    public static int shareSubject = R.string.share_subject;
    public static int shareTextPrefix = R.string.share_text_prefix;
    public static int signIn = R.string.sign_in;
    public static int signInMessage = R.string.sign_in_message;
    public static int signInTitle = R.string.sign_in_title;
    public static int singleQuizStaplesTitle = R.string.single_quiz_staples_title;
    public static int singleQuizTocTitle = R.string.single_category_quiz;
    public static int staplesTitle = R.string.staples_title;
    public static int upgrade = R.string.upgrade;
    public static int watchVideoButton = R.string.watch_video;
}
