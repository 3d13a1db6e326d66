/*
 * Builds a hexagram from six simulated three-coin tosses. Each tossCoin3Times call appends one
 * Line to a list that persists across calls. When the sixth line is added, the first three lines
 * become the lower trigram and the next three the upper. clearLines empties the list and drops the
 * hexagram.
 */
package jp.privirex.android.ichingoracle.yingyang;

import java.util.ArrayList;

/**
 * 易占い
 * コイントスで爻を決め、卦を求める。
 */
public class IchingOracle {
	/** 卦生成に必要なコインの投げる回数の定数 */
	private static final int MAX_LINES = 6;   //6回分の数値を格納

	/** 爻 */
	private final ArrayList<Line> lines;
	
	/** 卦 */
	private Hexagram hexagram;
	
	/** 乱数生成機 */
	private final Sfmt randomizer;

	/**
	 * 初期化
	 */
	public IchingOracle() {
		// Both seeds are cast to int, which drops the high bits of each value.
		int tempSeeds[] = {(int)System.currentTimeMillis(), (int)Runtime.getRuntime().freeMemory()};
		randomizer = new Sfmt(tempSeeds);
		
		lines = new ArrayList<Line>();
	}
	

	/**
	 * コイントスで決まった爻の一覧が返る。
	 * @return 爻と変爻の情報が返る。
	 */
	public ArrayList<Line> getLines() {
		// Returns the live list rather than a copy, so changes made by a caller affect later
		// calculations.
		return lines;
	}


	/**
	 * コイントスを6回行った後に計算する。
	 * 6回未満の場合は何もしない。
	 */
	public void calculateHexagram () {
		//6本の爻が揃っている場合のみ計算する
		if (!canTossCoin()) {
			final Line line1 = lines.get(0);
			final Line line2 = lines.get(1);
			final Line line3 = lines.get(2);
			final Trigram lowerTriagram = new Trigram(line1, line2, line3);
			final Line line4 = lines.get(3);
			final Line line5 = lines.get(4);
			final Line line6 = lines.get(5);
			final Trigram upperTriagram = new Trigram(line4, line5, line6);
			//卦の種別を求める
			hexagram = new Hexagram(upperTriagram, lowerTriagram);
		}
	}


	/**
	 * 卦を取得
	 * @return 卦が返る
	 */
	public Hexagram getHexagram () {
		return hexagram;
	}
	
	
	/**
	 * コインを投げられるのかのチェック
	 * @return 6回未満なら true, 6回以上なら false
	 */
	public boolean canTossCoin () {
		return (lines.size() < MAX_LINES);
	}

	
	/**
	 * 6本目の爻が決まったかのチェック
	 * @return 6回目のコインが投げられていて７回目を投げれない状態ならtrue、それ以外ならfalse。
	 */
	public boolean isLastLineDecided () {
		return (lines.size() == MAX_LINES);
	}

	
	/**
	 * コインを3枚投げて1本の爻を決める
	 * 表の枚数が1枚以下なら陰、2枚以上なら陽。0枚か3枚なら変爻。
	 * 6本目が決まったら卦を計算する。
	 */
	public void tossCoin3Times () {
		//表の枚数。初期値は0
		int heads = 0;
		
		//コインを投げる処理を3回実行して集計。
		heads += tossCoin();
		heads += tossCoin();
		heads += tossCoin();
		
		// 0 heads gives a changing YING, 1 gives YING, 2 gives YANG, and 3 gives a changing YANG.
		Line.LINE line = (heads <= 1) ? Line.LINE.YING : Line.LINE.YANG;
		final boolean changing = (heads == 0 || heads == 3);

		lines.add(new Line(line, changing));
		
		if (isLastLineDecided()) {
			calculateHexagram();
		}
	}


	/**
	 * 爻と卦をクリアする
	 */
	public void clearLines () {
		lines.clear();
		// Reset so that getHexagram returns null until six new lines have been tossed.
		hexagram = null;
	}

	
	/**
	 * 1枚のコインを1回投げる。返る値は0か1の値が返る。1が表0が裏を意味する。
	 * @return 0か1の値が返る。1が表0が裏を意味する。
	 */
	private int tossCoin () {
		return randomizer.NextInt(2);
	}
}
