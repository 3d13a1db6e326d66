/*
 * Unit tests build Hexagrams from two Trigrams, with the upper trigram passed first, using shared
 * non-changing yin and yang lines. The checks cover the number and enum and the four derived
 * hexagrams.
 */
package jp.privirex.android.ichingoracle.yingyang;

import static org.junit.Assert.*;

import jp.privirex.android.ichingoracle.yingyang.Hexagram.HEXAGRAM;
import jp.privirex.android.ichingoracle.yingyang.Line.LINE;

import org.junit.Test;

public class HexagramTest {
	private static final Line YIN = new Line(LINE.YING, false);
	private static final Line YANG = new Line(LINE.YANG, false);

	@Test
	public void numberAndEnumComeFromBothTrigrams() {
		Trigram ken = new Trigram(YANG, YANG, YANG);
		Trigram kon = new Trigram(YIN, YIN, YIN);
		assertEquals(1, new Hexagram(ken, ken).getHexgramIndex());
		assertEquals(HEXAGRAM.K01_KEN_I_TEN, new Hexagram(ken, ken).getHexgramEnum());
		assertEquals(2, new Hexagram(kon, kon).getHexgramIndex());
		assertEquals(HEXAGRAM.K02_KON_ITI, new Hexagram(kon, kon).getHexgramEnum());

		// 上が坎（水）、下が震（雷）で水雷屯
		Hexagram tun = new Hexagram(new Trigram(YIN, YANG, YIN), new Trigram(YANG, YIN, YIN));
		// Each Trigram takes its lines from bottom to top. Kan is yin, yang, yin and Zhen has yang
		// at the bottom.
		assertEquals(3, tun.getHexgramIndex());
		assertEquals(HEXAGRAM.K03_SUI_RA_ITI_XYU_N, tun.getHexgramEnum());
	}

	@Test
	public void derivedHexagrams() {
		// 天沢履、初爻だけが変爻
		Hexagram ri = new Hexagram(new Trigram(YANG, YANG, YANG),
				new Trigram(new Line(LINE.YANG, true), YANG, YIN));
		assertEquals(10, ri.getHexgramIndex());
		assertEquals(6, ri.getNextHexgram().getHexgramIndex());        // 天水訟
		assertEquals(15, ri.getInvertedHexgram().getHexgramIndex());   // 地山謙
		assertEquals(9, ri.getUpsideDownHexgram().getHexgramIndex());  // 風天小畜
		assertEquals(37, ri.getSwitchedHexgram().getHexgramIndex());   // 風火家人
	}
}
