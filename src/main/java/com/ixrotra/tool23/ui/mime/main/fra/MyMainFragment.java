/*
 * Builds the settings page. initView syncs the personalized-ads switch with AdManager and hides
 * the privacy-settings row. onClickCallback sends row taps to the privacy policy, user agreement,
 * about and feedback screens. onResume asks AdManager for the MY_MAIN page ad each time the page
 * comes back. The two document screens share UserPrivacyOrAgreementActivity and differ in the type
 * extra and in which extras are sent.
 */
package com.ixrotra.tool23.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.lgzkmxy.suyu.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.AdPosition;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.PrivacySettingHelper;
import com.ixrotra.tool23.common.App;
import com.ixrotra.tool23.databinding.FraMainMyBinding;

public class MyMainFragment  extends BaseFragment<FraMainMyBinding, BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        boolean isGxh = AdManager.getInstance().isPersonalizedEnabled(getActivity());
        // The checked state is set before the listener is attached, so showing the stored value
        // does not write it back to AdManager; only later toggles reach setPersonalizedEnabled.
        binding.stGxh.setChecked(isGxh);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalizedEnabled(getActivity(), isChecked);
            }
        });

        // With this row gone, the ll_yinsi_setting case in onClickCallback can only fire if the
        // row is made visible again.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_yinsi_setting:
                new PrivacySettingHelper(getActivity()).show();
                break;
            // Only the privacy-policy screen gets the channelType and app_privacy extras from App;
            // the agreement case below sends the type and the two replay names alone.
            case R.id.ll_mine_yinsi:
                //隐私政策
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "suyu助手");
                intent.putExtra("channelType", App.channelType);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                //用户协议
                intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.ContentType.agreement.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "suyu助手");
                startActivity(intent);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
        }
    }

    /**
     * Runs on every resume, not only on first creation, so the page ad request repeats whenever
     * the user comes back to this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdManager.getInstance().showPageAd(getActivity(), AdPosition.MY_MAIN);

    }
}
