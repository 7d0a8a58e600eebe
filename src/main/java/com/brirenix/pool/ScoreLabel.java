package com.brirenix.pool;

import com.fruitsmobile.basket.graphics.Sprite;

/**
 * A line of text in a DigitFont. layout() places one glyph cell per character, each the font's
 * cell width plus spacing after the last, around x, y as align says: 1-9 as on a keypad, 7 top
 * left, 5 centred, 3 bottom right. Nothing renders here, so text, glyphX, glyphY and cells are
 * the label's result.
 */
public final class ScoreLabel extends Sprite {
    public int align = 5;
    public float spacing;
    /** Left edge of each glyph and the top of the row, after layout(). */
    public float[] glyphX = new float[0];
    public float glyphY;
    /** Each glyph's cell in the font, -1 where the font lacks it. */
    public int[] cells = new int[0];

    private final DigitFont font;
    private final int maxLength;
    private String text;

    public ScoreLabel(String text, DigitFont font, int maxLength) {
        super(font.texture);
        this.font = font;
        this.maxLength = maxLength;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Keeps at most maxLength characters and lays them out again. */
    public void setText(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        layout();
    }

    public void layout() {
        int n = text.length();
        float advance = font.cellWidth + spacing;
        float w = n == 0 ? 0 : n * advance - spacing;
        int column = (align - 1) % 3, row = (align - 1) / 3;
        float left = x - w * column / 2;
        glyphY = y - font.texture.height * (2 - row) / 2f;
        glyphX = new float[n];
        cells = new int[n];
        for (int i = 0; i < n; i++) {
            glyphX[i] = left + i * advance;
            cells[i] = font.glyphs.indexOf(text.charAt(i));
        }
    }
}
