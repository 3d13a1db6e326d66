/*
 * 代替実装: 外部コードの SFMT 乱数生成器の代わり。
 * 呼ばれるメンバーだけを持ち、Apache Commons RNG の MersenneTwister に任せる。
 */
package jp.privirex.android.ichingoracle.yingyang;

import org.apache.commons.rng.core.source32.MersenneTwister;

public class Sfmt {
	private final MersenneTwister twister;

	public Sfmt(int[] seeds) {
		twister = new MersenneTwister(seeds);
	}

	/**
	 * 乱数を取得
	 * @return 0 以上 n 未満の値が返る
	 */
	public int NextInt(int n) {
		return twister.nextInt(n);
	}
}
