/*
 * Text view that draws its text in the Source Han Serif face, with font padding off; each
 * constructor calls init after super, so views inflated from XML and views created in code both
 * get the face.
 */
package com.ixrotra.tool23.widget.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixrotra.tool23.utils.FontCache;

public class SourceHanSerifFontView extends AppCompatTextView {
    public SourceHanSerifFontView(Context context) {
        super(context);
        init(context);
    }

    public SourceHanSerifFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SourceHanSerifFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext){
        setIncludeFontPadding(false);
        // The one-argument setTypeface uses the fetched face as it is and adds no style of its
        // own.
        setTypeface(FontCache.getTypeface("font/sourcehanserifcn_regular.otf", mContext, Typeface.BOLD));
    }
}
