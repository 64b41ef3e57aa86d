/*
 * Text view that draws its text bold in the Source Han Serif face, with font padding off; each
 * constructor calls init after super, so the face applies however the view is built.
 */
package com.ixrotra.tool23.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrotra.tool23.utils.FontCache;

public class SourceHanSerifBoldFontView extends AppCompatTextView {
    public SourceHanSerifBoldFontView(Context context) {
        super(context);
        init(context);
    }

    public SourceHanSerifBoldFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SourceHanSerifBoldFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext){
        setIncludeFontPadding(false);
        // The two-argument setTypeface adds the BOLD style, so the platform fakes bold strokes if
        // the face lacks them.
        setTypeface(FontCache.getTypeface("font/sourcehanserifcn_regular.otf", mContext, Typeface.BOLD), Typeface.BOLD);
    }


}
