/*
 * Test screen that drives the gift display controllers and a few custom views by hand. onCreate
 * builds the normal, free and big gift controllers on their layout containers. It then wires
 * buttons that build SendGiftBroadcastPacket objects and enqueue them, so animations can be tried
 * without live data. Two delayed tasks fill a marquee text with an underlined span and set a
 * countdown view, and the question switch layout is bound to a three-item adapter. Configuration
 * changes are forwarded to all three controllers.
 */
package tv.master.live.gift;

import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.util.UiThreadHelper;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.global.view.MarqueTextView;
import tv.master.jce.YaoGuo.GainFreeGiftRsp;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.live.gift.big.BigGiftController;
import tv.master.live.gift.big.GiftWrapper;
import tv.master.live.gift.free.FreeGiftController;
import tv.master.live.gift.normal.GiftDisplayController;
import tv.master.presenter.practise.PractiseActionChooseDialog;
import tv.master.presenter.practise.PractiseExamineDialog;
import tv.master.ui.CountdownCircleView;
import tv.master.ui.LoopVerticalSwitchLayout;
import tv.master.ui.YaoGuoButton;
import tv.master.util.DensityUtil;

public class TestAnimActivity extends FragmentActivity {

	GiftDisplayController normalGiftController;
	FreeGiftController freeGiftController;
	BigGiftController bigGiftController;
	LoopVerticalSwitchLayout questionSwitchLayout;
	private View decorView;
	private Rect textBounds;
	private PractiseActionChooseDialog presenter;
	private PractiseExamineDialog questionPresenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_anim);
		normalGiftController = new GiftDisplayController((ViewGroup) findViewById(R.id.layout_anim), 0);
		// Two display slots for normal gifts are prepared on the layout_anim container.
		normalGiftController.initSlots(2);
		decorView = getWindow().getDecorView();
		// Immersive flags on the decor view hide the system bars for this screen.
		decorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
		freeGiftController = new FreeGiftController((ViewGroup) findViewById(R.id.layout_freegift), 0);
		freeGiftController.setCallback(new FreeGiftController.GainCallback() {

			@Override
			public void onGainSucceeded(GainFreeGiftRsp rsp) {
				// A successful gain (retCode 0) updates the cached balance when the gift is known.
				// Otherwise the whole gift list is refreshed, since updateGiftBalance ignores an
				// unknown id.
				if (rsp == null || rsp.retCode != 0)
					return;
				GiftManager instance = GiftManager.getInstance();
				if (instance.getGiftItemById((int) rsp.giftId) != null) {
					instance.updateGiftBalance((int) rsp.giftId, rsp.giftCount);
				} else {
					instance.forceUpdateGiftList();
				}
			}

			@Override
			public void onGainFailed() {

			}
		});
		bigGiftController = new BigGiftController((FrameLayout) findViewById(R.id.layout_biggift), 0);
		// A big gift animation is started at launch with argument 2.
		bigGiftController.showGift(2);
		findViewById(R.id.btn_normal).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This button toggles the question switch loop instead of sending a gift.
				if (!questionSwitchLayout.isLooping()) {
					questionSwitchLayout.startLoop();
				} else {
					questionSwitchLayout.stopLoop();
				}
			}
		});
		findViewById(R.id.btn_combo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SendGiftBroadcastPacket packet = new SendGiftBroadcastPacket();
				packet.iCategory = 1;
				packet.iGiftId = 1;
				packet.lSenderUid = -2;
				packet.iSenderIcon = "http://img4.imgtn.bdimg.com/it/u=1373411777,3992091759&fm=27&gp=0.jpg";
				packet.sSenderNick = "我曹我曹我曹我曹我曹我曹";
				packet.sGiftName = "花花";
				// comboCount rises on every click, so repeated clicks give a growing combo for the
				// same sender and gift.
				packet.iCombo = comboCount++;
				packet.iGitCount = 1;
				normalGiftController.enqueue(packet);
			}
		});

		findViewById(R.id.btn_big).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SendGiftBroadcastPacket packet = new SendGiftBroadcastPacket();
				packet.iCategory = 2;
				// Each click gets a new sender uid. The same packet goes to the normal controller
				// and, wrapped with 1, to the big gift queue.
				packet.lSenderUid = senderUid++;
				packet.iGiftId = 1;
				packet.iId = 1;
				normalGiftController.enqueue(packet);
				bigGiftController.enqueueGift(new GiftWrapper<SendGiftBroadcastPacket, Integer>(packet, 1));
			}
		});

		decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
			}
		});

		UiThreadHelper.runOnMainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				MarqueTextView tvAnnounceMsg = (MarqueTextView) findViewById(R.id.tv_announce_msg);
				// start is the length of the text before "立即查看", so the underline covers exactly
				// those four characters at the end of msg.
				int start = "6666666666666直播点击\n关注主播ad".length();
				int oNameLen = "立即查看".length();
				String msg = "6666666666666直播点击\n关注主播ad" + "立即查看";
				SpannableString ss = new SpannableString(msg);
				ss.setSpan(new UnderlineSpan(), start, start + oNameLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				tvAnnounceMsg.setText(ss, TextView.BufferType.NORMAL);
			}
		}, 1000);

        initQuestionSwitch();
		// After one second the countdown is set to 1000 of 3000 ms.
		final CountdownCircleView countdownView = (CountdownCircleView)findViewById(R.id.ccpv_progress);
		UiThreadHelper.runOnMainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				countdownView.setMaxTimeMs(3000);
				countdownView.setCurrTimeMs(1000);
			}
		},1000);
	}

	private void initQuestionSwitch() {
		questionSwitchLayout = (LoopVerticalSwitchLayout) findViewById(R.id.layout_lvs);
		// The btn_normal listener reads this field; it is assigned before onCreate returns, so
		// clicks always find it set.
		questionSwitchLayout.setAdapter(new QuestionAdapter());
	}

	/**
	 * Serves three fixed strings, and getCount bounds the positions bindView receives.
	 */
	private class QuestionAdapter extends LoopVerticalSwitchLayout.SwitchAdapter {

		private List<String> questions = new ArrayList<String>();

		private QuestionAdapter() {
			questions.add("第一");
			questions.add("第二");
			questions.add("第三");
		}

		@Override
		public LoopVerticalSwitchLayout.SwitchItem createView(ViewGroup parent) {
			return inflateHolder(parent);
		}

		@Override
		public void bindView(LoopVerticalSwitchLayout.SwitchItem holder, int position) {
			bindViewHolder((QuestionViewHolder) holder, position);
		}

		public QuestionViewHolder inflateHolder(ViewGroup parent) {
			View itemView = getLayoutInflater().inflate(R.layout.item_live_home_question, parent, false);
			return new QuestionViewHolder(itemView);
		}

		public void bindViewHolder(QuestionViewHolder holder, int position) {
			// Title and description show the same string.
			holder.titleView.setText(questions.get(position));
			holder.descView.setText(questions.get(position));
		}

		@Override
		public int getCount() {
			return questions.size();
		}

	}

	private class QuestionViewHolder extends LoopVerticalSwitchLayout.SwitchItem {

		public TextView titleView;
		public TextView descView;
		public YaoGuoButton putQuestionButton;

		public QuestionViewHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.tv_title);
			descView = (TextView) itemView.findViewById(R.id.tv_desc);
			putQuestionButton = (YaoGuoButton) itemView.findViewById(R.id.btn_put_question);
		}

	}

	protected float measureTextAdvance(String text, Paint paint) {
		return paint.measureText(text);
	}

	private float measureSpacingOffset(Paint paint) {
		// The bounds width of "en en" minus that of "enen" gives the width a space adds for this
		// paint.
		return measureTextBoundsWidth("en en", paint) - measureTextBoundsWidth("enen", paint);
	}

	private float measureTextBoundsWidth(String text, Paint paint) {
		if (text == null || text == "") {
			return 0f;
		}
		// The Rect is allocated once and reused across calls; null input returns 0 without
		// measuring.
		if (textBounds == null) {
			textBounds = new Rect();
		}
		paint.getTextBounds(text, 0, text.length(), textBounds);
		return textBounds.width();
	}

	/**
	 * Counters for the combo and big-gift buttons; each click increments its own counter.
	 */
	int comboCount = 0;
	int senderUid = 0;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Each controller receives the new configuration so it can adjust its own layout.
		freeGiftController.onConfigurationChanged(newConfig);
		normalGiftController.onConfigurationChanged(newConfig);
		bigGiftController.onConfigurationChanged(newConfig);
	}
	
	public void showGiftDialog(View view) {
	}
}
