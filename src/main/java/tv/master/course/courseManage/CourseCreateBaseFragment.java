/*
 * Base fragment for the course create and edit form. It binds the form views and turns user
 * choices into fields: orientation, practice-together mode, cover image, start time, tags,
 * category picks, difficulty, detection or multi-training actions, and prices. Subclasses read
 * these through checker getters that toast and return a failure value. Startup runs readArguments,
 * view and listener binding, loadSubclassData, then loadTags, whose response builds parentTags,
 * categories and difficultyTag and restores earlier selections. Saving goes through
 * createLessonAndMaybeOpen or updateLesson. On success these store the chosen actions under the
 * lesson id, notify the host through CourseFragmentListener and call the subclass hooks.
 */
package tv.master.course.courseManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.ui.view.ViewUtils;
import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.javatuples.Pair;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseFragment;
import tv.master.course.courseManage.detect_manage.ManageDetectActivity;
import tv.master.course.datepicker.DateTimeDialog;
import tv.master.course.event.ImageLoader;
import tv.master.course.event.ImageLoaderImpl;
import tv.master.course.event.LessonConstants;
import tv.master.course.message.ChildTagEvent;
import tv.master.course.message.CourseListItem;
import tv.master.course.searchstyle.SearchDetectStyleActivity;
import tv.master.course.view.LeiBieItemView;
import tv.master.global.TextVerifier;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChangeLessonInfoReq;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.GetMulTrainingActionListReq;
import tv.master.jce.YaoGuo.GetMulTrainingActionListRsp;
import tv.master.jce.YaoGuo.GetPresetActionsReq;
import tv.master.jce.YaoGuo.GetPresetActionsRsp;
import tv.master.jce.YaoGuo.GetTagsListByTypeReq;
import tv.master.jce.YaoGuo.GetTagsListByTypeRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LivingTrainingAction;
import tv.master.jce.YaoGuo.MultTrainingAction;
import tv.master.jce.YaoGuo.MultTrainingActionConfig;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.SetLessonInfoReq;
import tv.master.jce.YaoGuo.SetLessonInfoRsp;
import tv.master.jce.YaoGuo.SetMulTrainingActionListReq;
import tv.master.jce.YaoGuo.SetPresetActionsReq;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.prefs.ServerUrls;
import tv.master.user.PresenterManager;
import tv.master.user.clip.ClipUtil;
import tv.master.util.DensityUtil;
import tv.master.util.FileUtil;
import tv.master.utils.SpanTextFormatter;
import tv.master.utils.report.StatisticsEvent;

/**
 * 课程创建与编辑页面的基类
 */

public abstract class CourseCreateBaseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Renders start times as year/month/day, two spaces, then 24-hour hour:minute;
     * setStartTimeText uses it for the start-time label.
     */
    private static final String DATE_FORMAT_PATTERN = "yyyy/MM/dd  HH:mm";
    /**
     * Output size of the cropped cover and the size handed to the upload loader; uploadCoverImage
     * also sends the same two numbers as literal strings in its form parameters, so a change here
     * has to be mirrored there.
     */
    private static final int COVER_WIDTH = 710;
    private static final int COVER_HEIGHT = 400;
    /**
     * Crop aspect 71:40 is 710:400 divided by 10, so the crop frame has the same shape as the
     * final cover and scaling to COVER_WIDTH x COVER_HEIGHT does not distort it.
     */
    private static final int CROP_ASPECT_X = 71;
    private static final int CROP_ASPECT_Y = 40;
    /**
     * These request codes share onActivityResult with ClipUtil.REQUEST_PICK_CROP and
     * ClipUtil.REQUEST_CROP, which are tested first, so each code must differ from the ClipUtil
     * ones or its branch would never be reached.
     */
    protected static final int REQUEST_SEARCH_DETECT = 100;  //预置智能检测体式
    protected static final int REQUEST_MANAGE_DETECT = 200;  //预置一起练
    /**
     * Parent tag id that findMatchingChild accepts; the id differs between debuggable and release
     * builds.
     */
    protected static final int DETECT_TAG_ID = ArkModuleLocator.isDebuggable() ? 134 : 109;
    protected static final int TAG_TYPE_DEFAULT = 4;
    // 描述最大长度
    protected static final int MAX_DESC_LENGTH = 500;
    protected static final int VALUE_ZERO = 0;
    protected static final int VALUE_ONE = 1;
    protected static final int FLAG_ONE = 1;
    protected static final int FLAG_ZERO = 0;
    @SuppressLint("SimpleDateFormat")
    protected SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN);
    protected static final int VALUE_MINUS_ONE = -1;

    /**
     * Called by processTagList for each global category tag to choose its preselected child. A
     * null return leaves that category without a pick, and checkCategories then rejects the form
     * naming that category.
     */
    public abstract ChildTag pickDefaultDifficulty(ArrayList<ChildTag> tags);

    // 主题标题， 描述， 封面
    protected EditText etTitle;

    protected EditText etDesc;
    protected TextView tvDescCount;
    protected View lineDesc;
    protected FrameLayout layoutCover;
    protected TextView tvCoverText;
    protected ImageView ivCover;
    protected TextView tvChangeCoverTip;
    /**
     * Set to true as soon as a picked image resolves to a local path, before the upload completes,
     * and set back to false by showCoverError. getCoverUrl uses it to tell "never picked" apart
     * from "picked but no URL yet".
     */
    protected boolean coverUploaded = false;

    // 场景
    protected TextView tvModelTitle;
    protected TextView tvLayoutH;
    protected TextView tvLayoutV;
    protected View lineModel;

    // 课程模式
    protected View layoutTogether;
    protected TextView tvTogetherYes;
    protected TextView tvTogetherNo;

    // 原价和折扣价
    protected TextView tvOrgPricesTitle;
    protected View layoutPrices;
    protected EditText etOrgPrices;
    protected ViewFlipper vfDiscPrices;
    private TextView tvAddDiscPrices;
    protected TextView tvDescPricesTitle;
    protected EditText etDescPrices;

    // 课程分类，课程检测
    protected RelativeLayout layoutCourseTag;
    private TextView tvCourseTag;
    protected View layoutDetectStyle;
    protected TextView tvDetectStyle;
    protected TextView tvDetectStyleTitle;
    protected View dividerDetectType;

    // 开课时间
    protected RelativeLayout layoutStartTime;
    protected TextView tvStartTimeTitle;
    protected TextView tvStartTime;

    protected LinearLayout layoutPaiXi;
    protected SelectPaixiDialog categoryDialog;

    protected EditText etCount;
    protected View lineCount;
    protected TextView tvUnit;
    protected TextView tvUnitDesc;
    protected TextView tvCountTitle;
    protected TextView tvCountUnit;
    protected LinearLayout layoutDifficulty;
    protected TextView tvTag1;
    protected TextView tvTag2;
    protected TextView tvTag3;
    protected TextView tvTag4;
    protected TextView tvTag5;

    // 创建课程
    protected Button btnSubmit;

    // 立即开播
    protected Button btnLive;

    /**
     * Cached in onCreate and used as the Context for dialogs, keyboard handling, cropping and row
     * views, so it must be set before initContent runs.
     */
    protected Activity activity;
    /**
     * handleLiveError passes it to TextVerifier.verifyText for the codes that ask for text
     * verification; this class never assigns it.
     */
    protected String sessionKey;
    /**
     * Filled by the upload success callback and returned by getCoverUrl once coverUploaded is also
     * true.
     */
    protected String coverUrl;
    /**
     * Chooses which action list is edited, validated and saved: multActions when true,
     * presetActions when false. The save callbacks read it when the response arrives, not when the
     * form was submitted.
     */
    protected boolean isTogether;
    /**
     * presetActions are saved by actionKey (saveCommonActions), multActions by actionId
     * (saveMultActions), so each list must carry the field its save method reads.
     */
    protected ArrayList<TrainingAction> presetActions;
    protected ArrayList<TrainingAction> multActions;

    /**
     * 0 竖屏， 1 横屏
     */
    protected int screenType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        // The listener is set only when the host activity implements CourseFragmentListener;
        // otherwise it stays null and the guarded call sites skip it.
        if (getActivity() instanceof CourseFragmentListener) {
            listener = (CourseFragmentListener) getActivity();
        }
    }

    // ViewPager的监听事件
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tells the host which page is current when a ViewPager makes this fragment visible.
        if (isVisibleToUser && listener != null) {
            listener.onPageSelected(this);
        }
    }

    protected CourseFragmentListener listener;

    /**
     * Cleared by the create and update callbacks; this class never sets it to true.
     */
    protected boolean submitting = false;
    /**
     * Time of the last accepted submit or live click. Both buttons share it, so a live click right
     * after a submit click is also filtered.
     */
    private long lastClickTime;
    // 封面图片的 Uri
    private Uri coverUri;

    // 课程分类
    private ArrayList<CourseListItem> categories = new ArrayList<>();

    // 难易程度标签
    private ParentTag difficultyTag;
    private ChildTag selectedDifficulty;
    /**
     * Built lazily and set back to null on dismiss, so each opening constructs a new dialog with
     * fresh listeners.
     */
    private DateTimeDialog startTimeDialog;
    /**
     * A value of epoch 0 marks "start live now", set by the dialog's confirm button;
     * showStartTimePicker treats it like no time chosen.
     */
    private Calendar startCalendar;
    protected SelectTagsDialog tagDialog;

    // 当前选择的课程标签
    private ArrayList<ChildTag> selectedTags = new ArrayList<>();
    /**
     * Stays null until a tag response is processed. While it is null, loadTags sends the request
     * again and showTagPicker does nothing, so the tag row cannot open a dialog before data
     * exists.
     */
    private ArrayList<ParentTag> parentTags;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every subclass shares this one layout; bindViews looks up all the ids below in it.
        return inflater.inflate(R.layout.fragment_create_course, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initContent must run here rather than in onCreate because bindViews needs the inflated
        // view tree.
        initContent();
    }

    /**
     * Order matters: a failed readArguments ends the page before any view is touched. Views are
     * bound before listeners are attached to them. loadSubclassData runs before loadTags, and
     * getSelectedTagIds is consulted only when the asynchronous tag response arrives.
     */
    private void initContent() {
        if (!readArguments()) {
            listener.onFinished();
            return;
        }

        bindViews();
        bindListeners();
        loadSubclassData();

        loadTags();

    }

    /**
     * 子类重写此方法
     */
    protected boolean isEditMode() {
        return false;
    }

    protected abstract boolean isPaidCourse();

    /**
     * @param live true : 立即开播, false : 创建课程
     */
    protected abstract void submitCourse(boolean live);


    /**
     * Submit-button path; the live button calls submitCourse(true) directly.
     */
    private void submitLesson() {
        submitCourse(false);
    }


    /**
     * 各种绑定view
     */
    private void bindViews() {
        // 课题名称view
        etTitle = (EditText) findView(R.id.course_title);
        // 课程描述view
        etDesc = (EditText) findView(R.id.course_desc_text);
        lineDesc = findView(R.id.line_course_desc);
        tvDescCount = (TextView) findView(R.id.course_desc_count);
        layoutStartTime = (RelativeLayout) findView(R.id.start_time_layout);
        tvStartTimeTitle = (TextView) findView(R.id.start_time_title);
        tvStartTime = (TextView) findView(R.id.start_time_text);
        btnSubmit = (Button) findView(R.id.submit_btn);
        btnLive = (Button) findView(R.id.btn_immediately_live);

        // 场景 : 横屏,竖屏
        tvModelTitle = (TextView) findView(R.id.course_model_title);
        tvLayoutH = (TextView) findView(R.id.layout_model_h);
        tvLayoutV = (TextView) findView(R.id.layout_model_v);
        // Portrait starts selected to match the initial screenType of 0.
        tvLayoutV.setSelected(true);

        // 原价和折扣价
        layoutPrices = findView(R.id.prices_layout);
        tvOrgPricesTitle = (TextView) findView(R.id.org_prices_title);
        etOrgPrices = (EditText) findView(R.id.org_prices);
        vfDiscPrices = (ViewFlipper) findView(R.id.vf_disc_prices);
        tvAddDiscPrices = (TextView) findView(R.id.add_disc_prices);
        tvDescPricesTitle = (TextView) findView(R.id.desc_prices_title);
        etDescPrices = (EditText) findView(R.id.desc_prices);

        // 封面图片
        layoutCover = (FrameLayout) findView(R.id.cover_picture_layout);
        tvCoverText = (TextView) findView(R.id.cover_picture_text);
        ivCover = (ImageView) findView(R.id.cover_picture);
        tvChangeCoverTip = (TextView) findView(R.id.chang_cover_picture_tip);


        // 分组标签,即课程搜索标签
        layoutCourseTag = (RelativeLayout) findView(R.id.course_tag_layout);
        tvCourseTag = (TextView) findView(R.id.course_tag_detail);

        etCount = (EditText) findView(R.id.course_count_text);
        lineCount = findView(R.id.line_course_count);
        lineCount.setVisibility(View.GONE);
        tvUnit = (TextView) findView(R.id.tv_unit);
        tvUnitDesc = (TextView) findView(R.id.tv_unit_desc);
        tvCountTitle = (TextView) findView(R.id.tv_course_count_title);
        tvCountUnit = (TextView) findView(R.id.course_count_unit);

        // 课程类别
        layoutPaiXi = (LinearLayout) findView(R.id.pai_xi_layout);

        // 课程难易程度
        layoutDifficulty = (LinearLayout) findView(R.id.line_difficulty);
        tvTag1 = (TextView) findView(R.id.tv_tag1);
        tvTag2 = (TextView) findView(R.id.tv_tag2);
        tvTag3 = (TextView) findView(R.id.tv_tag3);
        tvTag4 = (TextView) findView(R.id.tv_tag4);
        tvTag5 = (TextView) findView(R.id.tv_tag5);

        // 课程检测风格
        layoutDetectStyle = findView(R.id.layout_detect_style);
        tvDetectStyle = (TextView) findView(R.id.tv_detect_style);
        tvDetectStyleTitle = (TextView) findView(R.id.tv_detect_style_title);

        // 是否一起练习
        layoutTogether = findView(R.id.layout_together);
        tvTogetherYes = (TextView) findView(R.id.together_yes);
        tvTogetherNo = (TextView) findView(R.id.together_no);
        lineModel = findView(R.id.line_model);

        // 分割线
        dividerDetectType = findView(R.id.divider_detect_type);
    }

    /**
     * Most clicks are routed to onClick, which tells them apart by view identity. Category rows
     * and difficulty buttons get their own listeners when they are rendered.
     */
    private void bindListeners() {
        // 场景: 横屏 , 竖屏
        tvLayoutH.setOnClickListener(this);
        tvLayoutV.setOnClickListener(this);

        // 开课时间布局
        layoutStartTime.setOnClickListener(this);
        // 正常开播布局
        btnSubmit.setOnClickListener(this);
        // 立即开播布局
        btnLive.setOnClickListener(this);

        // 课程描述添加事件
        etDesc.addTextChangedListener(descWatcher);
        tvAddDiscPrices.setOnClickListener(this);
        // 添加标签,分组标签
        layoutCourseTag.setOnClickListener(this);

        // 课程封面布局, 点击选择图片
        layoutCover.setOnClickListener(this);

        // 课程检测
        layoutDetectStyle.setOnClickListener(this);

        // 课程模式： 是否一起练
        layoutTogether.setOnClickListener(this);
        tvTogetherYes.setOnClickListener(this);
        tvTogetherNo.setOnClickListener(this);
    }

    /**
     * 返回 false 时结束页面
     */
    protected abstract boolean readArguments();

    /**
     * 子类实现此方法
     */
    protected abstract void loadSubclassData();

    /**
     * Stores the given calendar as startCalendar, which getStartTime later validates, and shows it
     * in the label.
     */
    protected void setStartTimeText(Calendar time) {
        try {
            // startCalendar changes only when formatting succeeds; on failure both the label and
            // the stored time stay as they were.
            tvStartTime.setText(dateFormat.format(time.getTime()));
            startCalendar = time;
        } catch (Exception e) {
            com.logging.core.Logger.error("setStartTimeText.Format failed.");
        }
    }

    /**
     * Dispatches by comparing the clicked view with each bound field. A view not listed here is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        // The orientation buttons act as a two-way toggle: each branch sets screenType and then
        // derives both selection states from it.
        if (v.equals(tvLayoutH)) {
            screenType = 1;
            tvLayoutH.setSelected(true);
            tvLayoutV.setSelected(screenType == 0);
        } else if (v.equals(tvLayoutV)) {
            screenType = 0;
            tvLayoutH.setSelected(false);
            tvLayoutV.setSelected(screenType == 0);
        } else if (v.equals(layoutStartTime)) {
            showStartTimePicker();
        } else if (v.equals(tvAddDiscPrices)) {
            // Switches the flipper to its second child, which holds the discount-price input, then
            // focuses it and opens the keyboard.
            vfDiscPrices.setDisplayedChild(1);
            etDescPrices.requestFocus();
            ViewUtils.showKeyboardIfActive(activity, etDescPrices);
        } else if (v.equals(layoutCourseTag)) {
            hideKeyboard();
            showTagDialog();
        } else if (v.equals(layoutCover)) {
            // Opens the gallery. Its result arrives as REQUEST_PICK_CROP in onActivityResult,
            // which starts the crop; the crop result then triggers the upload.
            Intent pickFromGalleryIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickFromGalleryIntent, ClipUtil.REQUEST_PICK_CROP);
            // Re-announces this page to the host just before leaving for the gallery, so the host
            // knows which fragment started the pick.
            if (listener != null) {
                listener.onPageSelected(this);
            }
        } else if (v.equals(btnSubmit)) {
            // Ignores a second tap within one second so a double tap cannot call submitCourse
            // twice.
            if (isFastClick()) {
                return;
            }
            submitLesson();
        } else if (v.equals(btnLive)) {
            if (isFastClick()) {
                return;
            }
            submitCourse(true);
        } else if (v.equals(layoutDetectStyle)) {
            // Together mode edits multActions in ManageDetectActivity; otherwise
            // SearchDetectStyleActivity edits presetActions. Both hand the current list in and
            // return the new one under the "selected" extra.
            if (isTogether) {
                if (isEditMode()){
                    StatisticsEvent.EDIT_TOGETHER_ITEM.report();
                }
                Intent intent = new Intent(getContext(), ManageDetectActivity.class);
                intent.putExtra("selected", multActions);
                intent.putExtra("is_edit",isEditMode());
                startActivityForResult(intent, REQUEST_MANAGE_DETECT);
            } else {
                Intent intent = new Intent(getContext(), SearchDetectStyleActivity.class);
                intent.putExtra("selected", presetActions);
                startActivityForResult(intent, REQUEST_SEARCH_DETECT);
            }
        } else if (v.equals(tvTogetherYes)) {
            // Choosing together mode forces portrait: screenType becomes 0, the orientation
            // buttons are reset, and the orientation row is hidden. The zero margin passed to
            // updateDetectStyle also makes the divider show.
            isTogether = true;
            tvTogetherYes.setSelected(true);
            tvTogetherNo.setSelected(false);
            lineModel.setVisibility(View.GONE);
            screenType = 0;
            tvLayoutH.setSelected(false);
            tvLayoutV.setSelected(true);
            updateDetectStyle(isTogether, 0);
        } else if (v.equals(tvTogetherNo)) {
            isTogether = false;
            tvTogetherNo.setSelected(true);
            tvTogetherYes.setSelected(false);
            lineModel.setVisibility(View.VISIBLE);
            // Leaving together mode restores the orientation row. The 10dp margin hides the
            // divider above the detection row.
            updateDetectStyle(isTogether, DensityUtil.dip2px(getContext(), 10.0F));
        }
    }

    /**
     * 更新检测风格布局的显示隐藏
     */
    protected void updateDetectStyle(boolean isTogetherParam, int margin) {
        if (isTogetherParam) {
            layoutDetectStyle.setVisibility(View.VISIBLE);
            tvDetectStyleTitle.setText("预置一起练体式");
            if (multActions != null &&multActions.size()>0) {
                tvDetectStyle.setText("已选择" + multActions.size() + "个");
            } else {
                tvDetectStyle.setText("请选择");
            }
            // The cast requires the detection row's parent in the layout to be a LinearLayout; any
            // other parent type would throw ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutDetectStyle.getLayoutParams();
            layoutParams.topMargin = margin;
            layoutDetectStyle.setLayoutParams(layoutParams);
            dividerDetectType.setVisibility(margin == 0 ? View.VISIBLE : View.GONE);
        } else {
            if (PresenterManager.getInstance().hasFirstPermission()) {
                layoutDetectStyle.setVisibility(View.VISIBLE);
                tvDetectStyleTitle.setText("预置智能检测体式");
                if (presetActions != null && presetActions.size()>0) {
                    tvDetectStyle.setText("已选择" + presetActions.size() + "个");
                } else {
                    tvDetectStyle.setText("请选择");
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutDetectStyle.getLayoutParams();
                layoutParams.topMargin = margin;
                layoutDetectStyle.setLayoutParams(layoutParams);

                dividerDetectType.setVisibility(margin == 0 ? View.VISIBLE : View.GONE);
            } else {
                layoutDetectStyle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the dialog on first use, then seeds it with the stored start time, or with now when
     * none is set or the "start now" marker is stored.
     */
    private void showStartTimePicker() {
        if (startTimeDialog == null) {
            startTimeDialog = createStartTimeDialog(activity);

            // On dismissal, a non-null selected time becomes the start time and the submit button
            // replaces the live button. The dialog reference is then dropped.
            startTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Calendar selectedTime = startTimeDialog.getSelectedTime();
                    if (selectedTime != null) {
                        setStartTimeText(selectedTime);
                        btnLive.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                    startTimeDialog = null;
                }
            });

            // The confirm button switches the form to "start live now": the label changes, the
            // live button replaces submit, and startCalendar is set to epoch 0.
            startTimeDialog.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvStartTime.setText("立即开播");
                    if (startCalendar == null) {
                        startCalendar = Calendar.getInstance();
                    }
                    // Epoch 0 is earlier than any current time, so getStartTime would toast and
                    // return null for it. The live path must therefore avoid getStartTime or
                    // override getStartCalendar.
                    startCalendar.setTime(new Date(0));
                    btnSubmit.setVisibility(View.GONE);
                    btnLive.setVisibility(View.VISIBLE);
                }
            });
        }
        // 已经设置好的开始时间
        if (startCalendar == null || startCalendar.getTimeInMillis() == 0) {
            Calendar selectedTime = Calendar.getInstance();
            startTimeDialog.setSelectedTime(selectedTime);
        } else {
            // The stored calendar object itself is handed to the dialog, not a copy.
            startTimeDialog.setSelectedTime(startCalendar);
        }
        startTimeDialog.show();
    }

    /**
     * 子类可重写此方法, 默认 选择开课时间
     */
    protected DateTimeDialog createStartTimeDialog(Activity activity) {
        // Overridable so a subclass can supply a differently configured picker; the base version
        // passes false to the dialog's constructor.
        return new DateTimeDialog(activity, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick, crop or action screen leaves every field
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (coverUri == null) {
                // Created before the branch so the pick step and the later crop step use the same
                // URI: the crop writes to it, and handleCoverUri reads from it.
                coverUri = ClipUtil.getTempImageUri(activity);
            }
            if (requestCode == ClipUtil.REQUEST_PICK_CROP) {
                // 开始裁剪图片
                ClipUtil.startCropToFile(activity, data.getData(), CROP_ASPECT_X, CROP_ASPECT_Y, COVER_WIDTH, COVER_HEIGHT, coverUri);
            } else if (requestCode == ClipUtil.REQUEST_CROP) {
                // 上传裁剪好的图片
                handleCoverUri(coverUri);
            } else if (requestCode == REQUEST_SEARCH_DETECT) {
                // 智能检测体式
                try {
                    // A missing extra sets presetActions to null and leaves the label as it was.
                    // Any exception while reading the extra is caught and printed, so the screen
                    // stays usable.
                    presetActions = (ArrayList<TrainingAction>) data.getSerializableExtra("selected");
                    if (presetActions!=null){
                        int count = presetActions.size();
                        if (count > 0) {
                            tvDetectStyle.setText("已选择" + count + "个");
                        } else {
                            tvDetectStyle.setText("请选择");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_MANAGE_DETECT) {
                //　共同训练
                try {
                    // Same handling as the preset branch, but for multActions: a missing extra
                    // nulls the list and the label stays as it was.
                    multActions = (ArrayList<TrainingAction>) data.getSerializableExtra("selected");
                    if (multActions!=null){
                        int count = multActions.size();
                        if (count > 0) {
                            tvDetectStyle.setText("已选择" + count + "个");
                        } else {
                            tvDetectStyle.setText("请选择");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 是否快速点击
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Subscribe(executorId = 1)
    public void onCoverSelected(ClipUtil.UriHolder uriHolder) {
        handleCoverUri(uriHolder.uri);
    }

    // 处理封面图片
    private void handleCoverUri(Uri coverUri) {
        String path = FileUtil.getPath(BaseApp.app, coverUri);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showMessage(getString(R.string.caa_course_err_save_picture));
        } else {
            coverUploaded = true;
            uploadCoverImage(path);
        }
    }

    // 上传封面图片给服务器
    private void uploadCoverImage(String path) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("udb_biztoken", LoginHelper.buildUserId().getSToken());
        params.put("udb_uid", "" + LoginHelper.buildUserId().getLUid());
        params.put("width", "710");
        params.put("height", "400");
        params.put("udb_version", "1");
        params.put("Key-Content-Name", "pic");
        params.put("Content-Type", "image/jpeg");
        ImageLoaderImpl loader = new ImageLoaderImpl();
        loader.setSize(COVER_WIDTH, COVER_HEIGHT);
        loader.setCallback(new ImageLoader.LoadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int width, String url, Drawable drawable) {
                coverUrl = url;
                ivCover.setImageDrawable(drawable);
                tvCoverText.setVisibility(View.GONE);
                tvChangeCoverTip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code) {
                showCoverUploadError(code);
            }

            @Override
            public void onNetworkError() {
                // A network failure has no server code, so a fixed code is passed and appears as
                // the suffix of the toast.
                showCoverUploadError(10002);
            }
        });
        loader.load(ServerUrls.uploadCoverUrl, params, path);
    }

    /**
     * Always clears coverUploaded, so getCoverUrl reports "no cover" after a failed upload. The
     * toast, formatted as message-code, is shown only while the fragment is visible.
     */
    private void showCoverError(int code, int res) {
        coverUploaded = false;
        if (isVisible()) {
            ToastUtils.showMessage(getResources().getString(res) + "-" + code);
        }
    }

    private void showCoverUploadError(int code) {
        showCoverError(code, R.string.caa_course_err_cover_picture3);
    }


    /**
     * Maps a server error code to a toast. Codes 114 and 7 first ask TextVerifier for detail text
     * and add it after the message, falling back to the plain message if that call fails. Codes
     * 132 and 135 add the adjacent lesson time when one is found. Any unlisted code is shown as
     * defaultMsg followed by the number.
     */
    @SuppressLint("CheckResult")
    protected void handleLiveError(final int code, String defaultMsg) {
        if (code == 114 || code == 7) {
            TextVerifier.verifyText(3, sessionKey)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {
                            String temp = BaseApp.app.getString(R.string.obs_setting_live_fail_114);
                            ToastUtils.showMessage(temp + ":" + o);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            com.logging.core.Logger.error(throwable);
                            ToastUtils.showResource(R.string.obs_setting_live_fail_114);
                        }
                    });
        } else if (code == 117) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_117);
        } else if (code == 116) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_116);
        } else if (code == 121) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_121);
        } else if (code == 123) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_123);
        } else if (code == 125) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_125);
        } else if (code == 126) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_126);

        } else if (code == 127) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_127);
        } else if (code == 132) {
            // 132 looks up the following lesson's time and 135 the preceding one's, as chosen in
            // getAdjacentLessonTime; with no time found, the shorter message is used.
            String lessonTime = getAdjacentLessonTime(code);
            if (TextUtils.isEmpty(lessonTime)) {
                ToastUtils.showResource(R.string.obs_setting_live_fail_132);
            } else {
                ToastUtils.showMessage(BaseApp.app.getString(R.string.obs_setting_live_fail_132_2, lessonTime));
            }
        } else if (code == 135) {
            String lessonTime = getAdjacentLessonTime(code);
            if (TextUtils.isEmpty(lessonTime)) {
                ToastUtils.showResource(R.string.obs_setting_live_fail_135);
            } else {
                ToastUtils.showMessage(BaseApp.app.getString(R.string.obs_setting_live_fail_135_2, lessonTime));
            }
        } else if (code == 128) {
            ToastUtils.showResource(R.string.caa_course_err_delete_lesson_128);
        } else if (code == 134) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_134);
        } else if (code == 130) {
            ToastUtils.showResource(R.string.obs_setting_live_fail_130);
        } else if (code == 140 || code == 141) {
            ToastUtils.showResource(R.string.caa_course_err_noupdate);
        } else if (code == 144) {
            ToastUtils.showMessage("两节课程之间的最小间隔需要大于半小时");
        } else {
            ToastUtils.showMessage(defaultMsg + String.valueOf(code));
        }
    }

    /**
     * Finds the current lesson in lessons, treating list order as lesson order, and returns the
     * next lesson's time for code 132 or the previous one's for other codes. Without a current
     * lesson, the last lesson's time is returned. Example: three lessons with the current one at
     * i=2 and code 132 gives index 3, clamped to 2; the mismatch logs an error and the result is
     * null.
     */
    @SuppressLint("SimpleDateFormat")
    private String getAdjacentLessonTime(int code) {
        if (lessons == null || lessons.size() == 0) {
            return null;
        }
        long time = 0;
        if (lesson != null) {
            for (int i = 0; i < lessons.size(); i++) {
                LessonInfo temp = lessons.get(i);
                if (temp.iLessonId == lesson.iLessonId) {
                    int index = (code == 132 ? (i + 1) : (i - 1));
                    int index0 = Math.max(0, index);
                    int index1 = Math.min(lessons.size() - 1, index0);
                    if (index1 != index) {
                        com.logging.core.Logger.error("error lesson order.");
                        break;
                    }
                    // lLiveTime is read as seconds since the epoch; it is multiplied by 1000
                    // below. A stored 0 means no time and yields null.
                    time = lessons.get(index1).lLiveTime;
                    break;
                }
            }
        } else {
            time = lessons.get(lessons.size() - 1).lLiveTime;
        }
        if (time != 0) {
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(time * 1000));
                SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日  HH:mm");
                return SDF.format(cal.getTime());
            } catch (Exception e) {
                com.logging.core.Logger.error(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Writes " # name" pairs, the separator in grey and the name in orange, for every named child
     * of the given parents. Returns without changes when not visible or when the list is null or
     * empty; if every child is skipped, the select prompt is shown.
     */
    private void updateTagsText(ArrayList<ParentTag> selected) {
        if (!isVisible()) {
            return;
        }
        if (selected == null || selected.size() == 0) {
            return;
        }
        com.binaryfork.spanny.Spanny sb = new com.binaryfork.spanny.Spanny("");
        for (ParentTag tmp : selected) {
            if (tmp == null || tmp.vChildTags == null || tmp.vChildTags.size() == 0) {
                continue;
            }
            for (ChildTag tag : tmp.vChildTags) {
                if (tag == null || TextUtils.isEmpty(tag.sTagName)) {
                    continue;
                }
                sb.append(" # ", new ForegroundColorSpan(getResources().getColor(R.color.color_666666)))
                        .append(tag.sTagName, new ForegroundColorSpan(getResources().getColor(R.color.color_ffa200)));
            }
        }
        if (sb.length() > 0) {
            tvCourseTag.setText(sb);
        } else {
            tvCourseTag.setText(getResources().getText(R.string.caa_course_tag_select));
        }
    }

    /**
     * Same formatting as updateTagsText, but over a flat child list. An empty or null list clears
     * the label to an empty string rather than showing the prompt.
     */
    private void updateSelectedTagsText(ArrayList<ChildTag> selected) {
        if (!isVisible()) {
            return;
        }
        if (selected == null || selected.size() == 0) {
            tvCourseTag.setText("");
            return;
        }
        com.binaryfork.spanny.Spanny sb = new com.binaryfork.spanny.Spanny("");
        for (ChildTag tmp : selected) {
            if (tmp == null || tmp.sTagName == null || tmp.sTagName.isEmpty()) {
                continue;
            }
            sb.append(" # ", new ForegroundColorSpan(getResources().getColor(R.color.color_666666)))
                    .append(tmp.sTagName, new ForegroundColorSpan(getResources().getColor(R.color.color_ffa200)));
        }
        if (sb.length() > 0) {
            tvCourseTag.setText(sb);
        } else {
            tvCourseTag.setText(getResources().getText(R.string.caa_course_tag_select));
        }
    }


    /**
     * Rebuilds one row per category. Each row shows the category name plus its current pick and
     * opens the category dialog for that item. The row is stored in item.view so the item keeps a
     * handle to its own row.
     */
    protected void renderCategories(final ArrayList<CourseListItem> tags) {
        layoutPaiXi.removeAllViews();
        if (tags == null || tags.size() == 0) {
            layoutPaiXi.setVisibility(View.GONE);
            return;
        }
        layoutPaiXi.setVisibility(View.VISIBLE);
        for (final CourseListItem item : tags) {
            LeiBieItemView tmp = new LeiBieItemView(activity);
            tmp.setTvTitleText(item.name);
            if (item.tag != null && !TextUtils.isEmpty(item.tag.sTagName)) {
                tmp.setTvTagText(item.tag.sTagName);
            }
            tmp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    showCategoryDialog(item);
                }
            });
            item.view = tmp;
            layoutPaiXi.addView(tmp);
        }
    }

    /**
     * One dialog instance is reused for every category; an open one is dismissed before it is
     * shown again with the new item's data.
     */
    private void showCategoryDialog(CourseListItem item) {
        if (categoryDialog == null) {
            categoryDialog = new SelectPaixiDialog(activity);
        }
        if (categoryDialog.isShowing()) {
            categoryDialog.dismiss();
        }
        categoryDialog.showWithData(item);
    }


    /**
     * Passes the full parentTags list as the dialog's tag source with no second list; before tags
     * load it is null and nothing opens.
     */
    private void showTagDialog() {
        showTagPicker(parentTags, null);
    }

    /**
     * The dialog is built and filled with tags only on the first call. Later calls just re-show
     * the existing dialog, so tag lists passed afterwards are not applied. Each confirmed
     * selection replaces selectedTags and rewrites the label.
     */
    private void showTagPicker(ArrayList<ParentTag> selected, ArrayList<ParentTag> optional) {
        if (selected == null) {
            return;
        }
        if (tagDialog == null) {
            tagDialog = new SelectTagsDialog(activity);
            tagDialog.setListener(new SelectTagsDialog.OnTagsSelectedListener() {
                @Override
                public void onTagsSelected(ArrayList<ChildTag> tags) {
                    selectedTags = tags;
                    updateSelectedTagsText(selectedTags);
                }
            });
            tagDialog.showWithTags(selected, optional);
        } else if (!tagDialog.isShowing()) {
            tagDialog.show();
        }
    }

    /**
     * Overridable hook. The default does nothing when there are no tags to choose from; otherwise
     * it writes the label from the restored selection.
     */
    protected void onTagsLoaded(ArrayList<ParentTag> optional, ArrayList<ParentTag> selected) {
        if (optional == null || optional.size() == 0) {
            return;
        }
        updateTagsText(selected);
    }

    /**
     * Returns copies of the parents holding only children whose id is in selected, and also
     * appends each match to selectedTags. Example: a parent with children 1, 2, 3 and selected [2,
     * 5] yields one copy holding child 2, and selectedTags gains child 2. A duplicate id in
     * selected adds that child twice. Either argument being null returns null.
     */
    private ArrayList<ParentTag> filterTagsByIds(ArrayList<ParentTag> srcTags, ArrayList<Integer> selected) {
        if (srcTags == null || selected == null) {
            return null;
        }
        ArrayList<ParentTag> target = new ArrayList<>();
        for (ParentTag parent : srcTags) {
            if (parent == null || parent.vChildTags == null) {
                continue;
            }
            ParentTag temp = new ParentTag();
            temp.vChildTags = new ArrayList<>();
            for (ChildTag item : parent.vChildTags) {
                if (item == null) {
                    continue;
                }
                for (int id : selected) {
                    if (item.iTagId == id) {
                        temp.vChildTags.add(item);
                        selectedTags.add(item);
                    }
                }
            }
            if (temp.vChildTags.size() > 0) {
                temp.iTagId = parent.iTagId;
                temp.sTagName = parent.sTagName;
                target.add(temp);
            }
        }
        return target;
    }



    /**
     * Accepts only a parent whose id equals DETECT_TAG_ID, so a saved difficulty is restored only
     * when difficultyTag carries that id. It returns the first child, in the parent's order, whose
     * id appears in selected.
     */
    private ChildTag findMatchingChild(ParentTag parent, ArrayList<Integer> selected) {
        if (parent == null || parent.vChildTags == null || selected == null) {
            return null;
        }
        if (parent.iTagId != DETECT_TAG_ID) {
            return null;
        }
        ParentTag target = new ParentTag();
        target.vChildTags = new ArrayList<>();
        for (ChildTag tag : parent.vChildTags) {
            if (tag == null) {
                continue;
            }
            for (int id : selected) {
                if (tag.iTagId == id) {
                    return tag;
                }
            }
        }
        return null;
    }

    /**
     * Collects, in order, the ids of the chosen free tags, each category's current pick and the
     * chosen difficulty. Null entries and unpicked categories are skipped, and duplicates are
     * kept.
     */
    protected ArrayList<Integer> collectTagIds() {
        ArrayList<Integer> selected = new ArrayList<>();
        for (ChildTag tag : selectedTags) {
            if (tag == null) {
                continue;
            }
            selected.add(tag.iTagId);
        }
        for (CourseListItem item : categories) {
            if (item.tag == null) {
                continue;
            }
            selected.add(item.tag.iTagId);
        }
        if (selectedDifficulty != null) {
            selected.add(selectedDifficulty.iTagId);
        }
        return selected;
    }

    /**
     * Ids already attached to the lesson. processTagList uses them to preselect tags and
     * difficulty once the tag list arrives.
     */
    protected abstract ArrayList<Integer> getSelectedTagIds();

    /**
     * Uses the decor view's window token, so the keyboard closes whichever field has focus.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // 检查各个选项
    protected String getCourseTitle() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showResource(R.string.caa_course_title_hint);
            return "";
        }
        return title;
    }

    /**
     * Stops at the first category with no pick and names that category in the toast.
     */
    protected boolean checkCategories() {
        for (CourseListItem item : categories) {
            if (item.tag == null) {
                String tip = String.format(getResources().getString(R.string.csca_course_empty_tip_format), item.name);
                ToastUtils.showMessage(tip);
                return false;
            }
        }
        return true;
    }

    /**
     * Only together mode needs a non-empty multActions; solo mode passes whatever presetActions
     * holds.
     */
    protected boolean checkTogetherStyle() {
        if (isTogether) {
            if (multActions == null || multActions.size() == 0) {
                ToastUtils.showMessage("至少选择一个体式");
                return false;
            }
        }
        return true;
    }

    protected boolean checkDifficulty() {
        if (selectedDifficulty == null) {
            String tip = String.format(getResources().getString(R.string.csca_course_empty_tip_format), "难易程度");
            ToastUtils.showMessage(tip);
            return false;
        }
        return true;
    }


    /**
     * Returns 0 after toasting for empty input or a count outside 2 to 30 inclusive. For example,
     * "12" returns 12 and "31" returns 0. Text that is not an integer makes Integer.valueOf throw
     * NumberFormatException, which is not caught here.
     */
    protected int getCourseCount() {
        String countText = etCount.getText().toString().trim();
        if (TextUtils.isEmpty(countText)) {
            ToastUtils.showResource(R.string.csca_course_count_empty_tip);
            return 0;
        }
        int count = Integer.valueOf(countText);
        if (count < 2 || count > 30) {
            ToastUtils.showResource(R.string.csca_course_count_error_tip);
            return 0;
        }
        return count;
    }

    protected String getCourseDesc() {
        String desc = etDesc.getText().toString().trim();
        if (TextUtils.isEmpty(desc)) {
            ToastUtils.showResource(R.string.caa_course_err_desc);
            return "";
        }
        return desc;
    }

    /**
     * Toasts and returns -1 when the field is -1, which this class never writes itself.
     */
    protected int getScreenType() {
        if (screenType == -1) {
            ToastUtils.showResource(R.string.caa_course_err_screen_type);
            return -1;
        }
        return screenType;
    }

    /**
     * Returns (original, discounted) parsed with SpanTextFormatter.parseScore, or null after a
     * toast. An empty discount copies the original price. A positive discounted value is refused
     * unless the presenter's identity is 2 or 3. A discounted value above the original is refused.
     * A missing presenter record asks the user to log in again.
     */
    protected Pair<Integer, Integer> getPrices() {
        String orgPrices = etOrgPrices.getText().toString().trim();
        if (TextUtils.isEmpty(orgPrices)) {
            ToastUtils.showResource(R.string.caa_course_original_prices_hint);
            return null;
        }
        int orgPricesV = SpanTextFormatter.parseScore(orgPrices);

        String discPrices = etDescPrices.getText().toString().trim();
        int discPricesV;
        if (discPrices.isEmpty()) {
            discPricesV = orgPricesV;
        } else {
            discPricesV = SpanTextFormatter.parseScore(discPrices);
        }

        PresenterBaseInfo presenterBaseInfo = PresenterManager.getInstance().getPresenterBaseInfo();
        if (presenterBaseInfo == null) {
            ToastUtils.showMessage("请重新登录后, 再发布");
            return null;
        }

        if (discPricesV > 0 && presenterBaseInfo.getIIdentity() != 2 && presenterBaseInfo.getIIdentity() != 3) {
            ToastUtils.showWithDuration("您好，只有官方认证的主播才能开播付费课，认证请联系微信：support_example01", Toast.LENGTH_LONG);
            return null;
        }

        if (discPricesV > orgPricesV) {
            ToastUtils.showResource(R.string.caa_course_err_desc_price_large);
            return null;
        }
        return new Pair<>(orgPricesV, discPricesV);
    }

    /**
     * Toasts and returns null when no time is set or the time is before now, which includes the
     * epoch-0 "start now" marker. getStartCalendar is read through the overridable getter.
     */
    protected Calendar getStartTime() {
        Calendar time = getStartCalendar();
        Calendar current = Calendar.getInstance();
        if (time == null) {
            ToastUtils.showResource(R.string.caa_course_err_start_time_null);
            return null;
        }
        if (time.getTimeInMillis() < current.getTimeInMillis()) {
            ToastUtils.showResource(R.string.caa_course_err_start_time);
            return null;
        }
        return time;
    }

    @SuppressLint("WrongConstant")
    protected Calendar getStartCalendar() {
        return startCalendar;
    }

    /**
     * Gives separate errors for "no cover picked" and "picked but no uploaded URL"; the second
     * case covers an upload still in progress.
     */
    protected String getCoverUrl() {
        if (!coverUploaded) {
            ToastUtils.showResource(R.string.caa_course_err_cover_picture);
            return "";
        }
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.showResource(R.string.caa_course_err_cover_picture2);
            return "";
        }
        return coverUrl;
    }

    // 课程描述字数的监听
    private TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvDescCount.setText(String.format(getResources().getString(R.string.input_text_count_format), s.length(), MAX_DESC_LENGTH));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    // 当前存在的所有的课程
    protected ArrayList<LessonInfo> lessons;

    // 当前状态下, 存在的课程
    protected LessonInfo lesson;

    /**
     * Plain creation path that shows a success toast instead of opening the live screen.
     */
    protected void createLesson(SetLessonInfoReq req) {
        createLessonAndMaybeOpen(req, false);
    }

    @SuppressLint("CheckResult")
    protected void saveCommonActions(final int lessonId) {
        if (!PresenterManager.getInstance().hasFirstPermission()) {
            return;
        }
        SetPresetActionsReq req = new SetPresetActionsReq();
        if (presetActions != null && presetActions.size() > 0) {
            ArrayList<String> urls = new ArrayList<>();
            for (TrainingAction action : presetActions) {
                urls.add(action.actionKey);
            }
            req.tId = LoginHelper.buildUserId();
            req.keys = urls;
            req.lessonId = lessonId;
            ApiFactory.create(YaoGuoService.class).setPresetActions(req)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Result<CommonRsp>>() {
                        @Override
                        public void accept(Result<CommonRsp> commonRspResult) throws Exception {
                            com.logging.core.Logger.info(commonRspResult);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            com.logging.core.Logger.error(throwable);
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    protected void saveMultActions(final int lessonId) {  //　共同训练
        if (!PresenterManager.getInstance().hasSecondPermission()) {
            return;
        }
        SetMulTrainingActionListReq req = new SetMulTrainingActionListReq();
        if (multActions != null && multActions.size() > 0) {
            ArrayList<MultTrainingActionConfig> urls = new ArrayList<>();
            for (TrainingAction action : multActions) {
                urls.add(new MultTrainingActionConfig(action.actionId));
            }
            req.tId = LoginHelper.buildUserId();
            req.actions = urls;
            req.lessonId = lessonId;
            ApiFactory.create(YaoGuoService.class).setMulTrainingActionList(req)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Result<CommonRsp>>() {
                        @Override
                        public void accept(Result<CommonRsp> rsp) throws Exception {
                            com.logging.core.Logger.info(rsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            com.logging.core.Logger.error(throwable);
                        }
                    });
        }
    }

    /**
     * 提交课程
     *
     * @param req
     * @param open true : 立即开播, false : 正常开播
     */
    @SuppressLint("CheckResult")
    protected void createLessonAndMaybeOpen(SetLessonInfoReq req, final boolean open) {
        ApiFactory.create(YaoGuoService.class).setLessonInfo(req)
                .compose(RxUtil.<SetLessonInfoRsp>observable_io2main())
                .compose(this.<SetLessonInfoRsp>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<SetLessonInfoRsp>() {
                    @Override
                    public void accept(SetLessonInfoRsp setLessonInfoRsp) throws Exception {
                        handleResponse(setLessonInfoRsp);
                    }

                    private void handleResponse(SetLessonInfoRsp setLessonInfoRsp) throws Exception {
                        if (isTogether) {
                            saveMultActions(setLessonInfoRsp.iLessonId);
                        } else {
                            saveCommonActions(setLessonInfoRsp.iLessonId);
                        }
                        EventBus.post(new LessonConstants());
                        if (listener != null) {
                            listener.onFinished();
                        }
                        submitting = false;

                        onLessonSaved();

                        // Chooses the orientation statistic from screenType at response time.
                        if (screenType == 1) {
                            StatisticsEvent.MY_BROADCAST_SIDEWARD.report();
                        } else {
                            StatisticsEvent.MY_BROADCAST_ENDWAY.report();
                        }

                        if (open) {
                            /*跳转到直播界面*/
                            ActivityNavigator.openLivingScreen(activity, screenType == 1, setLessonInfoRsp.getILessonId());
                        } else {
                            ToastUtils.showResource(R.string.caa_course_succ_create_lesson);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                        if (throwable instanceof ResponseCodeException) {
                            ResponseCodeException exception = (ResponseCodeException) throwable;
                            handleLiveError(exception.getCode(), BaseApp.app.getString(R.string.caa_course_err_create_lesson));
                            submitting = false;
                        } else {
                            ToastUtils.showResource(R.string.caa_course_err_create_lesson);
                            submitting = false;
                        }
                    }
                });
    }

    protected abstract void onLessonSaved();

    @SuppressLint("CheckResult")
    protected void updateLesson(ChangeLessonInfoReq req) {
        // 课程更新的课程id
        final int lessonId = req.iLessonId;
        ApiFactory.create(YaoGuoService.class).changeLessonInfoV2(req).compose(RxUtil.<Result<JceStruct>>observable_io2main())
                .compose(this.<Result<JceStruct>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> jceStructResult) throws Exception {
                        handleResult(jceStructResult);
                    }

                    public void handleResult(Result<JceStruct> result) throws Exception {
                        if (isTogether) {
                            saveMultActions(lessonId);
                        } else {
                            saveCommonActions(lessonId);
                        }

                        if (result.getCode() == 0) {
                            ToastUtils.showResource(R.string.caa_course_succ_chang_lesson);
                            onLessonUpdated();
                            if (listener != null) {
                                listener.onFinished();
                            }
                        } else {
                            handleLiveError(result.getCode(), BaseApp.app.getString(R.string.caa_course_err_chang_lesson));
                        }
                        submitting = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) {
                        com.logging.core.Logger.error(throwable);
                        if (throwable instanceof ResponseCodeException) {
                            ResponseCodeException exception = (ResponseCodeException) throwable;
                            handleLiveError(exception.getCode(), BaseApp.app.getString(R.string.caa_course_err_chang_lesson));
                        } else {
                            ToastUtils.showResource(R.string.caa_course_err_chang_lesson);
                            submitting = false;
                        }
                    }
                });
    }

    /**
     * 子类实现此方法
     */
    protected abstract void onLessonUpdated();

    @SuppressLint("CheckResult")
    protected void loadTags() {
        if (parentTags == null) {
            GetTagsListByTypeReq req = new GetTagsListByTypeReq();
            if (UserHelper.isLoggedIn()) {
                req.tId = LoginHelper.buildUserId();
            }
            req.eTagType = 2;
            ApiFactory.create(YaoGuoService.class).getTagsListByType(req)
                    .compose(RxUtil.<GetTagsListByTypeRsp>observable_io2main())
                    .compose(this.<GetTagsListByTypeRsp>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<GetTagsListByTypeRsp>() {
                        @Override
                        public void accept(GetTagsListByTypeRsp rspResult) throws Exception {
                            handleResponse(rspResult);
                        }

                        public void handleResponse(GetTagsListByTypeRsp rsp) throws Exception {
                            processTagList(rsp.getVTags());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) {
                            com.logging.core.Logger.error(throwable);
                        }
                    });
        }
    }

    /**
     * Sorts the tags: global tags with children become the difficulty tag if named as such,
     * otherwise a category. Other tags with children go to parentTags; childless ones are dropped.
     * It then restores saved selections: free tags into the label and selectedTags, category rows,
     * and difficulty buttons. A null list only logs, leaving every field as it was.
     */
    private void processTagList(ArrayList<ParentTag> tags) {
        if (tags == null) {
            com.logging.core.Logger.error("tag list is null");
        } else {
            parentTags = new ArrayList<>();
            categories = new ArrayList<>();
            for (ParentTag tmp : tags) {
                if (isExternalTag(tmp)) {
                    if (isDifficultyTag(tmp)) {
                        difficultyTag = tmp;
                    } else {
                        CourseListItem item = new CourseListItem();
                        item.name = tmp.sTagName;
                        // The subclass picks the default child here, which checkCategories later
                        // requires to be non-null.
                        item.tag = pickDefaultDifficulty(tmp.vChildTags);
                        for (ChildTag tmp1 : tmp.vChildTags) {
                            item.items.add(new ChildTagEvent(tmp1, true));
                        }
                        categories.add(item);
                    }
                } else {
                    if (tmp.vChildTags == null || tmp.vChildTags.size() == 0) {
                        continue;
                    }
                    parentTags.add(tmp);
                }
            }

            ArrayList<Integer> selectedTagIds = getSelectedTagIds();

            onTagsLoaded(parentTags, filterTagsByIds(parentTags, selectedTagIds));

            // Categories are rendered after onTagsLoaded, so an override of onTagsLoaded sees the
            // new categories list but not its rows.
            renderCategories(categories);
            selectedDifficulty = findMatchingChild(difficultyTag, selectedTagIds);
            updateDifficultyButtons(difficultyTag, selectedDifficulty);
        }
    }

    // 是否是全局的标签
    private boolean isExternalTag(ParentTag tmp) {
        if (tmp == null || tmp.iExternal != 1 || tmp.vChildTags == null || tmp.vChildTags.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * The difficulty tag is recognised by its exact name, not by an id.
     */
    private boolean isDifficultyTag(ParentTag tmp) {
        if (tmp == null || tmp.iExternal != 1 || tmp.vChildTags == null || tmp.vChildTags.size() == 0) {
            return false;
        }
        if ("难易程度".equals(tmp.sTagName)) {
            return true;
        }
        return false;
    }

    /**
     * Fills up to five buttons with the named children in order; nameless or null children take no
     * slot, and children beyond the fifth are not shown. Example: children [A, null, B] puts A on
     * tvTag1 and B on tvTag2, and leaves tvTag3 to tvTag5 INVISIBLE so the row keeps its spacing.
     * With no named child the whole row is hidden.
     */
    protected void updateDifficultyButtons(ParentTag difficulty, final ChildTag selected) {
        if (difficulty == null || difficulty.vChildTags == null || difficulty.vChildTags.size() == 0) {
            layoutDifficulty.setVisibility(View.GONE);
            return;
        }

        tvTag1.setVisibility(View.INVISIBLE);
        tvTag2.setVisibility(View.INVISIBLE);
        tvTag3.setVisibility(View.INVISIBLE);
        tvTag4.setVisibility(View.INVISIBLE);
        tvTag5.setVisibility(View.INVISIBLE);
        int index = 0;
        for (final ChildTag tmp : difficulty.vChildTags) {
            if (tmp == null || TextUtils.isEmpty(tmp.sTagName)) {
                continue;
            }
            index++;
            if (index == 1) {
                final TextView view = tvTag1;
                bindDifficultyOption(view, tmp, selected);
            } else if (index == 2) {
                final TextView view = tvTag2;
                bindDifficultyOption(view, tmp, selected);
            } else if (index == 3) {
                final TextView view = tvTag3;
                bindDifficultyOption(view, tmp, selected);
            } else if (index == 4) {
                final TextView view = tvTag4;
                bindDifficultyOption(view, tmp, selected);
            } else if (index == 5) {
                final TextView view = tvTag5;
                bindDifficultyOption(view, tmp, selected);
            }
        }

        if (index == 0) {
            layoutDifficulty.setVisibility(View.GONE);
        } else {
            layoutDifficulty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the button selected when its tag id equals the restored selection, then shows it and
     * binds a click that makes its tag the chosen difficulty.
     */
    private void bindDifficultyOption(final TextView view, final ChildTag tmp, ChildTag selected) {
        if (selected != null && tmp.iTagId == selected.iTagId) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
        view.setVisibility(View.VISIBLE);
        view.setText(tmp.sTagName);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDifficulty(view, tmp);
            }
        });
    }

    /**
     * Stores the choice, clears all five buttons and highlights the tapped one, so exactly one
     * button stays selected.
     */
    private void selectDifficulty(TextView view, ChildTag selected) {
        selectedDifficulty = selected;
        tvTag1.setSelected(false);
        tvTag2.setSelected(false);
        tvTag3.setSelected(false);
        tvTag4.setSelected(false);
        tvTag5.setSelected(false);
        view.setSelected(true);
    }

    @SuppressLint("CheckResult")
    protected void loadPresetActions(int flag) {
        ApiFactory.create(YaoGuoService.class).getPresetActions(new GetPresetActionsReq(LoginHelper.buildUserId(), flag))
                .compose(RxUtil.<GetPresetActionsRsp>observable_io2main())
                .compose(this.<GetPresetActionsRsp>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<GetPresetActionsRsp>() {
                    @Override
                    public void accept(GetPresetActionsRsp getPresetActionsRsp) throws Exception {
                        handleResponse(getPresetActionsRsp);
                    }

                    private void handleResponse(GetPresetActionsRsp resp) throws Exception {
                        if (resp.actions == null || resp.actions.isEmpty()) {
                            layoutDetectStyle.setVisibility(View.GONE);
                            return;
                        }
                        if (presetActions == null) {
                            presetActions = new ArrayList<>();
                        } else {
                            presetActions.clear();
                        }
                        for (LivingTrainingAction livingTrainingAction : resp.actions) {
                            TrainingAction trainingAction = new TrainingAction();
                            trainingAction.actionKey = livingTrainingAction.actionKey;
                            trainingAction.name = livingTrainingAction.name;
                            trainingAction.cover = livingTrainingAction.cover;
                            presetActions.add(trainingAction);
                        }

                        layoutDetectStyle.setVisibility(View.VISIBLE);
                        if (presetActions.size() > 0) {
                            tvDetectStyle.setText("已选择" + presetActions.size() + "个");
                        } else {
                            tvDetectStyle.setText("请选择");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                        layoutDetectStyle.setVisibility(View.GONE);
                    }
                });
    }


    @SuppressLint("CheckResult")
    protected void loadMultActions(int flag) {
        ApiFactory.create(YaoGuoService.class)
                .getMulTrainingActionList(new GetMulTrainingActionListReq(LoginHelper.buildUserId(), flag))
                .compose(RxUtil.<GetMulTrainingActionListRsp>observable_io2main())
                .compose(this.<GetMulTrainingActionListRsp>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<GetMulTrainingActionListRsp>() {
                    @Override
                    public void accept(GetMulTrainingActionListRsp rspResult) throws Exception {
                        handleResponse(rspResult);
                    }

                    private void handleResponse(GetMulTrainingActionListRsp resp) throws Exception {
                        layoutDetectStyle.setVisibility(View.VISIBLE);
                        if (multActions == null) {
                            multActions = new ArrayList<>();
                        } else {
                            multActions.clear();
                        }
                        if (resp.actions != null && !resp.actions.isEmpty()) {
                            for (MultTrainingAction livingTrainingAction : resp.actions) {
                                multActions.add(toTrainingAction(livingTrainingAction));
                            }
                            if (multActions.size() > 0) {
                                tvDetectStyle.setText("已选择" + multActions.size() + "个");
                            } else {
                                tvDetectStyle.setText("请选择");
                            }
                        } else {
                            com.logging.core.Logger.error(resp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.logging.core.Logger.error(throwable);
                        layoutDetectStyle.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Copies actionId, name, duration into multTrainingDuration and imgUrl into cover. actionKey
     * stays unset because multi actions are saved by actionId.
     */
    private TrainingAction toTrainingAction(MultTrainingAction multTrainingAction) {
        TrainingAction trainingAction = new TrainingAction();
        trainingAction.actionId = multTrainingAction.actionId;
        trainingAction.name = multTrainingAction.name;
        trainingAction.multTrainingDuration = multTrainingAction.duration;
        trainingAction.cover = multTrainingAction.imgUrl;
        return trainingAction;
    }


    /**
     * Host callbacks. onFinished is called when arguments fail or after a successful create or
     * update. onPageSelected is called when the page becomes visible or before the gallery opens.
     */
    public interface CourseFragmentListener {

        void onFinished();

        void onPageSelected(CourseCreateBaseFragment currentFragment);
    }
}
