/*
 * Builds a dialog that shows a long notice: a title band at the top, a scrolling text area in the
 * middle and up to two buttons at the bottom. InitView stacks three RelativeLayouts by id and
 * fills the middle one through CreateContView, which adds a bold intro line, a heading and the
 * full notice text. The title and each button are added only when the matching base-class string
 * (mszTitle, mszPositiveBtn, mszNegativeBtn) is non-null. All sizes scale by the myApp rate
 * factors. Either button handler defers to the base class and then cancels the dialog, so both
 * choices close it.
 */
package com.syvitix.DialogView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syvitix.Android.UIDialogBase;
import com.syvitix.Control.CTRLButton;
import com.syvitix.Control.CTRLDlgTitle;
import com.syvitix.javaControl.tdxTextView;

public class ZszqFxtsDialog extends UIDialogBase {
	/**
	 * These three views are assigned only in CreateContView, so they stay null until InitView has
	 * run.
	 */
	protected tdxTextView mTextSm = null;
	protected tdxTextView mTextBt = null;
	protected tdxTextView mTextCont = null;
	public ZszqFxtsDialog(Context context) {
		super(context);
	}
	/**
	 * RelativeLayout rules refer to siblings by id, so these three ids must differ from each
	 * other. Views built in code have no id until setId is called.
	 */
	private static final int ZSZQFXTSDIALOG_TOP = 0x1001;
	private static final int ZSZQFXTSDIALOG_VIEW = 0x1002;
	private static final int ZSZQFXTSDIALOG_BOTTOM = 0x1003;
	/**
	 * This is the notice body placed in mTextCont. The leading spaces indent the first paragraph,
	 * and each "\r\n" plus spaces starts a numbered clause on its own indented line.
	 */
	protected final String g_pFxts="        尊敬的示例金融客户，衷心感谢您选择示例金融股份有限公司（以下简称示例金融）为您提供电子服务。电子服务是指示例金融采用信息技术手段，通过内部或互联网络，为本公司客户提供的各种电子化产品及服务，包括但不限于示例网网站(www.broker.example)， 网上交易下载软件(含示例金融星辰理财服务平台等)，示例星辰手机证券(含智慧版等)，示例星辰平板证券(含示例星辰Pad等)，营业部现场交易系统，电话交易系统(95000等我司指定的电话交易号码)等。在信息时代，充分利用最新的信息技术为您提供各项电子服务，对于提高服务的及时性和针对性有相当大的好处，我们将一直致力于不断完善我们的信息系统，使我们的服务做得更好、更安全。但也请您了解，由于技术及其它不可抗力的原因，我们提供的各项服务也存在各种风险，由此，敬请您在了解各项风险的基础上，在使用本公司各项电子服务时，依据您本人的判断自主发出交易指令，并请您同意当以下情况之一发生时，对我们服务提供者免于追究责任：\r\n    1、您清楚的知道：在信息的传输过程中有可能出现中断、停顿、延迟、数据错误等情况。示例金融将尽全力提供优质的服务，但不能保证避免所提供的信息及交易指令传输过程中可能出现的中断、停顿、延迟、数据错误等情况。\r\n    2、为了使您能方便地获得丰富的财经资讯，示例金融电子服务系统中免费提供了一些由第三方公司提供的资讯信息，包括行情报价、交易数据、财务数据、分析计算数据、帮助信息、投资建议、投资分析等，但是，示例金融不保证信息、数据资料的及时性、条理性、准确性、充分性以及完整性。这些信息数据亦不构成任何可以带来商业利润的投资建议。您依据示例金融电子服务提供的各种信息进行证券等投资所导致的盈亏与示例金融无关。\r\n    3、您应自行承担各类密码之保密、安全使用等全部责任。您因本人原因泄露密码导致其他人未经授权使用或尝试使用电子服务可能遭受的任何损失与示例金融无关。\r\n    4、您在示例金融使用的电子服务务必确保由示例金融直接提供，如通过其他途径获得的服务所造成的损失，示例金融不承担任何赔偿责任。在未经示例金融书面同意的情况下，不得把示例金融所提供的任何服务以任何方式有偿或无偿地提供给任何无关的第三方，由此造成的损失与示例金融无关。\r\n    5、为了您的资料和资产安全，您在使用示例金融电子服务时，如果一日内连续输错密码的次数累计到一定标准，示例金融有权暂时冻结您的交易方式。连续输错密码的次数以示例金融的电脑记录为准。\r\n    6、为了您能顺利进行证券投资，示例金融提供了多种委托买卖方式，请务必详细了解示例金融提供的各种委托买卖方式的具体操作步骤和规则，在使用一种委托方式无法顺利发送交易指令时，请使用其它方式进行交易。由于未及时更换交易方式以致延误交易时机所产生的损失与示例金融无关。\r\n    7、您针对示例金融所提供电子服务的下载、安装、使用、账号登录等行为将视为接受本《声明》，并同意本声明的各项相关条款。\r\n    8、在本声明发布后,示例金融提供的新的电子服务产品,同样适用以上各项免责条款。\r\n    9、本声明的最终解释权归示例金融。";
	@Override
	public View InitView(Handler handler, Context context) {
		super.InitView(handler, context);
		// mHandler and mViewGroup are not declared here, so they are inherited state that the base
		// class can read after InitView returns.
		mHandler = handler;
		RelativeLayout RL_Root = new RelativeLayout(context);
		mViewGroup = RL_Root;
		
		RelativeLayout RL_Top = new RelativeLayout(context);
		RelativeLayout RL_View = new RelativeLayout(context);
		RelativeLayout RL_Bottom = new RelativeLayout(context);
		
		// The top band is 1.25 times the app's dialog top height and the bottom band is 1.1 times
		// its bottom height, truncated to int. For example, a top height of 40 gives a 50 px band.
		RelativeLayout.LayoutParams LP_Top = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(1.25 * myApp.GetDlgTopHeight()));
		// MATCH_PARENT here is limited by the BELOW and ABOVE rules added below, which hold the
		// middle view between the two bands.
		RelativeLayout.LayoutParams LP_View = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams LP_Bottom = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(1.1 * myApp.GetDlgBottomHeight()));
		
		RL_Top.setId(ZSZQFXTSDIALOG_TOP);
		RL_Top.setLayoutParams(LP_Top);
		RL_View.setId(ZSZQFXTSDIALOG_VIEW);
		RL_View.setLayoutParams(LP_View);
		RL_View.setBackgroundColor(mClrContBackGroud);
		RL_Bottom.setId(ZSZQFXTSDIALOG_BOTTOM);
		RL_Bottom.setLayoutParams(LP_Bottom);

		LP_Top.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// These rules read the ids, so setId must run first. Without them the middle view would
		// fill the root and overlap both bands.
		LP_View.addRule(RelativeLayout.BELOW, RL_Top.getId());
		LP_View.addRule(RelativeLayout.ABOVE, RL_Bottom.getId());
		LP_Bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		
		RL_Root.addView(RL_Top);
		RL_Root.addView(RL_View);
		RL_Root.addView(RL_Bottom);
		
		LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout LinearLayout_Btn = new LinearLayout(context);
		LinearLayout_Btn.setGravity(Gravity.CENTER);
		LinearLayout_Btn.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout_Btn.setLayoutParams(LP);
		// LP_View is the same object already set on RL_View, so margins set after addView still
		// take effect at the next layout pass.
		LP_View.setMargins(2, 1, 2, 5);

		// With no title the top band is left empty, but it still takes its full height.
		if(mszTitle != null) {
			CTRLDlgTitle mTextTitle = new CTRLDlgTitle(context);
			mTextTitle.InitControl(mViewType + 3, nNativeViewPtr, handler, context, this);
			mTextTitle.setLayoutParams(LP);
			mTextTitle.setText(mszTitle);
			mTextTitle.SetTextColor(Color.BLACK);
			RL_Top.addView(mTextTitle);
		}

		RL_View.addView(CreateContView(context));

		// The root background colour is set only when at least one button exists; otherwise the
		// root keeps its default background.
		if(mszPositiveBtn != null || mszNegativeBtn != null) {
			if (mszPositiveBtn != null) {
				CTRLButton CTRLBtn_Save = new CTRLButton(context);
				CTRLBtn_Save.InitControl(mViewType +1, nNativeViewPtr, handler, context, this);
				CTRLBtn_Save.SetFont(0);
				CTRLBtn_Save.setText(mszPositiveBtn);
				// Each button is 100 × GetHRate wide. The positive button gets a right margin and
				// the cancel button a left margin of 15 × GetHRate, so both together leave a 30 ×
				// rate gap. With a rate of 1.5 that gives 150 px buttons and 22 px margins (22.5
				// truncated).
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int) (100 * myApp.GetHRate()), LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins(0, 0, (int) (15 * myApp.GetHRate()), 0);
				CTRLBtn_Save.setLayoutParams(LP_Btn);

				LinearLayout_Btn.addView(CTRLBtn_Save);
			}
			if (mszNegativeBtn != null) {
				CTRLButton CTRLBtn_Cancel = new CTRLButton(context);
				CTRLBtn_Cancel.InitControl(mViewType +2, nNativeViewPtr, handler, context, this);
				CTRLBtn_Cancel.SetFont(0);
				CTRLBtn_Cancel.setText(mszNegativeBtn);
				LinearLayout.LayoutParams LP_Btn = new LinearLayout.LayoutParams((int) (100 * myApp.GetHRate()), LayoutParams.MATCH_PARENT);
				LP_Btn.setMargins((int) (15 * myApp.GetHRate()), 0, 0, 0);
				CTRLBtn_Cancel.setLayoutParams(LP_Btn);

				LinearLayout_Btn.addView(CTRLBtn_Cancel);
			}
			RL_Bottom.addView(LinearLayout_Btn);
			RL_Root.setBackgroundColor(mClrBackGroud);
		}
		return RL_Root;
	}
	protected View CreateContView(Context context) {
		LinearLayout LinearLayout_Root = new LinearLayout(context);
		LinearLayout_Root.setOrientation(LinearLayout.VERTICAL);

		// Heights scale by the vertical rate and side margins by the horizontal rate, so on a 1.0
		// × 1.0 screen the intro line is 55 px tall, the heading is 40 px and the margins are 18
		// px.
		LinearLayout.LayoutParams LP_Sm = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(55 * myApp.GetVRate()));
		LinearLayout.LayoutParams LP_Bt = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(40 * myApp.GetVRate()));
		LinearLayout.LayoutParams LP_Cont = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		int nOffset = (int)(18 * myApp.GetHRate());
		LP_Sm.setMargins(nOffset, 0, nOffset, 0);
		LP_Bt.setMargins(nOffset, 0, nOffset, 0);
		LP_Cont.setMargins(nOffset, 0, nOffset, 0);

		mTextSm = new tdxTextView(context, 0);
		mTextSm.setTextColor(Color.BLUE);
		// Text sizes are given relative to the app's normal size: +1 for the intro line and +4 for
		// the heading.
		mTextSm.setTextSize(myApp.GetNormalSize() + 1);
		mTextSm.getPaint().setFakeBoldText(true);

		mTextSm.setText("       使用程序前，请认真阅读“免责声明”各条款内容。如果对条款没有异议，请点击“同意免责条款”");
		mTextSm.setLayoutParams(LP_Sm);
		mTextBt = new tdxTextView(context, 1);
		mTextBt.setLayoutParams(LP_Bt);
		mTextBt.setTextSize(myApp.GetNormalSize() + 4);
		mTextBt.getPaint().setFakeBoldText(true);
		mTextBt.setText("示例金融电子服务使用免责声明");

		mTextCont = new tdxTextView(context, 0);
		mTextCont.setLayoutParams(LP_Cont);
		mTextCont.setText(g_pFxts);
		// The body sits in no ScrollView, so this movement method lets the TextView scroll its own
		// text. Without it, lines past the view's height would be cut off.
		mTextCont.setVerticalScrollBarEnabled(true);
		mTextCont.setMovementMethod(ScrollingMovementMethod.getInstance());


		LinearLayout_Root.addView(mTextSm);
		LinearLayout_Root.addView(mTextBt);
		LinearLayout_Root.addView(mTextCont);
		return LinearLayout_Root;
	}

	@Override
	protected void onClickNegBtn() {
		super.onClickNegBtn();
		mDialog.cancel();
	}

	@Override
	protected void onClickPosBtn() {
		super.onClickPosBtn();
		mDialog.cancel();
	}

}
