/*
 * Holds one page of article items together with a PageModel describing the paging. The accessors
 * store and return both references as given, with no copying, defaulting or null checks.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.ArticleListActArtilce_itemModel;
import com.raltedex.zhongchou.model.PageModel;

import java.util.List;

public class ArticleListActModel extends BaseModel
{
	private List<ArticleListActArtilce_itemModel> artilce_item;
	private PageModel page;

	public List<ArticleListActArtilce_itemModel> getArtilce_item()
	{
		return artilce_item;
	}

	public PageModel getPage()
	{
		return page;
	}

	public void setArtilce_item(List<ArticleListActArtilce_itemModel> artilce_item)
	{
		this.artilce_item = artilce_item;
	}

	public void setPage(PageModel page)
	{
		this.page = page;
	}

}
