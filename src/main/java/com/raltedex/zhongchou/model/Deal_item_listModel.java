/*
 * Serializable holder for one reward option of a project, whose setters both store raw values and
 * derive display strings. Setting the delivery fee, limit count, repayment days or support count
 * also fills the matching _format_string field. Setting the image list copies the first four image
 * addresses into image_url1 to image_url4. Each derived field also has its own setter, so
 * whichever setter runs last decides its value, and getPrice is the one getter that formats on
 * read.
 */
package com.raltedex.zhongchou.model;

import com.raltedex.zhongchou.util.NumberParser;

import java.io.Serializable;
import java.util.List;

public class Deal_item_listModel implements Serializable
{

	private String id;
	private String deal_id;
	private String description;
	private String image_url1;
	private String image_url2;
	private String image_url3;
	private String image_url4;
	private String price;
	private String price_format;
	private String support_amount;
	private String support_count;// 支持数量
	private String total_price;
	private int type;
	private String virtual_person;
	private String virtual_price;
	private int is_share;
	private String is_limit_user;

	private String delivery_fee;// 运费

	private String delivery_fee_format;// 运费，返回 的字段
	private String delivery_fee_format_string;// 运费，处理过后的 string 格式

	private String limit_user;// 限制人数
	private String limit_user_format_string;// 限制人数,已经处理成String 值
	private String support_count_format_string;// 支持数量，处理成 "x人已支持"的样式

	private int is_delivery;

	private String repaid_day;// 回报方式天数

	private String repaid_day_format_string;// 回报方式天数格式 化处理成字符串

	private String share_fee;
	/**
	 * The list reference is stored as given. The url fields are refreshed only when setImages
	 * runs, so later edits to the list do not reach them.
	 */
	private List<ImageModel> images;

	public String getDeal_id()
	{
		return deal_id;
	}

	public String getDelivery_fee()
	{
		return delivery_fee;
	}

	public String getDelivery_fee_format()
	{
		return delivery_fee_format;
	}

	public String getDelivery_fee_format_string()
	{
		return delivery_fee_format_string;
	}

	public String getDescription()
	{
		return description;
	}

	public String getId()
	{
		return id;
	}

	public String getImage_url1()
	{
		return image_url1;
	}

	public String getImage_url2()
	{
		return image_url2;
	}

	public String getImage_url3()
	{
		return image_url3;
	}

	public String getImage_url4()
	{
		return image_url4;
	}

	public List<ImageModel> getImages()
	{
		return images;
	}

	public int getIs_delivery()
	{
		return is_delivery;
	}

	public String getIs_limit_user()
	{
		return is_limit_user;
	}

	public int getIs_share()
	{
		return is_share;
	}

	public String getLimit_user()
	{
		return limit_user;
	}

	public String getLimit_user_format_string()
	{
		return limit_user_format_string;
	}

	/**
	 * Parses the stored string with 0 as the fallback passed to NumberParser and formats it to two
	 * decimals: "12.5" becomes "12.50", and a result of the fallback gives "0.00". String.format
	 * uses the default locale, so the decimal separator may be a comma.
	 */
	public String getPrice()
	{
		return String.format("%.2f", NumberParser.parseDouble(price, 0));
	}

	public String getPrice_format()
	{
		return price_format;
	}

	public String getRepaid_day()
	{
		return repaid_day;
	}

	public String getRepaid_day_format_string()
	{
		return repaid_day_format_string;
	}

	public String getShare_fee()
	{
		return share_fee;
	}

	public String getSupport_amount()
	{
		return support_amount;
	}

	public String getSupport_count()
	{
		return support_count;
	}

	public String getSupport_count_format_string()
	{
		return support_count_format_string;
	}

	public String getTotal_price()
	{
		return total_price;
	}

	public int getType()
	{
		return type;
	}

	public String getVirtual_person()
	{
		return virtual_person;
	}

	public String getVirtual_price()
	{
		return virtual_price;
	}

	public void setDeal_id(String deal_id)
	{
		this.deal_id = deal_id;
	}

	public void setDelivery_fee(String delivery_fee)
	{
		this.delivery_fee = delivery_fee;
		// -1 marks a value that could not be parsed. In that case, and for a fee of exactly -1,
		// the previous format string is kept.
		double formatDouble = NumberParser.parseDouble(delivery_fee, -1);
		if (formatDouble != -1)
		{
			// A zero fee shows free delivery. Any other value shows the raw string, so "8.00"
			// yields "配送费用:￥8.00" rather than a reparsed number.
			if (formatDouble == 0)
			{
				this.delivery_fee_format_string = "配送费用:免运费";
			}
			else
			{
				this.delivery_fee_format_string = "配送费用:￥" + delivery_fee;
			}
		}
	}

	public void setDelivery_fee_format(String delivery_fee_format)
	{
		this.delivery_fee_format = delivery_fee_format;

	}

	/**
	 * Despite the parameter name, this writes delivery_fee_format_string and replaces whatever
	 * setDelivery_fee derived.
	 */
	public void setDelivery_fee_format_string(String delivery_fee_format)
	{
		this.delivery_fee_format_string = delivery_fee_format;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setImage_url1(String image_url1)
	{
		this.image_url1 = image_url1;
	}

	public void setImage_url2(String image_url2)
	{
		this.image_url2 = image_url2;
	}

	public void setImage_url3(String image_url3)
	{
		this.image_url3 = image_url3;
	}

	public void setImage_url4(String image_url4)
	{
		this.image_url4 = image_url4;
	}

	public void setImages(List<ImageModel> images)
	{
		this.images = images;
		// Only indices 0 to 3 are read, so a fifth image and any after it never reach the url
		// fields. A null entry, or a list shorter than four, leaves the matching url field as it
		// was.
		if (images != null)
		{
			for (int i = 0; (i < images.size()) && (i <= 3); i++)
			{
				ImageModel imageModel = images.get(i);
				if (imageModel != null)
				{
					switch (i)
					{
					case 0:
						image_url1 = imageModel.getImage();
						break;
					case 1:
						image_url2 = imageModel.getImage();
						break;
					case 2:
						image_url3 = imageModel.getImage();
						break;
					case 3:
						image_url4 = imageModel.getImage();
						break;

					}
				}
			}
		}
	}

	public void setIs_delivery(int is_delivery)
	{
		this.is_delivery = is_delivery;
	}

	public void setIs_limit_user(String is_limit_user)
	{
		this.is_limit_user = is_limit_user;
	}

	public void setIs_share(int is_share)
	{
		this.is_share = is_share;
	}

	public void setLimit_user(String limit_user)
	{
		this.limit_user = limit_user;
		// Only a positive count produces text: "5" gives "限制5人". Zero, negative and unparseable
		// values leave limit_user_format_string as it was.
		int formatInt = NumberParser.parseInt(limit_user, -1);
		if (formatInt < 0)
		{

		}
		else if (formatInt == 0)
		{

		}
		else
		{
			this.limit_user_format_string = "限制" + formatInt + "人";
		}
	}

	public void setLimit_user_format_string(String limit_user_format_string)
	{
		this.limit_user_format_string = limit_user_format_string;
	}

	public void setPrice(String price)
	{
		this.price = price;
	}

	public void setPrice_format(String price_format)
	{
		this.price_format = price_format;
	}

	public void setRepaid_day(String repaid_day)
	{
		this.repaid_day = repaid_day;
		// Built on every call, even for null, which puts the literal text null into the sentence.
		// "30" gives "预计回报发送时间:项目成功结束后30天内".
		this.repaid_day_format_string = "预计回报发送时间:项目成功结束后" + this.repaid_day + "天内";
	}

	public void setRepaid_day_format_string(String repaid_day_format_string)
	{
		this.repaid_day_format_string = repaid_day_format_string;
	}

	public void setShare_fee(String share_fee)
	{
		this.share_fee = share_fee;
	}

	public void setSupport_amount(String support_amount)
	{
		this.support_amount = support_amount;
	}

	public void setSupport_count(String support_count)
	{
		this.support_count = support_count;
		// "12" gives "12人已支持". An unparseable value, or one that parses to -1, keeps the previous
		// text, because -1 is the fallback sentinel.
		int countint = NumberParser.parseInt(support_count, -1);
		if (countint != -1)
		{
			this.support_count_format_string = countint + "人已支持";
		}
	}

	public void setSupport_count_format_string(String support_count_format_string)
	{
		this.support_count_format_string = support_count_format_string;
	}

	public void setTotal_price(String total_price)
	{
		this.total_price = total_price;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public void setVirtual_person(String virtual_person)
	{
		this.virtual_person = virtual_person;
	}

	public void setVirtual_price(String virtual_price)
	{
		this.virtual_price = virtual_price;
	}

}
