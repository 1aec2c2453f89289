/*
 * Runs the main screen: a left sliding menu whose item clicks swap the fragment in the main
 * content container. onCreate sets the BaseActivity flags, then init builds the menu. init opens
 * the gesture unlock screen when locking is on and a gesture password exists, and starts the
 * upgrade service. contentFragment remembers the fragment placed last, by a menu click or by a
 * search event. This lets onEventMainThread pass search parameters to a crowdfunding or equity
 * list that is already showing, instead of replacing it.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.fragment.AccountActivity;
import com.raltedex.zhongchou.fragment.AngelInvestmentFragment;
import com.raltedex.zhongchou.fragment.ArticleListFragment;
import com.raltedex.zhongchou.fragment.CrowdfundingFragment;
import com.raltedex.zhongchou.fragment.EquityCrowdfundingFragment;
import com.raltedex.zhongchou.fragment.HomeFragment;
import com.raltedex.zhongchou.fragment.LeftMenuFragment;
import com.raltedex.zhongchou.fragment.OnMenuItemClickListener;
import com.raltedex.zhongchou.fragment.UserCenterFragment;
import com.raltedex.zhongchou.model.SearchRequestParams;
import com.raltedex.zhongchou.service.AppUpgradeService;
import com.raltedex.zhongchou.util.FragmentUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MainActivity extends BaseActivity implements OnMenuItemClickListener{

	private LeftMenuFragment menuFragment = null;
	/**
	 * Null until a menu click or a search event sets it. While it is null, the instanceof checks
	 * in onEventMainThread fail, so a new list fragment is always created.
	 */
	private Fragment contentFragment = null;
	private SlidingMenu slidingMenu = null;
	
	private void init(){
		setupSlidingMenu();
		//加载完各个界面后
		if(App.getInstance().getLockModel().isLock() 
				&& App.getInstance().getManager().hasGesturePassword()){//如果没有设置手势密码不用解锁
			// Started only after setupSlidingMenu has built the menu, so the main screen already
			// exists beneath the unlock screen.
			Intent it = new Intent(this,UnlockGesturePasswordActivity.class);
			startActivity(it);
		}
		
		startUpgradeService();
	}
	
	private void startUpgradeService(){
		Intent service = new Intent(this, AppUpgradeService.class);
		startService(service);
	}
	
	/**
	 * 配置左侧menu
	 */
	private void setupSlidingMenu(){
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setMode(SlidingMenu.LEFT);
		// 设置触摸屏幕的模式
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.setShadowDrawable(R.drawable.shadow_slidingmenu_left);
		// 设置滑动菜单视图的宽度
		slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 设置渐入渐出效果的值
		slidingMenu.setFadeDegree(0.35f);
		/**
		 * SLIDING_WINDOW will include the Title/ActionBar in the content
		 * section of the SlidingMenu, while SLIDING_CONTENT does not.
		 */
		slidingMenu.attachToActivity(this,SlidingMenu.SLIDING_CONTENT);
		//为侧滑菜单设置布局
		slidingMenu.setMenu(R.layout.view_sliding_menu_left);
		// The menu fragment is added only after setMenu has set the menu layout. Its click
		// listener is set before it is placed, so item clicks reach onItemClick.
		menuFragment = new LeftMenuFragment();
		menuFragment.setItemClickListener(this);
		replaceFragment(menuFragment, R.id.view_sliding_menu_left_frame_menu_container);
		// Called once at the end of setup, so the menu's open state flips as soon as the screen is
		// built.
		toggleMenu();
	}

	@Override
	public void onItemClick(View v, int position) {
		// Positions map to content fragments: 0 UserCenterFragment, 1 HomeFragment, 2
		// CrowdfundingFragment, 3 EquityCrowdfundingFragment, 4 AngelInvestmentFragment, 5
		// ArticleListFragment and 6 AccountActivity. Any other position replaces nothing but still
		// toggles the menu.
		switch (position) {
		case 0: //个人中心
			// Position 0 needs a logged-in user. Otherwise LoginActivity is opened and the method
			// returns early, so contentFragment stays as it was and toggleMenu is skipped.
			if(App.getInstance().checkLogin()){
				// replaceContent returns the fragment it placed, and that fragment becomes
				// contentFragment, so later search events can reuse it.
				Fragment fragment = FragmentUtil.replaceContent(getSupportFragmentManager(), 
						R.id.act_main_frame_container_main_content,
						UserCenterFragment.class,
						null);
				contentFragment = fragment;
			}
			else{
				Intent it = new Intent(this,LoginActivity.class);
				this.startActivity(it);
				return;
			}
			break;
		case 1:	//首页
			Fragment fragment = FragmentUtil.replaceContent(getSupportFragmentManager(), 
					R.id.act_main_frame_container_main_content,
					HomeFragment.class,
					null);
			contentFragment = fragment;
			break;
		case 2://众筹
			Fragment fragment1 = FragmentUtil.replaceContent(getSupportFragmentManager(), 
					R.id.act_main_frame_container_main_content,
					CrowdfundingFragment.class,
					null);
			contentFragment = fragment1;
			break;
		case 3: //股权
			Fragment fragment2 = FragmentUtil.replaceContent(getSupportFragmentManager(), 
					R.id.act_main_frame_container_main_content,
					EquityCrowdfundingFragment.class,
					null);
			contentFragment = fragment2;
			break;
		case 4: //天使投资
			Fragment fragment3 = FragmentUtil.replaceContent(getSupportFragmentManager(), 
					R.id.act_main_frame_container_main_content,
					AngelInvestmentFragment.class,
					null);
			contentFragment = fragment3;
			break;
		case 5: //商学院
			Fragment fragment4 = FragmentUtil.replaceContent(getSupportFragmentManager(), 
					R.id.act_main_frame_container_main_content,
					ArticleListFragment.class,
					null);
			contentFragment = fragment4;
			break;
		case 6: //账户管理
			Fragment fragment5 = FragmentUtil.replaceContent(getSupportFragmentManager(), 
					R.id.act_main_frame_container_main_content,
					AccountActivity.class,
					null);
			contentFragment = fragment5;
			break;
		default:
			break;
		}
		// Reached by every path except position 0 without a login, so choosing an item normally
		// closes or opens the menu as well.
		toggleMenu();
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}
	
	/**
	 * The null check covers calls made before setupSlidingMenu has created the menu.
	 */
	public void toggleMenu(){
		if(slidingMenu != null )
			slidingMenu.toggle();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finishOnOffline = false;
		swipeBackEnabled = false;
		exitOnDoubleBack = true;
		setContentView(R.layout.act_main);
		init();
	}
	
	@Override
	public void onEventMainThread(EventMessage eventMessage) {
		super.onEventMainThread(eventMessage);
		// super runs first so BaseActivity still handles every event. The int type is then mapped
		// back to its EventType by ordinal.
		EventType type = EventType.fromOrdinal(eventMessage.getType());
		switch (type) {
		case EVENT_SEARCH_DEAL:
			// If the crowdfunding list is already showing, it only receives the new search
			// parameters. Otherwise a new one replaces the content first and then gets them. The
			// cast expects getData to hold a SearchRequestParams.
			if(contentFragment instanceof CrowdfundingFragment){
				((CrowdfundingFragment)contentFragment).setSearchParams((SearchRequestParams)eventMessage.getData());
			}else{
				// Unlike onItemClick, this path does not call toggleMenu.
				contentFragment = FragmentUtil.replaceContent(getSupportFragmentManager(), 
						R.id.act_main_frame_container_main_content,
						CrowdfundingFragment.class,
						null);
				((CrowdfundingFragment)contentFragment).setSearchParams((SearchRequestParams)eventMessage.getData());
			}
			break;
		case EVENT_SEARCH_EQUITY_DEAL:
			// Same rule for the equity list: reuse it when it is showing, otherwise replace the
			// content, then pass it the parameters.
			if(contentFragment instanceof EquityCrowdfundingFragment){
				((EquityCrowdfundingFragment)contentFragment).setSearchParams((SearchRequestParams)eventMessage.getData());
			}else{
				contentFragment = FragmentUtil.replaceContent(getSupportFragmentManager(), 
						R.id.act_main_frame_container_main_content,
						EquityCrowdfundingFragment.class,
						null);
				((EquityCrowdfundingFragment)contentFragment).setSearchParams((SearchRequestParams)eventMessage.getData());
			}
			break;
		default:
			break;
		}
	}
}
