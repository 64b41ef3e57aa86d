/*
 * Callbacks through which MainPresenterImpl delivers the key response and the merged fishing list
 * to the screen.
 */
package com.ixrotra.tool23.ui.mime.main;

import com.viterbi.common.base.BaseView;
import com.ixrotra.tool23.entitys.FishingEntity;
import com.ixrotra.tool23.entitys.VtbBaseRespone;

import java.util.List;

public interface MainView extends BaseView {

    void queryBaiduKeySuccess(VtbBaseRespone respone);

    void queryJsonSuccess(List<FishingEntity> respone);

}
