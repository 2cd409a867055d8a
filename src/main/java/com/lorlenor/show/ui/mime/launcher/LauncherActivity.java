/*
 * Runs the start-up screen, where stored privacy consent decides whether a consent dialog appears
 * before the presenter's startLaunch is called. Accepting initialises third-party SDKs and
 * continues, and refusing exits the app. The view callback toMain prepares a splash for the app
 * channel and then shows it in the container, and when the splash finishes, MainActivity opens and
 * this screen closes. A masker view swallows touches while the splash is on screen.
 */
package com.lorlenor.show.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lorlenor.show.common.App;
import com.lorlenor.show.databinding.ActivityLauncherBinding;
import com.lorlenor.show.ui.mime.main.MainActivity;
import com.viterbi.basecore.SplashManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.xing.bocat.R;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter is created first because the consented branch of permissionsCheck calls
        // presenter.startLaunch at once.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    private void permissionsCheck() {
        // The flag is set to true only in the dialog's onYes, so a user who has never accepted
        // sees the dialog on every launch.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)) {
            showPermissionsDialog();
        }else {
            presenter.startLaunch();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void bindEvent() {

        // block touches while the splash is showing
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch so it cannot reach views under the splash.
                // Once the splash stops showing, touches pass through.
                if (SplashManager.getInstance().isShowing()){
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    /**
     * 隐私协议弹窗
     */
    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "BongoCat调音器");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                LauncherActivity.this.startActivity(intent);
            }
            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "示例软件工作室");
                intent.putExtra("replayAppName", "BongoCat调音器");
                intent.putExtra("app_terms", App.termsUrl);
                LauncherActivity.this.startActivity(intent);
            }
            @Override
            public void onYes() {
                //点击确认后，初始化三方sdk
                VTBApplication.getInstance().initThirdSdk();
                // The SDKs are initialised before the launch starts, and consent is saved only
                // after it. If the process dies in between, the dialog appears again next time.
                presenter.startLaunch();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }
            @Override
            public void onNo() {
                // Declining exits the app instead of continuing without consent.
                VTBApplication.getInstance().exit();
            }
        });
        // The dialog is skipped when the activity is already finishing, since a dialog needs a
        // live window.
        if(!mContext.isFinishing())
            dialog. show();
    }

    private void start(){
        SplashManager.getInstance().show(this,binding.container, new SplashManager.OnShowFinishListener() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Calling finish removes the launcher from the back stack, so pressing Back in
                // MainActivity does not return to the splash.
                finish();
            }
        });
    }

    /**
     * 下面是回调 P层回调
     */

    @Override
    public void toMain() {
        // Showing the splash waits until it reports that it is prepared for App.channel.
        SplashManager.getInstance().prepare(this, App.channel,new SplashManager.OnPreparedListener() {
            @Override
            public void onPrepared() {
                start();
            }
        });
    }

}
