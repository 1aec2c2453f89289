/*
 * Scales, shifts and fades ViewPager pages by their offset from the centre, and hides pages more
 * than one page away.
 */
package com.raltedex.zhongchou.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 给ViewPager 加个自定义的切换动画：页面随位置缩放、平移并改变透明度
 */
public class ScalePageTransformer implements ViewPager.PageTransformer
{
	// page 的最小缩放率
	private static float minScale = 0.85f;
	// page 的最小透明度
	private static float minAlpha = 0.5f;

	@Override
	public void transformPage(View page, float position)
	{

		int parentHeight = page.getHeight();
		int parentWidth = page.getWidth();

			if (position < -1)
			{ // position<-1,则隐藏page
				page.setAlpha(0);
				page.setTranslationX(0f);
			}
			else if (position <= 1)
			{ // -1≤position≤1,按与中心的距离缩放并平移page
				// Scale is max(0.85, 1-|position|), so it drops from 1 to 0.85 only over the first
				// 0.15 of offset: at position 0.1 the scale is 0.9 and alpha is
				// 0.5+(0.05/0.15)*0.5, about 0.67, and from 0.15 on they stay at 0.85 and 0.5.
				float scaleFactor=Math.max(minScale,1-Math.abs(position));
				float horDistance=parentHeight*(1-scaleFactor)/2;
				float verDistance=parentWidth*(1-scaleFactor)/2;
				// 缩放后需要设置的平移值
				if (position < 0)
				{

					page.setTranslationX(verDistance - horDistance/2);
				}
				else
				{
					page.setTranslationX(-verDistance + horDistance/2);

				}
				page.setScaleX(scaleFactor);
				page.setScaleY(scaleFactor);
				//设置一定的透明度（范围minAlpha～1）
				page.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));
			}
			else
			{ // position>1,则隐藏page
				page.setAlpha(0);
				page.setTranslationX(0f);
			}

	}
}
