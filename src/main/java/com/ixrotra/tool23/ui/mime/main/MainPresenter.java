/*
 * Operations the main screen requests from its presenter: fetch the key and load the list data.
 */
package com.ixrotra.tool23.ui.mime.main;

import com.viterbi.common.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void loadBaiduKey();

    void loadJsonData();

}
