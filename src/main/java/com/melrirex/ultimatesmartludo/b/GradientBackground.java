/*
 * Paints a two-colour gradient by writing packed colours into the four vertex colour slots of a
 * Sprite built from a plain pixel region.
 */
package com.melrirex.ultimatesmartludo.b;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class GradientBackground extends Sprite
{
    public GradientBackground(TextureRegion white)
    {
        super(white);
    }

    public final void setColors(Color a, Color b, boolean vertical)
    {
        float colorA = a.toFloatBits();
        float colorB = b.toFloatBits();
        float[] verticesArray = getVertices();
        // Colours sit at offsets 2, 7, 12, 17: bottom-left, top-left, top-right, bottom-right.
        // false puts a on top, b at bottom; true puts a left, b right.
        verticesArray[2] = vertical ? colorA : colorB;
        verticesArray[7] = colorA;
        verticesArray[12] = vertical ? colorB : colorA;
        verticesArray[17] = colorB;
    }
}
