/*
 * Holds one line as yin or yang plus a changing flag; fields are final and transforms return new
 * objects.
 */
package jp.privirex.android.ichingoracle.yingyang;

/**
 * １爻・陰か陽のどちらかを表現するクラス
 */
public class Line {
	
	/**
	 * 爻の定義
	 */
	public enum LINE {
		YING, //陰の爻
		YANG  //陽の爻
	}
	private final LINE yingyang;
	private final boolean changing;   //変爻か否か？変爻ならtrue。
	
	public Line(LINE yingyang, boolean changing) {
		super();
		this.yingyang = yingyang;
		this.changing = changing;
	}

	/**
	 * 爻の陰陽を取得
	 * @return 陰か陽のenumが返る
	 */
	public LINE getLineEnum () {
		return yingyang;
	}
	
	/**
	 * 現在の読み取っている爻に変化させる
	 * 読み取っている爻が変爻だったら、反転。それ以外なら、そのまま返す。
	 * @return １つだけ先の爻が返る
	 */
	public Line getNextLine () {
		
		if (changing) {
			// A changing line flips, and the result is never changing.
			final LINE yingyang = (this.yingyang == LINE.YING) ? LINE.YANG : LINE.YING;
			return new Line(yingyang, false);
		}
		
		return new Line(yingyang, false);
	}


	/**
	 * 陰陽反転
	 * @return 陽の爻のとき、陰の爻として新しく生成。反対に陰のときは、陽の爻で生成して返す。
	 */
	public Line getInvertedLine () {
		// Unlike getNextLine, this keeps the changing flag.
		final LINE yingyang = (this.yingyang == LINE.YING) ? LINE.YANG : LINE.YING;
		return new Line(yingyang, changing);
	}


	public boolean isChanging() {
		return changing;
	}
}
