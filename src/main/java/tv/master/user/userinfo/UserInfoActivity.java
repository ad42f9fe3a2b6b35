/*
 * Serves two screens chosen by the userinfo_type extra. Type 1 is a registration step with an
 * avatar, a nickname field and an OK button; any other value is the profile page with avatar,
 * nickname cell, presenter detail and album entries. Views that belong only to the other mode's
 * layout stay null, so lifecycle and event handlers check userInfoType or null before touching
 * them. The avatar flow runs from onAvatarClick through a camera or gallery intent and
 * onActivityResult into ClipUtil, then through onAvatarPicked into uploadAvatar. LoginModule
 * performs uploads, nickname changes and logout, and its replies arrive as signal events at the
 * @Subscribe handlers; the displayed data comes from TvProperties.USER_INFO and PresenterManager.
 */
package tv.master.user.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.ArkLog;
import com.duowan.ark.util.ImageUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.common.ui.UserInfoCell;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.common.ui.widget.CommEditText;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.user.LoginModule;
import tv.master.user.PresenterManager;
import tv.master.user.UserNavigator;
import tv.master.user.clip.ClipUtil;
import tv.master.user.login.LoginInterface;
import tv.master.user.share2.ThirdLogin;
import tv.master.global.TextVerifier;
import tv.master.ui.GlideImageLoader;
import tv.master.util.BitmapUtil;
import tv.master.util.FileUtil;
import tv.master.util.StringUtil;
import tv.master.utils.report.StatisticsEvent;

public class UserInfoActivity extends BaseThemeActivity {

    private LayoutInflater inflater;
    private PopMenuDialog photoDialog;
    private View photoChooserView;
    /**
     * Set from the userinfo_type extra in onCreate, 0 when the extra is absent; 1 selects the
     * registration layout. The starting -1 is replaced before any other method reads it.
     */
    int userInfoType = -1;

    private ImageView avatarView;
    private UserInfoCell nicknameCell;
    private TextView presenterDetailText;
    private View presenterDetailLayout;
    private View albumView;
    private Button okButton;
    private CommEditText nickEdit;
    /**
     * True while the sign-out dialog is open, so repeated taps don't stack a second dialog.
     */
    private boolean signOutDialogShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfoType = getIntent().getIntExtra("userinfo_type",0);
        if(userInfoType==1){
            setContentView(R.layout.activity_reg_update);
            setmTitle("注册");
            avatarView = (ImageView) findViewById(R.id.avatar);
            nickEdit = (CommEditText) findViewById(R.id.nickname_update);
            okButton = (Button) findViewById(R.id.ok_update);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The nickname must be non-blank and 1 to 20 in StringUtil.getCharLength
                    // units; failing either check shows the length tip.
                    if(TextUtils.isEmpty(nickEdit.getText().toString().trim())||StringUtil.getCharLength(nickEdit.getText().toString())<1||StringUtil.getCharLength(nickEdit.getText().toString())>20){
                        ToastUtils.showResource(R.string.login_err_tips_nick_lenght);
                    }else{
                       // An avatar must already be set on USER_INFO before the nickname is sent,
                       // so the avatar upload has to succeed first; the reply goes to
                       // onNickUpdateSuccess, which closes this screen in type 1.
                       if(TvProperties.USER_INFO.getValue()!=null&&!TextUtils.isEmpty(TvProperties.USER_INFO.getValue().sAvatar)){
                           LoginModule loginModule =  ArkModuleLocator.get(LoginModule.class);
                           loginModule.updateNick(nickEdit.getText().toString());
                       }else{
                           ToastUtils.showMessage("请点击上传头像");
                       }

                    }
                }
            });
        }else{
            setContentView(R.layout.activity_userinfo);
            setmTitle(getString(R.string.userinfo_title));
            avatarView = (ImageView) findViewById(R.id.avatar);
            nicknameCell = (UserInfoCell) findViewById(R.id.nickname);
            presenterDetailText = (TextView) findViewById(R.id.tx_presenter_detail);
            presenterDetailLayout = findViewById(R.id.layout_presenter_detail);
            albumView = findViewById(R.id.my_album);
            albumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsEvent.MY_INFO_ALBUM_CLICK.report();
                    Intent intent = new Intent(UserInfoActivity.this,MyAlbumActivity.class);
                    startActivity(intent);
                }
            });
            if (null != presenterDetailLayout) {
                presenterDetailLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail editor with the text currently shown in
                        // presenterDetailText.
                        UserNavigator.openPresenterDetail(UserInfoActivity.this, presenterDetailText.getText().toString());
                    }
                });
            }
            refreshUserInfo();
        }



    }

    @Subscribe(executorId = 1)
    public void onAvatarPicked(ClipUtil.UriHolder uriHolder) {
        ArkLog.debug("UPLOAD_AVATAR", "OnChoose--" + FileUtil.getPath(BaseApp.app, uriHolder.uri));
        // The file path is resolved from the delivered Uri through FileUtil; an empty result makes
        // uploadAvatar do nothing.
        uploadAvatar(FileUtil.getPath(BaseApp.app, uriHolder.uri));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up nickname changes made in the editor opened by
        // onNickNameClick; registration mode skips it because its layout lacks the views
        // refreshUserInfo uses.
        if(userInfoType!=1){
            refreshUserInfo();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onStart() {
        super.onStart();
        if(userInfoType!=1){
            // Subscribed on each start and disposed on STOP through bindUntilEvent, so at most one
            // subscription is live while the page is visible; errors are only printed.
            PresenterManager.getInstance().getDetailSubject().
                    compose(this.<String>bindUntilEvent(ActivityEvent.STOP))
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String detail) throws Exception {
                            onDetailLoaded(detail);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onDetailError(throwable);
                        }
                    });
        }

    }

    private void onDetailError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void onDetailLoaded(String s) {
        presenterDetailText.setText(s);
    }

    private void refreshUserInfo() {
        // The presenter detail and album rows show only when PresenterManager reports a valid
        // presenter status; both views are used without a null check, so this method must only run
        // in the profile mode.
        if (PresenterManager.getInstance().hasValidPresenterStatus()) {
            presenterDetailLayout.setVisibility(View.VISIBLE);
            albumView.setVisibility(View.VISIBLE);
        } else {
            presenterDetailLayout.setVisibility(View.GONE);
            albumView.setVisibility(View.GONE);
        }
        UserInfo userInfo = TvProperties.USER_INFO.getValue();
        // Without user info, the avatar and nickname keep whatever they showed before.
        if (null != userInfo) {
            loadAvatar(userInfo.sAvatar);
            if (null != nicknameCell) {
                nicknameCell.setContent(userInfo.sNick);
            }
        }
    }

    public void onAvatarClick(View view) {
        // The temp Uri is created up front and captured by the camera listener, which passes it as
        // EXTRA_OUTPUT so the camera writes the full photo there.
        final Uri tempUri = ClipUtil.getTempImageUri(getContext());
        inflater = LayoutInflater.from(this);
        // A new menu view and dialog are built on every click; dismissPhotoDialog drops the
        // reference afterwards.
        photoChooserView = inflater.inflate(R.layout.my_photo_set, null);
        photoDialog = new PopMenuDialog(this);
        photoDialog.setContentView(photoChooserView);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.toggle();
        photoChooserView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that neither option view takes reach this listener and close the menu;
                // returning false leaves the event unconsumed.
                dismissPhotoDialog();
                return false;
            }
        });
        View shootView = photoChooserView.findViewById(R.id.shoot);
        View localPhotosView = photoChooserView.findViewById(R.id.local_photos);
        shootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPhotoDialog();
                try {
                    //利用隐式Intent跳转到系统内置的相机
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                    // startActivityForResult throws when no app handles the intent; the catch
                    // turns that into a hint to pick from the gallery instead.
                    startActivityForResult(intent, ClipUtil.REQUEST_CAPTURE);
                } catch (Exception e) {
                    ToastUtils.showMessageShort("无法使用相机拍照，请从相册选取");
                }

            }
        });
        localPhotosView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPhotoDialog();
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // Both branches share onActivityResult; ClipUtil tells the camera and gallery
                    // returns apart by request code.
                    startActivityForResult(intent, ClipUtil.REQUEST_PICK);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showMessageShort("很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
                }
            }
        });

    }

    private void dismissPhotoDialog() {
        if (photoDialog != null && photoDialog.isShowing()) {
            photoDialog.dismissDialog();
            // Cleared so later calls find nothing to dismiss until onAvatarClick builds a new
            // dialog.
            photoDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK returns are forwarded to ClipUtil; cancelled camera or gallery returns
        // are dropped here.
        if (resultCode == Activity.RESULT_OK) {
            ClipUtil.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private void uploadAvatar(String path) {
        // A null or empty path is ignored without any message.
        if (!TextUtils.isEmpty(path)) {
            // The file is decoded with sampling against ClipUtil.sideLength in both dimensions; a
            // null bitmap means the file could not be read and stops before any upload.
            Bitmap bitmap = BitmapUtil.decodeSampledBitmap(path, ClipUtil.sideLength, ClipUtil.sideLength);
            if (bitmap == null) {
                ToastUtils.showMessage(BaseApp.app.getString(R.string.user_modify_avatar_failed));
                return;
            }
            ArkLog.info("UPLOAD_AVATAR", "avatar : " + bitmap.getHeight() + "|" + bitmap.getWidth() + " ;size: " + bitmap.getByteCount());
            LoginModule loginModule = ArkModuleLocator.get(LoginModule.class);
            // The upload is given the file path, not the decoded bitmap; the bitmap only feeds the
            // log and the local preview, which shows before the server answers and is replaced in
            // onAvatarUpdateSuccess.
            loginModule.updateUserAvatar(path);
            avatarView.setImageBitmap(ImageUtils.transform(bitmap));
        }
    }

    public File saveBitmapToFile(String path, Bitmap bitmap) {
        File f = new File(path);
        // Any old file at the path is deleted first; write errors are only printed, and f is
        // returned either way.
        if (f.exists()) {
            f.delete();
        }
        try {

            FileOutputStream out = new FileOutputStream(f);
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return f;
    }

    private void loadAvatar(String avatar) {
        // Loads a rounded image through Glide, with icon_personal_unlogin as the placeholder
        // drawable.
        GlideImageLoader.displayRoundedImage(avatar, R.drawable.icon_personal_unlogin, avatarView);
    }




    public void onSignOutClick(View view) {
        // Ignored while a sign-out dialog is already open.
        if (!signOutDialogShowing) {
            final Dialog dialog = new Dialog(this, R.style.Theme_Dialog_MasterTv);
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_sign_out, null);
            dialog.setContentView(v);
            dialog.setCanceledOnTouchOutside(true);
            TextView content = (TextView) v.findViewById(R.id.content);
            TextView confirm = (TextView) v.findViewById(R.id.confirm);
            TextView cancel = (TextView) v.findViewById(R.id.cancel);
            content.setText(R.string.setting_signout_notice_tips);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Third-party auth is removed before logout; then the dialog is dismissed so
                    // its listener resets the flag, and the page closes with the slide animation.
                    ThirdLogin.removeOauth(UserInfoActivity.this);
                    LoginModule loginModule = ArkModuleLocator.get(LoginModule.class);
                    loginModule.logout();
                    dialog.dismiss();
                    finishWithSlide(true);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The flag is cleared here because this listener fires for confirm, cancel and outside
            // touches alike.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    signOutDialogShowing = false;
                }
            });
            dialog.show();
            // Set right after show(); the dismiss listener above turns it back off.
            signOutDialogShowing = true;
        }
    }

    public void onNickNameClick(View view) {
        // Opens the nickname editor; onResume refreshes the cell when the user comes back.
        UserNavigator.openNickNameEdit(this);
    }

    @Subscribe(executorId = 1)
    public void onNickUpdateSuccess(LoginInterface.ErrorMessage data) {
        // In registration mode success ends the screen; nicknameCell is null there, so the toast
        // below shows only on the profile page.
        if(userInfoType==1){
            finishWithSlide(true);
        }
        if (null != nicknameCell) {
            // The cell reads the nickname from USER_INFO rather than from the event data.
            nicknameCell.setContent(TvProperties.USER_INFO.getValue().sNick);
            ToastUtils.showMessage("修改昵称成功");
        }
    }

    @Subscribe(executorId = 1)
    public void onAvatarUpdateSuccess(LoginInterface.Token data) {
        if (null != avatarView) {
            // data.token holds the new avatar address; it replaces the local preview and is passed
            // on to PresenterManager.
            loadAvatar(data.token);
            PresenterManager.getInstance().setAvatar(data.token);
            ToastUtils.showMessage(BaseApp.app.getString(R.string.user_modify_avatar_success));
            StatisticsEvent.MY_INFO_AVATAR_EDIT_SUCCESS.report();
        }
    }

    @Subscribe(executorId = 1)
    public void onAvatarUpdateFailed(LoginInterface.ResultCode data) {
        // Failure only shows a toast; the preview set in uploadAvatar stays on screen.
        ToastUtils.showMessage(BaseApp.app.getString(R.string.user_modify_avatar_failed));
    }

    @Subscribe(tags = "userInfo", executorId = 1)
    public void onLoginStateChanged(ValueChange<TvProperties.LoginState> valueChange) {
        // Refreshes on login-state changes only when user info exists and the page is not in
        // registration mode.
        if (null != TvProperties.USER_INFO.getValue() && userInfoType!=1) {
            refreshUserInfo();
        }
    }

    @Subscribe(executorId = 1)
    @SuppressLint("CheckResult")
    public void onNickUpdateFailed(final LoginInterface.CodeMessage data) {
        // A null event is ignored entirely.
        if(null!=data){
            dismissProgress();
            if (data.code == 119 || data.code == 118) { //昵称长度不合法
                ToastUtils.showResource(R.string.login_err_tips_nick_lenght);
            } else if (data.code == 114 || data.code == 7) {//昵称有非法字符
                TextVerifier verifier = new TextVerifier();
                // Same code handling as the nickname editor screen: the verifier's detail follows
                // a colon, and a verification error falls back to the plain message.
                verifier.verifyText(1, data.message).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String str) throws Exception {
                        ToastUtils.showMessage(BaseApp.app.getString(R.string.login_err_tips_nick_err) + ":" + str);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.e(throwable);
                        ToastUtils.showMessage(BaseApp.app.getString(R.string.login_err_tips_nick_err));
                    }
                });
            } else {
                // Unhandled codes append the raw code to the failure text.
                ToastUtils.showMessage(BaseApp.app.getString(R.string.login_err_tips_nick_failed) + data.code);
            }
        }
    }

}
