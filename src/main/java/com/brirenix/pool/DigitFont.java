package com.brirenix.pool;

import com.fruitsmobile.basket.image.Texture;

/** A bitmap font whose texture is one row of the glyphs in {@code glyphs}, each cell of one width. */
public final class DigitFont {
    public final Texture texture;
    public final String glyphs;
    public final int cellWidth;

    /** style: 0, the only one used here, is a plain strip. */
    public DigitFont(Texture texture, String glyphs, byte style) {
        this.texture = texture;
        this.glyphs = glyphs;
        this.cellWidth = texture.width / glyphs.length();
    }
}
