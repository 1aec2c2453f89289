/*
 * Fills and guards a payment amount field. setAutomaticMoney stores the payment amount and the
 * balance, turns on the cap and writes the smaller of the two into the field. setAutomaticMoney2
 * does the same setup without writing. The view listens to its own text: onTextChanged passes
 * non-blank trimmed text to the MessageListener, then applies at most one fix, which is capping at
 * the payment amount, cutting to two decimals, prefixing a lone dot with 0, or collapsing a
 * leading zero.
 */
package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.raltedex.zhongchou.listener.MessageListener;
import com.raltedex.zhongchou.util.NumberParser;

/**
 * 
 *限制自动填写支持金额数目
 */
public class AutomaticEditText extends EditText implements
		TextWatcher
{

	private double mPayMoney;
	private double mBalance;
	private String mPayMoneyString;
	private boolean isSetMaxMoney = false;
	private MessageListener mOnEditextTextOnChangeListener;

	public AutomaticEditText(Context context)
	{
		super(context);
		init();
	}

	public AutomaticEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public AutomaticEditText(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		// 注册addTextChangedListener
		this.addTextChangedListener(this);
	}
    private void initEditContent()
    {
    	// With payMoney 50 and balance 30 the field shows "30.0". This setText triggers
    	// onTextChanged like any other edit.
    	if(mPayMoney>=mBalance)
    	{
    		setText(mBalance+"");
    	}else if(mPayMoney<mBalance)
    	{
    		setText(mPayMoney+"");
    	}
    }
	@Override
	public void afterTextChanged(Editable s)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count)
	{
		CharSequence addSequence;
		String message = s.toString().trim();
		if(!TextUtils.isEmpty(message))
		{
			if (mOnEditextTextOnChangeListener != null)
			{
				mOnEditextTextOnChangeListener
						.onMessage(message);

			}
		// These branches form one else-if chain, so only the first rule that matches runs for a
		// change. The cap compares against mPayMoney, not the balance.
		if (isSetMaxMoney && !message.equals("")&& !message.substring(0).equals(".")&&NumberParser.parseDouble(s.toString(), 0D)>mPayMoney )
		{
			
			setText(mPayMoneyString);

			setSelection(mPayMoneyString.length());

		
		} else if (message.contains(".")&& message.length() - 1 - message.indexOf(".") > 2)
		{  addSequence= s.toString().subSequence(0,
					s.toString().indexOf(".") + 3);

			setText(addSequence);
			setSelection(addSequence.length());
		}else if (message.substring(0).equals("."))
		{
			 addSequence = "0" + s;
			 setText(addSequence);
			setSelection(2);
		}else if (message.startsWith("0")
				&& message.length() > 1)
			{

				// "07" becomes "0"; "0.7" is kept because its second character is the dot.
				if (!message.substring(1, 2).equals("."))
				{
					setText(s.subSequence(0, 1));
					setSelection(1);
				}
			}
            }


	}

	/**
	 * 设置最大金额
	 * @param payMoney 支持金额数目
	 * @param balance 用户余额
	 */
	public void setAutomaticMoney(double payMoney,double balance)
	{
		this.mPayMoney = payMoney;
		this.mBalance = balance;
		this.mPayMoneyString = payMoney+"";
		this.isSetMaxMoney = true;
		this.initEditContent();


	}
	public void setAutomaticMoney2(double payMoney,double balance)
	{
		this.mPayMoney = payMoney;
		this.mBalance = balance;
		this.mPayMoneyString = payMoney+"";
		this.isSetMaxMoney = true;

	}
	public void setOnEditextTextOnChangeListener(MessageListener onEditextTextOnChangeListener)
	{
		this.mOnEditextTextOnChangeListener = onEditextTextOnChangeListener;
	}

	
	

}
