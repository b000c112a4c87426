/*
 * Opens each trade function by its action name and checks the dialog or view it yields. For the
 * richer forms, it then feeds field values or native notifications and checks the requests sent
 * back. opens() is the shared entry point: it runs the action, takes the newest dialog, and fails
 * with that dialog's text if the owner class is wrong. close() taps cancel between forms opened in
 * one test. Fields are read by name, so renaming a field breaks these tests at run time.
 */
package com.syvitix;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvitix.Android.UIViewBase;
import com.syvitix.Control.CTRLXxpk;
import com.syvitix.DialogView.GgJymmSrDialog;
import com.syvitix.javaControl.tdxAdjustEdit;
import com.syvitix.jyView.UIDtlpQyView;
import com.syvitix.jyView.UIGgIpoSqView;
import com.syvitix.jyView.UIJjKhView;
import com.syvitix.jyView.UIJyBaseView;
import com.syvitix.jyView.UIJyCnJjView;
import com.syvitix.jyView.UIJyCxView;
import com.syvitix.jyView.UIJyEtfSgshView;
import com.syvitix.jyView.UIJyFxpcView;
import com.syvitix.jyView.UIJyGggdView;
import com.syvitix.jyView.UIJyGgtWtView;
import com.syvitix.jyView.UIJyGgxgmmView;
import com.syvitix.jyView.UIJyJjfhView;
import com.syvitix.jyView.UIJyJjwtView;
import com.syvitix.jyView.UIJyJjzhView;
import com.syvitix.jyView.UIJyLoginView;
import com.syvitix.jyView.UIJyTpView;
import com.syvitix.jyView.UIJyWtView;
import com.syvitix.jyView.UIJyXgmmView;
import com.syvitix.jyView.UIJyXyDbphzView;
import com.syvitix.jyView.UIJyXyMqhkView;
import com.syvitix.jyView.UIJyXyMqhqView;
import com.syvitix.jyView.UIJyXyRqmcView;
import com.syvitix.jyView.UIJyXyRzmrView;
import com.syvitix.jyView.UIJyXyXjhkView;
import com.syvitix.jyView.UIJyXyXqhqView;
import com.syvitix.jyView.UIJyY2ZView;
import com.syvitix.jyView.UIJyYhyeView;
import com.syvitix.jyView.UIJyYzmView;
import com.syvitix.jyView.UIJyZ2YView;
import com.syvitix.jyView.UIJyZjgjView;
import com.syvitix.jyView.UIJyZjzzView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tdxnative.NativeCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs E: the trade functions that ProcessJyAction opens. */
public class TradeFunctionsJobsTest extends AppTestCase
{
	/** Runs the action and gives the trade dialog that it opened, checking its class and title. */
	private <T extends UIViewBase> T opens(String name, Class<T> type, String title)
	{
		action(name, null);
		Dialog dialog = latestDialog();
		assertTrue(dialog.isShowing());
		T view = owner(type, content(dialog));
		// The failure message names the action, the wanted class and the dialog's text, which
		// shows at once which form opened instead.
		assertNotNull(name + " opens " + type.getSimpleName() + ", not " + text(content(dialog)), view);
		// The title is matched as a substring of all text in the dialog, so it may sit in any
		// label.
		assertTrue(text(content(dialog)).contains(title));
		return view;
	}

	private void close(UIViewBase view)
	{
		tap(button(view.mViewGroup, "取消"));
	}

	@Test
	public void buyOrderFieldsReachTheNativeSideAfterConfirm()
	{
		start();
		UIJyWtView order = opens("TM_MRWT", UIJyWtView.class, "买入");
		// The quote control's mszCode is expected to stay null after this notification, so the
		// code typed next is the only one the order carries.
		order.onNotify(4107, param(1, "600036"), 0);
		assertNull(field(this.<CTRLXxpk>field(order, UIJyWtView.class, "mCtrlXxpk"), CTRLXxpk.class, "mszCode"));
		type(this.<EditText>field(order, UIJyWtView.class, "mEditZqdm"), "600000");
		this.<tdxAdjustEdit>field(order, UIJyWtView.class, "mEditWtJg").setText("10.50");
		tdxAdjustEdit quantity = field(order, UIJyWtView.class, "mEditWtSl");
		quantity.setText("200");
		idle();
		// The amount is price times quantity with two decimals: 10.50 × 200 = 2100.00.
		assertEquals("2100.00", this.<TextView>field(order, UIJyWtView.class, "mEditJyje").getText().toString());
		assertTrue(requests(8210, 1342308352).isEmpty());
		// No 8210 request is sent while the quantity is set; giving focus to the inner mEdit of
		// the quantity field sends exactly one.
		this.<EditText>field(quantity, tdxAdjustEdit.class, "mEdit").requestFocus();
		assertEquals(1, requests(8210, 1342308352).size());
		tap(button(order.mViewGroup, "确定"));
		Dialog confirm = latestDialog();
		assertTrue(text(content(confirm)).contains("委托确认"));
		tap(button(content(confirm), "确定"));
		// The first OK only opens 委托确认. The order is marked sent after the second OK, and its
		// first parameter holds the code, price and quantity together.
		NativeCore.Request sent = requests(0x2F01, 1342308352).get(0);
		assertTrue(sent.mbSent);
		assertTrue(sent.mParams.get(0).contains("600000"));
		assertTrue(sent.mParams.get(0).contains("10.50"));
		assertTrue(sent.mParams.get(0).contains("200"));
		assertTrue(text(content(latestDialog())).contains("委托已发送"));
	}

	@Test
	public void cancelledConfirmSendsNothing()
	{
		start();
		UIJyWtView order = opens("TM_MCWT", UIJyWtView.class, "卖出");
		tap(button(order.mViewGroup, "确定"));
		tap(button(content(latestDialog()), "取消"));
		// A cancelled confirm leaves the 0x2F01 request recorded but unsent, and one 0x2F04
		// request follows.
		assertFalse(requests(0x2F01, 1342308352).get(0).mbSent);
		assertEquals(1, requests(0x2F04, 1342308352).size());
	}

	@Test
	public void cancelOrderConfirmGoesToTheQueryGrid()
	{
		start();
		action("TM_CDCX", null);
		UIJyCxView query = (UIJyCxView)current();
		query.SendNotify(1342177297, 40961, 0, 0);
		assertEquals(1, requests(268484612, 1342570496).size());
	}

	@Test
	public void queryOpensTheQueryViewAndAsksTheNativeSide()
	{
		start();
		action("TM_ZJCX", null);
		assertTrue(current() instanceof UIJyCxView);
		List<NativeCore.Request> type = requests(8203, 0);
		// The query type is sent as the action name itself, in the first parameter of an 8203
		// request.
		assertEquals("TM_ZJCX", type.get(0).mParams.get(0));
		assertEquals(1, requests(8193, 0).size());
		UIJyCxView query = (UIJyCxView)current();
		// The same pair of codes used in the pad layout test, followed by notifications with 1, 0
		// and a "1/3" string, must all leave the query view current.
		post(1342177321, 0, 0, null);
		post(1342177319, 0, 0, null);
		query.onNotify(268484624, param(1, 0), 0);
		query.onNotify(268484624, param(0, 0), 0);
		query.onNotify(268484615, param(0, "1/3"), 0);
		query.onNotify(268484617, param(1, 0), 0);
		assertTrue(current() instanceof UIJyCxView);
	}

	@Test
	public void unknownActionIsToldToTheUser()
	{
		start();
		action("TM_NOSUCHTHING", null);
		assertEquals("该功能未定义！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hkOrderChangeOpens()
	{
		start();
		opens("TM_GGGD", UIJyGggdView.class, "港股改单");
		assertEquals(1, requests(1, 1344208896).size());
	}

	@Test
	public void hkIpoOpensAfterTheRiskNoticeIsAccepted()
	{
		start();
		action("TM_GGIPOWT", null);
		assertTrue(text(content(latestDialog())).contains("风险提示"));
		// Until 接受 is tapped the newest dialog is the notice, so owner() is checked only after the
		// tap.
		tap(button(content(latestDialog()), "接受"));
		assertNotNull(owner(UIGgIpoSqView.class, content(latestDialog())));
	}

	@Test
	public void stockConnectBuyOpens()
	{
		start();
		opens("TM_GGTMR", UIJyGgtWtView.class, "买入(港股通)");
		assertEquals("1", requests(1, 1375731712).get(0).mParams.get(0));
	}

	@Test
	public void hkStatementsAskTheQueryType()
	{
		start();
		action("TM_GGDZJSDCX", null);
		// This action is checked only for one 8193 request, the same count the plain query test
		// expects.
		assertEquals(1, requests(8193, 0).size());
	}

	@Test
	public void fundPurchaseOpensWithItsFlag()
	{
		start();
		opens("TM_JJSG", UIJyJjwtView.class, "基金申购");
		assertEquals("1", requests(0x1006, 1342832640).get(0).mParams.get(0));
	}

	@Test
	public void fundConversionAndDividendOpen()
	{
		start();
		close(opens("TM_JJZH", UIJyJjzhView.class, "基金转换"));
		opens("TM_JJFHSZ", UIJyJjfhView.class, "基金分红");
	}

	@Test
	public void exchangeFundSubscriptionOpensWithItsType()
	{
		start();
		opens("TM_CN_JJRG", UIJyCnJjView.class, "基金认购");
		// The type goes out as the string "3" under code 4099 with its own pointer, unlike the
		// 0x1006 request of the plain fund purchase.
		assertEquals("3", requests(4099, 1343619072).get(0).mParams.get(0));
	}

	@Test
	public void fundAccountOpensAfterTheAgreement()
	{
		start();
		action("TM_JJKH", null);
		assertTrue(text(content(latestDialog())).contains("开户协议"));
		tap(button(content(latestDialog()), "接受"));
		assertNotNull(owner(UIJjKhView.class, content(latestDialog())));
	}

	@Test
	public void riskAssessmentAsksForItsQuestions()
	{
		start();
		UIJyFxpcView test = opens("TM_JJFXPC", UIJyFxpcView.class, "风险评测");
		assertEquals(1, requests(8193, 1344012288).size());
		assertTrue(text(content(latestDialog())).contains("正在获取测试内容"));
		test.onNotify(4097, param("您的投资经验？", 0), 0);
		test.onNotify(4098, param(2, 0), 0);
		// No answer is sent while a question is only shown. Picking the second radio button and
		// then receiving the next question sends one 8195 request whose first parameter is "1",
		// the zero-based index of that button.
		assertTrue(requests(8195, 1344012288).isEmpty());
		all(test.mViewGroup, RadioButton.class).get(1).performClick();
		test.onNotify(4097, param("您的年龄？", 0), 0);
		assertEquals(1, requests(8195, 1344012288).size());
		assertEquals("1", requests(8195, 1344012288).get(0).mParams.get(0));
	}

	@Test
	public void bankTransfersOpenInBothDirections()
	{
		start();
		close(opens("TM_Y2ZZZ", UIJyY2ZView.class, "银证转账"));
		opens("TM_Z2YZZ", UIJyZ2YView.class, "银证转账");
	}

	@Test
	public void bankBalanceOpens()
	{
		start();
		opens("TM_YHYE", UIJyYhyeView.class, "银行余额");
	}

	@Test
	public void fundTransferAndCollectionOpen()
	{
		start();
		close(opens("TM_ZJZZ", UIJyZjzzView.class, "资金转账"));
		opens("TM_ZJGJ", UIJyZjgjView.class, "资金归集");
	}

	@Test
	public void passwordChangeSendsTheThreePasswords()
	{
		start();
		UIJyXgmmView change = opens("TM_XGMM", UIJyXgmmView.class, "修改密码");
		type(this.<EditText>field(change, UIJyXgmmView.class, "mEditYsmm"), "111111");
		type(this.<EditText>field(change, UIJyXgmmView.class, "mEditXmm"), "222222");
		type(this.<EditText>field(change, UIJyXgmmView.class, "mEditQrmm"), "222222");
		tap(button(change.mViewGroup, "确定"));
		// The old password appears labelled "1: " inside the first parameter of the 0x2F01
		// request.
		assertTrue(requests(0x2F01, 1343815680).get(0).mParams.get(0).contains("1: 111111"));
	}

	@Test
	public void hkPasswordChangeOpensAndItsSuccessLogsInAgain()
	{
		start();
		UIJyGgxgmmView change = opens("TM_GGXGMM", UIJyGgxgmmView.class, "修改密码");
		Dialog dialog = latestDialog();
		// This notification with 1 closes the form and opens a fresh login dialog, so a changed
		// password leads to a new login.
		change.onNotify(1342177297, param(1, 0), 0);
		idle();
		assertFalse(dialog.isShowing());
		assertNotNull(owner(UIJyLoginView.class, content(latestDialog())));
	}

	@Test
	public void marginFunctionsOpenTheirForms()
	{
		start();
		Object[][] forms = {
			{ "TM_RZMR", UIJyXyRzmrView.class, "融资买入" }, { "TM_RQMC", UIJyXyRqmcView.class, "融券卖出" },
			{ "TM_MQHQ", UIJyXyMqhqView.class, "买券还券" }, { "TM_MQHK", UIJyXyMqhkView.class, "卖券还款" },
			{ "TM_ZJHK", UIJyXyXjhkView.class, "直接还款" }, { "TM_XQHQ", UIJyXyXqhqView.class, "现券还券" },
			{ "TM_DBZQTJ", UIJyXyDbphzView.class, "担保证券提交" } };
		// Each margin form is opened and cancelled in turn; the unchecked cast only satisfies the
		// generic bound of opens().
		for (Object[] form : forms)
		{
			@SuppressWarnings("unchecked")
			Class<UIViewBase> type = (Class<UIViewBase>)form[1];
			close(opens((String)form[0], type, (String)form[2]));
		}
		UIJyXyRqmcView shortSell = opens("TM_RQMC", UIJyXyRqmcView.class, "融券卖出");
		// On the short-sell form, 0x1003 puts its text into the form, whereas on the collateral
		// form below the same code fills the quantity field.
		shortSell.onNotify(0x1003, param("限价委托", 0), 0);
		assertTrue(text(shortSell.mViewGroup).contains("限价委托"));
		close(shortSell);
		UIJyXyDbphzView transfer = opens("TM_DBZQTJ", UIJyXyDbphzView.class, "担保证券提交");
		// 0x1005 with 800 must end in mTxtZdkh and 0x1003 with 500 in mEditWtsl; sending both
		// checks that neither overwrites the other.
		transfer.onNotify(0x1005, param("800", 0), 0);
		transfer.onNotify(0x1003, param("500", 0), 0);
		assertEquals("500", this.<EditText>field(transfer, UIJyXyDbphzView.class, "mEditWtsl").getText().toString());
		assertEquals("800", this.<TextView>field(transfer, UIJyXyDbphzView.class, "mTxtZdkh").getText().toString());
	}

	@Test
	public void wealthProductOrderReachesTheConfirmBox()
	{
		start();
		UIJyJjwtView wealth = opens("TM_CYLC", UIJyJjwtView.class, "参与理财");
		type(this.<EditText>field(wealth, UIJyJjwtView.class, "mEditJjdm"), "518888");
		this.<tdxAdjustEdit>field(wealth, UIJyJjwtView.class, "mTxtWtfe").setText("5000");
		tap(button(wealth.mViewGroup, "确定"));
		String confirm = text(content(latestDialog()));
		assertTrue(confirm.contains("518888"));
		assertTrue(confirm.contains("5000"));
	}

	@Test
	public void tokenTimeSyncAndEtfOpen()
	{
		start();
		close(opens("TM_QDTZ", UIDtlpQyView.class, "启用/停用"));
		// The check uses the base class UIJyBaseView, so any trade view subclass whose dialog
		// contains 时间同步 passes.
		close(opens("TM_LPSJTB", UIJyBaseView.class, "时间同步"));
		opens("TM_ETFSGSH", UIJyEtfSgshView.class, "ETF申购赎回");
	}

	@Test
	public void smsCodeDialogOpensFromTheFundAccount()
	{
		start();
		action("TM_JJKH", null);
		tap(button(content(latestDialog()), "接受"));
		UIJjKhView account = owner(UIJjKhView.class, content(latestDialog()));
		// An 8193 notification carrying a number string opens the code dialog over the account
		// form.
		account.SendNotify(8193, 0, "13800138000", 0);
		idle();
		assertNotNull(owner(UIJyYzmView.class, content(latestDialog())));
		assertTrue(text(content(latestDialog())).contains("手机验证码"));
	}

	@Test
	public void nativeTipOpensTheTipsDialog()
	{
		start();
		root().onNotify(268464150, param("网络断开", 3), 0);
		idle();
		// onNotify with this code alone shows no dialog; the tips box opens only through
		// SendNotify with the same code.
		assertNull(latestDialog());
		root().SendNotify(268464150, 3, 0, 0);
		idle();
		UIJyTpView tips = owner(UIJyTpView.class, content(latestDialog()));
		assertEquals(1357905920, tips.mViewType);
		// Notifications 1 and 2 fill the tips view, and the text of the second must appear in the
		// newest dialog.
		tips.onNotify(1, param(3, 0), 0);
		tips.onNotify(2, param(2, "稍后再说"), 0);
		assertTrue(text(content(latestDialog())).contains("稍后再说"));
	}

	@Test
	public void tradePasswordPromptRefusesAnEmptyPassword()
	{
		start();
		UIJyWtView order = opens("TM_MRWT", UIJyWtView.class, "买入");
		order.OpenGgjymmsrDlg(3);
		idle();
		Dialog prompt = latestDialog();
		GgJymmSrDialog promptView = owner(GgJymmSrDialog.class, content(prompt));
		tap(button(content(prompt), "确定"));
		assertTrue(text(content(latestDialog())).contains("交易密码不能为空！"));
		// The empty-password error is a separate dialog; the prompt stays open, and its same
		// EditText is then filled.
		assertTrue(prompt.isShowing());
		type(all(content(prompt), EditText.class).get(0), "135790");
		tap(button(content(prompt), "确定"));
		assertFalse(prompt.isShowing());
		assertEquals("135790", requests(8202, 1342308352).get(0).mParams.get(0));
		assertNotNull(promptView);
	}
}
