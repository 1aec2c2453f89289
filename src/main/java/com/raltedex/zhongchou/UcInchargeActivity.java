/*
 * Builds the top-up screen. onCreate inflates the layout, injects the annotated views and calls
 * init, which sets up the title bar and posts a "uc_incharge" request for the current user.
 * bindModel takes the response model and sets up both tabs. It names and styles them, shows the
 * right tab only when the model allows it, and registers them with a SingleSelectGroup. Its
 * listener receives the model packed in a Bundle. Until bindModel runs, the tabs have no names,
 * styles or selection.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.Uc_InchargeActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UcInchargeActivity extends  BaseActivity {

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.tab_left)
	private SDSimpleTabView tabLeft;
	@ViewInject(R.id.tab_right)
	private SDSimpleTabView tabRight;
	Fragment fragment;
	private SingleSelectGroup  tabManager = new SingleSelectGroup();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_uc_incharge);
		// Injection has to follow setContentView, because the annotated fields are looked up in
		// the inflated layout and init dereferences titleView right after.
		ViewUtils.inject(this);
		
		init();
	}
	
	private void init(){
		initTitle();
		requestIncharge();
		
	}
	
	private void initTitle()
	{
		titleView.setTitle("充值");
		titleView.setLeftLinearLayout(new UcInchargeLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left,null);
	}
	
	private void requestIncharge(){
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("uc_incharge");
		// The callback keeps a reference to this activity so that the response can be handed back
		// to it.
		UcInchargeCallback callback = new UcInchargeCallback(UcInchargeActivity.this);
		RequestManager.getInstance().post(model, callback);
		
	}
	
	void bindModel(Uc_InchargeActModel model){
		tabLeft.setTabName("线上支付");
		tabRight.setTabName("第三方托管");
		// Only the value 1 shows the right-hand tab; any other value, 0 included, uses GONE, so
		// the left tab is the only one that takes up space.
		if ( model.getIs_view_tg() == 1 ){
			tabRight.setVisibility(View.VISIBLE);
		}
		else {
			tabRight.setVisibility(View.GONE);
		}
		
		
		tabLeft.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tabRight.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		
		tabLeft.setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
		tabRight.setmTextColorNormal(getResources().getColor(R.color.main_color_blue));
		tabLeft.setmTextColorSelect(getResources().getColor(R.color.white));
		tabRight.setmTextColorSelect(getResources().getColor(R.color.white));

		// With two tabs the left one gets a shape rounded only on its left side so that it joins
		// the right tab; when it stands alone it gets the fully rounded shape.
		if ( model.getIs_view_tg() == 1 ){
			tabLeft.setmBackgroundImageSelect(R.drawable.layer_blue_left_top_left_bot_corner); 	
			tabRight.setmBackgroundImageSelect(R.drawable.layer_blue_right_top_right_bot_corner);			
		}
		else {
			tabLeft.setmBackgroundImageSelect(R.drawable.layer_blue_round); 	
			tabRight.setmBackgroundImageSelect(R.drawable.layer_blue_right_top_right_bot_corner);
		}
		
		tabLeft
				.setmBackgroundImageNormal(R.drawable.layer_white_left_top_left_bot_corner_stroke_gray);
		tabRight
				.setmBackgroundImageNormal(R.drawable.layer_white_right_top_right_bot_corner_stroke_gray);		
		
		// putSerializable requires Uc_InchargeActModel to be Serializable, and the whole response
		// model travels under the key "extra_model".
		Bundle bundle = new Bundle();
		bundle.putSerializable("extra_model", model);
		
		
		// Items are registered before the listener and the initial selection, so index 0 refers to
		// tabLeft when selectItem runs.
		tabManager.setItems(tabLeft,tabRight);
		tabManager.setOnItemClickListener(new UcInchargeTabListener(this,bundle));
		tabManager.selectItem(0, tabLeft, true);
	
		
		
	}
}
