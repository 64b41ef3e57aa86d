/*
 * Drives the fishing-guide screens from the main screen. Each test launches MainActivity, clicks a
 * view and picks up the screen that click started with next. It then waits with until for the list
 * or text to be filled before asserting. Category buttons open FishMoreActivity, a guide row opens
 * FishShowActivity (whose picture opens FishImgShowActivity), the search icon opens
 * SearchActivity, and the second tab pages through fish in a ViewPager2. The last test checks the
 * two font views against FontCache directly.
 */
package com.ixrotra.tool23.ui.mime.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrotra.tool23.AppTestBase;
import com.ixrotra.tool23.ui.mime.main.MainActivity;
import com.ixrotra.tool23.ui.mime.search.SearchActivity;
import com.ixrotra.tool23.utils.FontCache;
import com.ixrotra.tool23.widget.view.SourceHanSerifBoldFontView;
import com.ixrotra.tool23.widget.view.SourceHanSerifFontView;
import com.lgzkmxy.suyu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FishScreensTest extends AppTestBase {

    @Test
    public void eachCategoryButtonListsItsType() throws Exception {
        MainActivity activity = launchWithData();
        // The two arrays run in parallel: the button at index i must list an entry named firsts[i]
        // first, so both need the same length and order. tvOneMore opens the guides, which start
        // with the same spring tip the home list shows first.
        int[] buttons = {R.id.ivOneZb, R.id.ivOneDf, R.id.ivOneYl, R.id.ivOnePf, R.id.tvOneMore};
        String[] firsts = {"鱼竿", "台钓", "鲫鱼", "鲫鱼饵料", "春季钓鱼技巧"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            FishMoreActivity more = next(activity);
            RecyclerView list = more.findViewById(R.id.rvMore);
            // Holder 0 existing shows the adapter is filled and laid out; only then are the count
            // and first name read.
            until(() -> list.findViewHolderForAdapterPosition(0) != null);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals(firsts[i], firstName(list));
        }
    }

    @Test
    public void anEntryShowsItsImageAndTextAndTheImageOpensAlone() throws Exception {
        MainActivity activity = launchWithData();
        RecyclerView list = activity.findViewById(R.id.rvOne);
        // There is no wait before this line, so launchWithData must return with the home list
        // already laid out, or this holder is null. Row 1 is the guide after the spring tip, the
        // night-fishing text awaited below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        FishShowActivity show = next(activity);
        TextView content = show.findViewById(R.id.fishContent);
        until(() -> content.getText().toString().startsWith("夜钓带好头灯"));
        // assertSame, not assertEquals: the content must reuse the very Typeface FontCache holds
        // for that asset, so a view that loaded its own copy of the same font would fail.
        assertSame(FontCache.getTypeface("font/sourcehanserifcn_regular.otf", show, 0), content.getTypeface());
        show.findViewById(R.id.fishImg).performClick();
        FishImgShowActivity image = next(show);
        // The image screen gets the full URL, the test server's address plus the image path, in
        // the img extra; its drawable is awaited rather than asserted at once.
        assertEquals(server.address() + "/img/guide.png", image.getIntent().getStringExtra("img"));
        until(() -> ((ImageView) image.findViewById(R.id.ivImg)).getDrawable() != null);
    }

    @Test
    public void searchListsEveryNameWithTheKeywordAndAnEmptyOneToasts() throws Exception {
        MainActivity activity = launchWithData();
        activity.findViewById(R.id.ivOneSearch).performClick();
        SearchActivity search = next(activity);
        RecyclerView list = search.findViewById(R.id.rvSearch);
        // Searching with the box empty must toast 请输入搜索内容 (please enter search text). The keyword
        // 鲫鱼 then matches two names, 鲫鱼 and 鲫鱼饵料, both seen as first entries in the category test.
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.etSearch)).setText("鲫鱼");
        search.findViewById(R.id.tvSearch).performClick();
        // The count is read right after the click with no wait, so the search must fill the
        // adapter before the click returns.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void fishTabPagesThroughTheCommonFish() throws Exception {
        MainActivity activity = launchWithData();
        activity.findViewById(R.id.rb_two).performClick();
        ViewPager2 pages = activity.findViewById(R.id.vpTwo);
        // fishContent is found through the activity only once a page has been attached, so the
        // wait covers both the adapter and the first page's view.
        until(() -> pages.getAdapter() != null && activity.findViewById(R.id.fishContent) != null);
        assertEquals(2, pages.getAdapter().getItemCount());
        // The first page is 鲫鱼, the same fish the species category lists first.
        assertTrue(((TextView) activity.findViewById(R.id.fishContent)).getText().toString().startsWith("鲫鱼杂食"));
    }

    @Test
    public void fontViewsUseTheBundledFont() {
        // Built from the application context with no layout attributes, so each font view must set
        // its typeface in its constructor.
        SourceHanSerifBoldFontView bold = new SourceHanSerifBoldFontView(RuntimeEnvironment.getApplication());
        Typeface font = FontCache.getTypeface("font/sourcehanserifcn_regular.otf", bold.getContext(), 0);
        assertNotNull(font);
        assertSame(font, new SourceHanSerifFontView(bold.getContext()).getTypeface());
        // Either way of emboldening passes: fake bold on the paint, or a Typeface whose style is
        // BOLD.
        assertTrue(bold.getPaint().isFakeBoldText() || bold.getTypeface().getStyle() == Typeface.BOLD);
    }
}
