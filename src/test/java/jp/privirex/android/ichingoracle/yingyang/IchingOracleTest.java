/*
 * One test takes an IchingOracle through a full cycle. No hexagram exists before the sixth toss,
 * and tossing is refused after it. The six lines are the hexagram's own Line objects, and clearing
 * restores the starting state.
 */
package jp.privirex.android.ichingoracle.yingyang;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class IchingOracleTest {

	@Test
	public void sixTossesMakeTheHexagram() {
		IchingOracle oracle = new IchingOracle();
		for (int i = 0; i < 6; i++) {
			assertTrue(oracle.canTossCoin());
			assertNull(oracle.getHexagram());
			oracle.tossCoin3Times();
		}
		assertFalse(oracle.canTossCoin());
		assertTrue(oracle.isLastLineDecided());

		List<Line> lines = oracle.getLines();
		Trigram lower = oracle.getHexagram().getLowerTriagram();
		Trigram upper = oracle.getHexagram().getUpperTriagram();
		// Tosses 1–3 fill the lower trigram from bottom to top and tosses 4–6 fill the upper one.
		// assertSame checks that the same objects are reused, not just equal ones.
		assertSame(lines.get(0), lower.getLine1());
		assertSame(lines.get(1), lower.getLine2());
		assertSame(lines.get(2), lower.getLine3());
		assertSame(lines.get(3), upper.getLine1());
		assertSame(lines.get(4), upper.getLine2());
		assertSame(lines.get(5), upper.getLine3());

		oracle.clearLines();
		assertTrue(oracle.getLines().isEmpty());
		assertNull(oracle.getHexagram());
		assertTrue(oracle.canTossCoin());
	}
}
