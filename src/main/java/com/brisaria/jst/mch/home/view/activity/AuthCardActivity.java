/*
 * Lists the merchant's cards and holds a form to add one. On start it loads the card list and the
 * holder's info, which fills the name and the phone field. Each edit of the number drops the last
 * card-bin answer and, once the number without spaces has 10 to 26 characters, asks for a new one;
 * the bank that lookup returns gates adding. The code button asks for a code for the entered
 * phone, and a successful add clears the number and code and reloads the list.
 */
package com.brisaria.jst.mch.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.yoojia.inputs.AndroidNextInputs;
import com.github.yoojia.inputs.Input;
import com.github.yoojia.inputs.MessageDisplay;
import com.github.yoojia.inputs.StaticScheme;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.brisaria.jst.mch.R;
import com.brisaria.jst.mch.common.base.BaseActivity;
import com.brisaria.jst.mch.common.utils.StatusBarUtils;
import com.brisaria.jst.mch.common.utils.TextChangeHelper;
import com.brisaria.jst.mch.common.widget.HeadView;
import com.brisaria.jst.mch.common.widget.PromptToast;
import com.brisaria.jst.mch.common.widget.TimeButton;
import com.brisaria.jst.mch.home.model.bean.Card;
import com.brisaria.jst.mch.home.model.bean.CardUser;
import com.brisaria.jst.mch.home.presenter.AddCardPresenter;
import com.brisaria.jst.mch.home.presenter.CardPresenter;
import com.brisaria.jst.mch.home.view.activity.i.IAddCard;
import com.brisaria.jst.mch.home.view.activity.i.ICard;
import com.brisaria.jst.mch.home.view.adapter.AuthcardAdapter;
import com.brisaria.jst.mch.mine.model.bean.CardBin;

import java.util.ArrayList;
import java.util.List;

/**
 * 信用卡认证: the merchant's authenticated credit cards, and a new one added in the legal person's
 * name with the code sent to the card's reserved mobile.
 */
@Route(path = "/jst/mch/authcard")
public class AuthCardActivity extends BaseActivity implements ICard, IAddCard {

    private ListView authcardLv;
    private TextView authcardNameTv;
    private EditText authcardCardEt;
    private EditText authcardPhoneEt;
    private EditText authcardCodeEt;
    private TimeButton authcardCodeBtn;

    /**
     * The adapter starts on an empty list so the ListView has data before the first load returns.
     */
    private AuthcardAdapter adapter;
    private CardPresenter cardPresenter;
    private AddCardPresenter addCardPresenter;
    /**
     * The issuing bank the card-bin lookup found for the number typed, null until it answers.
     */
    private String cardBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authcard);
        StatusBarUtils.with(this).setDrawable(R.drawable.status_bg).init();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ((HeadView) findViewById(R.id.authcard_head)).setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).setTitle("信用卡认证").setUI();
        authcardLv = findViewById(R.id.authcard_lv);
        authcardNameTv = findViewById(R.id.authcard_name_tv);
        authcardCardEt = findViewById(R.id.authcard_card_et);
        authcardPhoneEt = findViewById(R.id.authcard_phone_et);
        authcardCodeEt = findViewById(R.id.authcard_code_et);
        authcardCodeBtn = findViewById(R.id.authcard_code_btn);
        adapter = new AuthcardAdapter(this);
        adapter.setCards(new ArrayList<Card>());
        authcardLv.setAdapter(adapter);
        // Every edit drops cardBank first, so an add cannot use the bank found for an earlier
        // number. For example, retyping a valid number's last digit leaves cardBank null until the
        // new lookup answers.
        TextChangeHelper.listen(authcardCardEt, text -> {
            cardBank = null;
            // Length is counted after spaces are removed. "6222 0212 3456" counts 12 and starts a
            // lookup, while 9 characters or more than 26 do not.
            int length = getBankCardNo().length();
            if (length >= 10 && length <= 26) {
                addCardPresenter.getCardBin();
            }
        });
        authcardCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty trimmed phone is caught here; the phone's format is checked only
                // when adding.
                if ("".equals(getUserMobile())) {
                    PromptToast.makeText(AuthCardActivity.this, "请输入手机号", false).show();
                    return;
                }
                addCardPresenter.getAddCardCode();
            }
        });
        findViewById(R.id.authcard_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCard();
            }
        });
        // The presenters are created after all views are found. The list load and the holder-info
        // load are then both started without waiting on each other.
        cardPresenter = new CardPresenter(this);
        addCardPresenter = new AddCardPresenter(this);
        cardPresenter.getCardList();
        addCardPresenter.getCardInfo();
    }

    /**
     * Field rules run first, then the card-bin result is checked, and only then is the add request
     * sent.
     */
    private void addCard() {
        // The rules are rebuilt on each press, so they test the fields' current text, and the
        // toast shows the first message that fails.
        AndroidNextInputs inputs = new AndroidNextInputs();
        inputs.add(authcardCardEt, StaticScheme.Required().msg("请输入信用卡号"));
        inputs.add(authcardPhoneEt, StaticScheme.Required().msg("请输入手机号"), StaticScheme.ChineseMobile().msg("请输入正确的手机号"));
        inputs.add(authcardCodeEt, StaticScheme.Required().msg("请输入验证码"));
        inputs.setMessageDisplay(new MessageDisplay() {
            @Override
            public void show(Input input, String s) {
                PromptToast.makeText(AuthCardActivity.this, s, false).show();
            }
        });
        if (!inputs.test()) {
            return;
        }
        // A number whose bin names no bank is not a card.
        if (cardBank == null || "".equals(cardBank)) {
            PromptToast.makeText(this, "无法识别该卡号，请核对", false).show();
            return;
        }
        // The presenter reads the number, phone and code back through the getters below.
        addCardPresenter.addCard();
    }

    @Override
    public void getCardListSuccess(List<Card> cardList) {
        // Replaces the adapter's list and redraws it.
        adapter.setCards(cardList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCardListFail() {
    }

    @Override
    public String getBankCardNo() {
        // Spaces are stripped so a number typed in groups goes out as plain digits and the length
        // check counts digits only.
        return authcardCardEt.getText().toString().replace(" ", "");
    }

    @Override
    public String getNoteCode() {
        return authcardCodeEt.getText().toString().trim();
    }

    @Override
    public String getUserMobile() {
        return authcardPhoneEt.getText().toString().trim();
    }

    @Override
    public void getCardInfoSuccess(CardUser cardUser) {
        // The name is only shown; the phone field is prefilled with the holder's stored mobile.
        authcardNameTv.setText(cardUser.getLegalName());
        authcardPhoneEt.setText(cardUser.getUserMobile());
    }

    @Override
    public void getCardInfoFail() {
    }

    @Override
    public void getAddCardCodeSuccess() {
        // strateThread is called only after the code request succeeded, not when the button is
        // pressed.
        authcardCodeBtn.strateThread();
        PromptToast.makeText(this, "验证码已发送", true).show();
    }

    @Override
    public void getAddCardCodeFail() {
    }

    @Override
    public void addCardSuccess() {
        PromptToast.makeText(this, "添加成功", true).show();
        // The number and code are cleared while the phone is kept, and the list reloads to show
        // the new card.
        authcardCardEt.setText(null);
        authcardCodeEt.setText(null);
        cardPresenter.getCardList();
    }

    @Override
    public void addCardFail() {
        PromptToast.makeText(this, "添加失败", false).show();
    }

    @Override
    public void getCardBinSuccess(CardBin cardBin) {
        // Whatever getIsSusers returns becomes cardBank, and a null or empty value still blocks
        // addCard.
        cardBank = cardBin.getIsSusers();
    }

    @Override
    public void getCardBinFaul() {
    }
}
