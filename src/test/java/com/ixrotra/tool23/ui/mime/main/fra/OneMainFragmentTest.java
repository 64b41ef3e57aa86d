/*
 * Checks where the home tab's guide list comes from. The first launch fills it from the test
 * server and saves the records; a launch after the server stops must show the same two rows read
 * back from the database.
 */
package com.ixrotra.tool23.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotra.tool23.AppTestBase;
import com.ixrotra.tool23.dao.DatabaseManager;
import com.ixrotra.tool23.ui.mime.main.MainActivity;
import com.lgzkmxy.suyu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OneMainFragmentTest extends AppTestBase {
    @Test
    public void guidesComeFromTheServerFirstAndFromTheDatabaseLater() throws Exception {
        MainActivity activity = launchWithData();
        RecyclerView list = activity.findViewById(R.id.rvOne);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("春季钓鱼技巧", firstName(list));
        // Ten records are saved though only two are listed. The same count after the offline
        // launch shows that reading back added nothing.
        assertEquals(10, DatabaseManager.getInstance(activity).getFishingDao().count());
        server.stop();
        RecyclerView later = launch().findViewById(R.id.rvOne);
        until(() -> later.getAdapter().getItemCount() == 2);
        assertEquals(10, DatabaseManager.getInstance(activity).getFishingDao().count());
    }

    @Test
    public void aMissingDataSetToastsItsMessageAndTheOthersLoad() throws Exception {
        // The second argument names a data set the server reports as missing. The screen must
        // toast that message, still load the others, and save two records fewer: 8 instead of 10.
        startServer(KEY, "TZRMLNPI");
        MainActivity activity = launch();
        until(() -> ((RecyclerView) activity.findViewById(R.id.rvOne)).getAdapter().getItemCount() == 2);
        assertEquals(true, ShadowToast.showedToast("数据集TZRMLNPI1011276629420552192不存在"));
        assertEquals(8, DatabaseManager.getInstance(activity).getFishingDao().count());
    }
}
