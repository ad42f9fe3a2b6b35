/*
 * Bottom-anchored dialog for picking a download quality. Tapping either the title or the subtitle
 * of an option stores 1 (low) or 2 (high) under the "download_quality" preference via PrefsUtil,
 * then closes the dialog. The layout comes from dialog_select_download_quality, the window is
 * sized in onStart, and every dismissal, including a cancel, is passed to the listener set with
 * setOnDismissListener.
 */
package tv.master.download;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

import tv.master.R;
import tv.master.prefs.PrefsUtil;

/**
 * 选择下载视频的清晰度弹框
 **/
@Deprecated
public class SelectDownloadQualityDialog extends RxAppCompatDialogFragment implements View.OnClickListener {

    private TextView lowQualityTitle;
    private TextView lowQualitySubtitle;
    private TextView highQualityTitle;
    private TextView highQualitySubtitle;
    /**
     * Optional; when it is null, dismissals are not forwarded.
     */
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The arguments are an empty Bundle, and nothing reads from it.
     */
    public static SelectDownloadQualityDialog newInstance() {
        Bundle args = new Bundle();
        SelectDownloadQualityDialog fragment = new SelectDownloadQualityDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog's title bar and applies the dialog's own style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SelectDownloadQualityDialogStyle);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_download_quality, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lowQualityTitle = (TextView) view.findViewById(R.id.tv_title_lowquality);
        lowQualitySubtitle = (TextView) view.findViewById(R.id.tv_subtitle_lowquality);
        highQualityTitle = (TextView) view.findViewById(R.id.tv_title_highquality);
        highQualitySubtitle = (TextView) view.findViewById(R.id.tv_subtitle_highquality);

        // Both texts of an option act as one button, and onClick tells them apart by view id.
        lowQualityTitle.setOnClickListener(this);
        lowQualitySubtitle.setOnClickListener(this);
        highQualityTitle.setOnClickListener(this);
        highQualitySubtitle.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart, once the dialog exists: pinned to the bottom, full
        // width, a fixed height from dimens and a translucent background.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = getContext().getResources().getDimensionPixelSize(R.dimen.select_download_quality_height);
        window.setBackgroundDrawableResource(R.color.black_transparent_20);
        window.setAttributes(attributes);

        // A back press or a touch outside both close the dialog without writing a preference.
        setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_lowquality:
            case R.id.tv_subtitle_lowquality:
                PrefsUtil.putInt(getContext(), "download_quality", 1);
                break;
            case R.id.tv_title_highquality:
            case R.id.tv_subtitle_highquality:
                PrefsUtil.putInt(getContext(), "download_quality", 2);
                break;
            default:
                break;
        }
        // Dismisses on every click, including an unmatched id, which writes nothing.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for a cancel and a dismiss alike, so the listener hears about every close.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

}
