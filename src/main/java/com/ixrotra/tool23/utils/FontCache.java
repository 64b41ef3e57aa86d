/*
 * Keeps one Typeface per asset path for the life of the process, so later lookups of a font reuse
 * its first load.
 */
package com.ixrotra.tool23.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** Typefaces from the assets, each loaded once. */
public class FontCache {
    /**
     * Keyed by path alone. The method is synchronized because HashMap does not support concurrent
     * writers.
     */
    private static final Map<String, Typeface> cache = new HashMap<>();

    /** The asset's typeface as the file holds it; the caller applies the style it wants. */
    public static synchronized Typeface getTypeface(String path, Context context, int style) {
        Typeface typeface = cache.get(path);
        if (typeface == null) {
            // If the asset cannot be read, this throws and nothing is cached, so the next call
            // tries again.
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            cache.put(path, typeface);
        }
        return typeface;
    }
}
