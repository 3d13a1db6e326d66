/*
 * Robolectric tests drive MainActivity through its buttons. Setup builds the activity, keeps the
 * views and taps toss six times, so each test starts from a finished six-line hexagram. Coin
 * results are random, so expected values are read from the activity's package-private oracle
 * field.
 */
package jp.privirex.android.ichingoracle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import jp.privirex.android.ichingoracle.yingyang.Hexagram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private TextView lines;
	private TextView reading;
	private ImageView upperImage;

	@Before
	public void tossSixTimes() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		lines = activity.findViewById(R.id.lines);
		reading = activity.findViewById(R.id.reading);
		upperImage = activity.findViewById(R.id.upper_image);
		for (int i = 0; i < 6; i++) {
			// This runs before each tap, so it checks that no reading appears with zero to five
			// lines. The state after the sixth tap is left to the tests.
			assertEquals("", reading.getText().toString());
			activity.findViewById(R.id.toss).performClick();
		}
	}

	@Test
	public void sixTapsShowTheLinesAndTheReading() {
		// Every line ends in "\n", and split drops the trailing empty string, so six lines give
		// six entries.
		String[] shown = lines.getText().toString().split("\n");
		assertEquals(6, shown.length);
		// shown[0] is the top row, which show builds from the sixth line at index 5. A line counts
		// as yang here when its constant is not the first one declared in LINE.
		boolean sixthIsYang = activity.oracle.getLines().get(5).getLineEnum().ordinal() > 0;
		assertTrue(shown[0].startsWith(activity.getString(sixthIsYang ? R.string.yang : R.string.ying)));

		Hexagram hexagram = activity.oracle.getHexagram();
		// Hexagram numbers start at 1 and the resource arrays at 0, so hexagram 10 reads element
		// 9.
		int i = hexagram.getHexgramIndex() - 1;
		String text = reading.getText().toString();
		assertTrue(text.startsWith("第" + hexagram.getHexgramIndex() + "卦 "
				+ activity.getResources().getStringArray(R.array.hexagram_name)[i]));
		assertTrue(text.contains(activity.getResources().getStringArray(R.array.hexagram_name_pronounce)[i]));
		assertTrue(text.contains(activity.getResources().getStringArray(R.array.hexagram_commentary_org)[i]));
		assertTrue(text.contains(activity.getResources().getStringArray(R.array.hexagram_commentary_ja)[i]));
		assertTrue(text.contains("上卦 " + hexagram.getUpperTriagram().getExpressionJa()));
		assertTrue(text.contains("次の卦 第" + hexagram.getNextHexgram().getHexgramIndex() + "卦"));
		// The check compares the resource id the drawable was created from, not the pixels.
		assertEquals(hexagram.getUpperTriagram().getResourceID(), shadowOf(upperImage.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void seventhTapChangesNothing() {
		// Both texts are saved together so a single comparison catches a change in either one.
		String before = lines.getText().toString() + reading.getText();
		activity.findViewById(R.id.toss).performClick();
		assertEquals(6, activity.oracle.getLines().size());
		assertEquals(before, lines.getText().toString() + reading.getText());
	}

	@Test
	public void clearEmptiesTheLinesAndTheReading() {
		activity.findViewById(R.id.clear).performClick();
		assertEquals("", lines.getText().toString());
		assertEquals("", reading.getText().toString());
		// An image id of 0 leaves the view with no drawable.
		assertNull(upperImage.getDrawable());
		assertNull(activity.oracle.getHexagram());
	}
}
