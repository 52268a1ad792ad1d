package com.sytelor.app.soorin.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static default typefaces with a font from the assets.
 */
public class FontOverride {

    /**
     * Throws if the asset is missing, because createFromAsset does, so the caller can fall back
     * to another font.
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            // The name must be a static field declared in Typeface, such as DEFAULT or SANS_SERIF.
            // An unknown name is only logged.
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            // The static field is replaced for the whole process, so every later lookup of that
            // default typeface gets the asset font.
            staticField.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
