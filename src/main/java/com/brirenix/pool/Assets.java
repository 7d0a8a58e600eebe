package com.brirenix.pool;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.fruitsmobile.basket.image.Texture;

/** Loads the app's drawables as textures; Main gives it the Resources first. */
public final class Assets {
    private static Resources resources;

    private Assets() {
    }

    static void init(Resources res) {
        resources = res;
    }

    public static Texture load(int id) {
        return new Texture(BitmapFactory.decodeResource(resources, id));
    }
}
