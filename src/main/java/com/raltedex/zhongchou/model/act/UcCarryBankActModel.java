/*
 * Gathers, on top of BaseModel, a list of ItemBanks, two URL strings, a list of FeeConfig entries,
 * an ips_money string and an int flag, each with a plain getter and setter. The class is also
 * marked Serializable for Java object serialization.
 */
package com.raltedex.zhongchou.model.act;

import com.raltedex.zhongchou.model.FeeConfig;
import com.raltedex.zhongchou.model.ItemBanks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UcCarryBankActModel extends BaseModel implements Serializable {

    /**
     * banks is typed as the List interface while fee_config is an ArrayList, so setFee_config
     * accepts only an ArrayList and getFee_config exposes ArrayList methods to callers.
     */
    private List<ItemBanks> banks;
    private String bind_bank_url;
    private String dw_url;
    private ArrayList<FeeConfig> fee_config;
    private String ips_money;
    /**
     * When unset, this int reads 0.
     */
    private int is_view_tg;

    public List<ItemBanks> getBanks() {
        return banks;
    }

    public String getBind_bank_url() {
        return bind_bank_url;
    }

    public String getDw_url() {
        return dw_url;
    }

    public ArrayList<FeeConfig> getFee_config() {
        return fee_config;
    }

    public String getIps_money() {
        return ips_money;
    }

    public int getIs_view_tg() {
        return is_view_tg;
    }

    public void setBanks(List<ItemBanks> banks) {
        this.banks = banks;
    }

    public void setBind_bank_url(String bind_bank_url) {
        this.bind_bank_url = bind_bank_url;
    }

    public void setDw_url(String dw_url) {
        this.dw_url = dw_url;
    }

    public void setFee_config(ArrayList<FeeConfig> fee_config) {
        this.fee_config = fee_config;
    }

    public void setIps_money(String ips_money) {
        this.ips_money = ips_money;
    }

    public void setIs_view_tg(int is_view_tg) {
        this.is_view_tg = is_view_tg;
    }


}
