/*
 * Combines two trigrams into one of the 64 hexagrams and derives related hexagrams from it. The
 * number comes from a fixed 8×8 table indexed by the upper and lower trigrams' enum ordinals; that
 * number minus one selects the HEXAGRAM constant, whose ordinal in turn indexes four static text
 * arrays. Those arrays are shared by every instance and must be supplied through the static
 * setters before any text getter is called. Each transform builds new Trigram objects and returns
 * a new Hexagram, leaving this one unchanged.
 */
package jp.privirex.android.ichingoracle.yingyang;

/**
 * 卦を保持するクラス
 */
public class Hexagram {
	
	/**
	 * 卦の名前を表す列挙型
	 */
	public enum HEXAGRAM {
		/**
		 * Constants are declared in hexagram number order, so ordinal equals number minus one; the
		 * table lookup and the text arrays rely on this order.
		 */
		K01_KEN_I_TEN,         // 1
		K02_KON_ITI,           // 2
		K03_SUI_RA_ITI_XYU_N,  // 3
		K04_SAN_SUI_MOU,       // 4
		K05_SUI_TEN_ZI_XYU,    // 5
		K06_TEN_SUI_SYO_U,     // 6
		K07_TI_SUI_SI,         // 7
		K08_SU_ITI_HI,         // 8
		K09_HUUTEN_SYOU_TIKU,  // 9
		K10_TEN_TAKU_RI,       // 10
		K11_TI_TEN_TAI,        // 11
		K12_TEN_TI_HI,         // 12
		K13_TEN_KADO_UZI_N,    // 13
		K14_KATE_N_TAI_YUU,    // 14
		K15_TI_ZAN_KEN,        // 15
		K16_RA_ITI_YO,         // 16
		K17_RA_KURAI_ZU_I,     // 17
		K18_SAN_PUU_KO,        // 18
		K19_TI_TAKU_RIN,       // 19
		K20_HUU_TIKAN,         // 20
		K21_KARA_I_ZE_IKO_U,   // 21
		K22_SAN_KA_HI,         // 22
		K23_SAN_TI_HAKU,       // 23
		K24_TIRA_I_HUKU,       // 24
		K25_TEN_RAIBU_MO_U,    // 25
		K26_SAN_TEN_TAI_TIKU,  // 26
		K27_SAN_RA_II,         // 27
		K28_TAKU_HUU_TAI_KA,   // 28
		K29_KAN_I_SUI,         // 29
		K30_RI_IKA,            // 30
		K31_TAKU_ZAN_KAN,      // 31
		K32_RAIHU_UKO_U,       // 32
		K33_TEN_ZAN_TON,       // 33
		K34_RA_ITE_N_TAISOU,   // 34
		K35_KATI_SIN,          // 35
		K36_TIKA_ME_II,        // 36
		K37_HUU_KA_KAZIN,      // 37
		K38_KATAKU_KEI,        // 38
		K39_SU_IZAN_KEN,       // 39
		K40_RA_ISU_IKA_I,      // 40
		K41_SAN_TA_KUSO_N,     // 41
		K42_HUU_RA_IE_KI,      // 42
		K43_TAKU_TEN_KAI,      // 43
		K44_TEN_PUU_KOU,       // 44
		K45_TA_KUTI_SUI,       // 45
		K46_TI_HUU_SYO_U,      // 46
		K47_TAKU_SUI_KON,      // 47
		K48_SUI_HUU_SEI,       // 48
		K49_TAKU_KAKAKU,       // 49
		K50_KA_HUU_TE_I,       // 50
		K51_SIN_IRAI,          // 51
		K52_GO_N_I_SAN,        // 52
		K53_HUU_ZAN_ZEN,       // 53
		K54_RA_ITAKU_KI_MAI,   // 54
		K55_RA_IKA_HOU,        // 55
		K56_KAZAN_RI_XYO,      // 56
		K57_SON_I_HUU,         // 57
		K58_DAI_TAKU,          // 58
		K59_HUU_SU_IKA_N,      // 59
		K60_SUI_TAKU_SETU,     // 60
		K61_HUU_TAKU_TYUU_HU,  // 61
		K62_RA_IZAN_SYO_U_KA,  // 62
		K63_SUI_KAKI_SEI,      // 63
		K64_KASU_I_BI_SEI;     // 64
	}
	
	/**
	 * 卦のテーブル
	 * [上の卦のenumの順番][下の卦のenumの順番] から卦の番号（1～64）を求める。
	 */
	private final static int[][] HEXAGRAM_TABLE = {
		{2,24,7,19,15,36,46,11},
		{16,51,40,54,62,55,32,34},
		{8,3,29,60,39,63,48,5},
		{45,17,47,58,31,49,28,43},
		{23,27,4,41,52,22,18,26},
		{35,21,64,38,56,30,50,14},
		{20,42,59,61,53,37,57,9},
		{12,25,6,10,33,13,44,1}
	};
	
	private final Trigram upperTriagram;   //上の卦
	private final Trigram lowerTriagram;   //下の卦
	
	/**
	 * Each array is indexed by HEXAGRAM ordinal, so it needs 64 entries in hexagram order, and it
	 * stays null until its setter runs.
	 */
	private static String hexagramName[];         //卦の名前
	private static String hexagramNamePronounce[];//卦の名前の読み
	private static String hexagramCommentaryOrg[];//卦の原文と読み下し文
	private static String hexagramCommentaryJa[]; //卦の解釈（現代語訳）

	/** シリアル名 */
	private final static String SERIAL_NAME = "HEXAGRAM";
	

	public Hexagram(Trigram upperTriagram, Trigram lowerTriagram) {
		super();
		this.upperTriagram = upperTriagram;
		this.lowerTriagram = lowerTriagram;
	}


	public Trigram getUpperTriagram() {
		return upperTriagram;
	}


	public Trigram getLowerTriagram() {
		return lowerTriagram;
	}


	/**
	 * 卦のenumクラスを返す
	 * @return 卦のenumクラスが返る。
	 */
	public HEXAGRAM getHexgramEnum () {
		// The upper ordinal picks the outer array and the lower ordinal the entry, e.g. upper 0
		// and lower 1 give HEXAGRAM_TABLE[0][1] = 24, and values()[23] is K24_TIRA_I_HUKU; both
		// ordinals must be 0 to 7.
		int column = upperTriagram.getTrigramEnum().ordinal();
		int row = lowerTriagram.getTrigramEnum().ordinal();
		return HEXAGRAM.values()[HEXAGRAM_TABLE[column][row] - 1];
	}

	/**
	 * ついでに卦の順番も取得
	 * @return 卦の番号（1～64）が返る
	 */
	public int getHexgramIndex () {
		int column = upperTriagram.getTrigramEnum().ordinal();
		int row = lowerTriagram.getTrigramEnum().ordinal();

		// Returns the 1-based number, always one more than getHexgramEnum().ordinal().
		return HEXAGRAM_TABLE[column][row];
	}


	/**
	 * 次の卦を取得
	 * @return 次の卦が返る
	 */
	public Hexagram getNextHexgram () {
		Trigram upper = upperTriagram.getNextTrigram();
		Trigram lower = lowerTriagram.getNextTrigram();
		return new Hexagram(upper, lower);
	}


	/**
	 * 陰陽反転
	 * @return 反転後の新しい卦が返る
	 */
	public Hexagram getInvertedHexgram () {
		Trigram upper = upperTriagram.getInvertedTrigram();
		Trigram lower = lowerTriagram.getInvertedTrigram();
		return new Hexagram(upper, lower);
	}


	/**
	 * 天地反転
	 * @return 反転後の新しい卦が返る。
	 */
	public Hexagram getUpsideDownHexgram () {
		// The trigrams swap places as well as each being turned over, so the old lower trigram,
		// flipped, becomes the new upper one.
		Trigram upper = lowerTriagram.getUpsideDownTrigram();
		Trigram lower = upperTriagram.getUpsideDownTrigram();
		return new Hexagram(upper, lower);
	}


	/**
	 * 上下卦の交換
	 * @return 交換後の新しい卦が返る。
	 */
	public Hexagram getSwitchedHexgram () {
		final Line upperLine1 = upperTriagram.getLine1();
		final Line upperLine2 = upperTriagram.getLine2();
		
		final Line lowerLine2 = lowerTriagram.getLine2();
		final Line lowerLine3 = lowerTriagram.getLine3();
		
		// The two new trigrams share lowerLine3 and upperLine1, while the lower trigram's first
		// line and the upper trigram's third line are not used at all.
		Trigram upper = new Trigram(lowerLine3, upperLine1, upperLine2);
		Trigram lower = new Trigram(lowerLine2, lowerLine3, upperLine1);

		return new Hexagram(upper, lower);
	}

	
	/**
	 * 卦の名前を取得
	 * @return 卦の名前が返る
	 */
	public String getName () {
		
		// Throws NullPointerException if setHexagramName has not run, and
		// ArrayIndexOutOfBoundsException if the array holds fewer than 64 entries; the other text
		// getters behave the same.
		return hexagramName[getHexgramEnum().ordinal()];
	}
	

	/**
	 * 卦の名前の読みを取得
	 * @return 卦の名前の読みが返る
	 */
	public String getNamePronounce () {
		
		return hexagramNamePronounce[getHexgramEnum().ordinal()];
	}
	

	/**
	 * 卦の原文と読み下し文を取得
	 * @return 卦の原文と読み下し文が返る
	 */
	public String getCommentaryOrg () {
		
		return hexagramCommentaryOrg[getHexgramEnum().ordinal()];
	}
	

	/**
	 * 卦の日本語訳を取得
	 * @return 卦の日本語訳が返る
	 */
	public String getCommentaryJa () {
		
		return hexagramCommentaryJa[getHexgramEnum().ordinal()];
	}
	

	/**
	 * Keeps the caller's array reference, so later changes to that array show through every
	 * Hexagram.
	 */
	public static void setHexagramName(String[] arrayStr) {
		hexagramName = arrayStr;		
	}

	public static void setHexagramNamePronounce(String[] arrayStr) {
		hexagramNamePronounce = arrayStr;		
	}

	public static void setHexagramCommentaryOrg(String[] arrayStr) {
		hexagramCommentaryOrg = arrayStr;
	}

	public static void setHexagramCommentaryJa(String[] arrayStr) {
		hexagramCommentaryJa = arrayStr;		
	}


	/**
	 * シリアル名を渡す
	 * @return シリアル名
	 */
	public static String getSerialName() {
		return SERIAL_NAME;
	}
}
