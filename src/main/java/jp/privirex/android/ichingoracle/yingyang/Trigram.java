/*
 * Models a three-line figure built from three Line objects. It packs whether each line's kind is
 * past its first kind into a 3-bit index from 0 to 7. That index picks the enum constant, the
 * drawable, and the Japanese and English labels from parallel arrays, so all four tables must keep
 * the same order. Derived trigrams are new instances built from transformed lines.
 */
package jp.privirex.android.ichingoracle.yingyang;

import jp.privirex.android.ichingoracle.R;

public class Trigram {
    public enum TRIGRAM {
        KON, SHIN, KAN, DA, GON, LI, SON, KEN
    }

    private static final int BIT_FLAG_1 = 0x1;
    private static final int BIT_FLAG_2 = 0x2;
    private static final int BIT_FLAG_3 = 0x4;

    /**
     * Indexed by the packed bits: index 5 (line1 and line3 set) gives "離", "Fire" and
     * ic_tri_05_li.
     */
    private static final String TRIGRAM_JA[] = { "坤", "震", "坎", "兌", "艮", "離", "巽", "乾" };
    private static final String TRIGRAM_EN[] = { "Earth", "Thunder", "Water", "Marsh", "Mountain", "Fire", "Wind", "Sky" };
    private static final int RESOURCE_IDS[] = {
        R.drawable.ic_tri_00_kon, R.drawable.ic_tri_01_shin, R.drawable.ic_tri_02_kan, R.drawable.ic_tri_03_da,
        R.drawable.ic_tri_04_gon, R.drawable.ic_tri_05_li, R.drawable.ic_tri_06_son, R.drawable.ic_tri_07_ken
    };

    /**
     * Set only in the constructor, from the three lines' ordinals.
     */
    private int trigramIndex;
    private final Line line1;
    private final Line line2;
    private final Line line3;

    public Trigram(Line line1, Line line2, Line line3) {
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;

        // Each non-first line kind sets one bit; line1 is the lowest bit.
        trigramIndex = 0;
        if (line1.getLineEnum().ordinal() > 0) {
            trigramIndex |= BIT_FLAG_1;
        }
        if (line2.getLineEnum().ordinal() > 0) {
            trigramIndex |= BIT_FLAG_2;
        }
        if (line3.getLineEnum().ordinal() > 0) {
            trigramIndex |= BIT_FLAG_3;
        }
    }

    public TRIGRAM getTrigramEnum() {
        // Relies on TRIGRAM declaring its eight constants in the same order as the arrays.
        return TRIGRAM.values()[trigramIndex];
    }

    public int getResourceID() {
        return RESOURCE_IDS[trigramIndex];
    }

    /**
     * Each line advances on its own, and the new constructor recomputes the index.
     */
    public Trigram getNextTrigram() {
        Line line1 = this.line1.getNextLine();
        Line line2 = this.line2.getNextLine();
        Line line3 = this.line3.getNextLine();

        return new Trigram(line1, line2, line3);
    }

    public Trigram getInvertedTrigram() {
        Line line1 = this.line1.getInvertedLine();
        Line line2 = this.line2.getInvertedLine();
        Line line3 = this.line3.getInvertedLine();

        return new Trigram(line1, line2, line3);
    }
    
    /**
     * Swapping line1 and line3 swaps bits 1 and 3, so index 1 (only line1 set) becomes 4.
     */
    public Trigram getUpsideDownTrigram() {
        return new Trigram(line3, line2, line1);
    }

    public Line getLine1() {
        return line1;
    }

    public Line getLine2() {
        return line2;
    }

    public Line getLine3() {
        return line3;
    }

    public String getExpressionJa() {
        return TRIGRAM_JA[trigramIndex];
    }

    public String getExpressionEn() {
        return TRIGRAM_EN[trigramIndex];
    }
}
