/*
 * Runs the I Ching oracle screen. onCreate first passes four string arrays of names, readings and
 * commentaries to Hexagram's static setters, then creates the IchingOracle and wires the toss and
 * clear buttons. Both buttons redraw through show, which rebuilds everything from the oracle's
 * current lines. The oracle field is the only state shared by the click handlers and show. The
 * reading and the trigram images appear only once the sixth line is decided.
 */
package jp.privirex.android.ichingoracle;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.privirex.android.ichingoracle.yingyang.Hexagram;
import jp.privirex.android.ichingoracle.yingyang.IchingOracle;
import jp.privirex.android.ichingoracle.yingyang.Line;
import jp.privirex.android.ichingoracle.yingyang.Trigram;

/**
 * 易占いの画面
 * コイントスで爻を決め、6本揃ったら卦を表示する。
 */
public class MainActivity extends Activity {
	/** 易占い */
	IchingOracle oracle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The setters run before any button can be tapped, so the name and commentary getters that
		// show calls have their text loaded.
		final Resources res = getResources();
		Hexagram.setHexagramName(res.getStringArray(R.array.hexagram_name));
		Hexagram.setHexagramNamePronounce(res.getStringArray(R.array.hexagram_name_pronounce));
		Hexagram.setHexagramCommentaryOrg(res.getStringArray(R.array.hexagram_commentary_org));
		Hexagram.setHexagramCommentaryJa(res.getStringArray(R.array.hexagram_commentary_ja));
		oracle = new IchingOracle();

		findViewById(R.id.toss).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap after the sixth line fails this check, so the line list and the display
				// stay unchanged.
				if (oracle.canTossCoin()) {
					oracle.tossCoin3Times();
					show();
				}
			}
		});
		findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// show then sees an empty line list, so the text views are emptied and image id 0
				// is set, which leaves both ImageViews without a drawable.
				oracle.clearLines();
				show();
			}
		});
	}


	/**
	 * 爻と卦を表示する。爻は6本目が一番上。
	 */
	private void show() {
		final StringBuilder lines = new StringBuilder();
		// getLines runs from the first line to the last, and each entry is prepended. With lines
		// yin, yang, yin the text therefore reads yin, yang, yin from the third line down, and the
		// sixth line ends up on top.
		for (Line line : oracle.getLines()) {
			// Any line that is not YANG is shown with the ying string.
			String text = getString(line.getLineEnum() == Line.LINE.YANG ? R.string.yang : R.string.ying);
			if (line.isChanging()) {
				text += getString(R.string.changing);
			}
			lines.insert(0, text + "\n");
		}
		((TextView) findViewById(R.id.lines)).setText(lines);

		// These empty defaults are what the views get before the sixth line exists.
		String reading = "";
		int upperImage = 0;
		int lowerImage = 0;
		if (oracle.isLastLineDecided()) {
			final Hexagram hexagram = oracle.getHexagram();
			final Trigram upper = hexagram.getUpperTriagram();
			final Trigram lower = hexagram.getLowerTriagram();
			// The twelve arguments fill the reading format string in position order, so their
			// order must match its placeholders.
			reading = getString(R.string.reading, title(hexagram), hexagram.getNamePronounce(),
					upper.getExpressionJa(), upper.getExpressionEn(), lower.getExpressionJa(), lower.getExpressionEn(),
					hexagram.getCommentaryOrg(), hexagram.getCommentaryJa(),
					title(hexagram.getNextHexgram()), title(hexagram.getInvertedHexgram()),
					title(hexagram.getUpsideDownHexgram()), title(hexagram.getSwitchedHexgram()));
			upperImage = upper.getResourceID();
			lowerImage = lower.getResourceID();
		}
		((TextView) findViewById(R.id.reading)).setText(reading);
		((ImageView) findViewById(R.id.upper_image)).setImageResource(upperImage);
		((ImageView) findViewById(R.id.lower_image)).setImageResource(lowerImage);
	}


	/**
	 * 卦の番号と名前
	 */
	private String title(Hexagram hexagram) {
		// The number comes from getHexgramIndex, which the tests read as 1-based, so titles read
		// like "第1卦 name".
		return getString(R.string.hexagram, hexagram.getHexgramIndex(), hexagram.getName());
	}
}
