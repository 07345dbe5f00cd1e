package com.quasaria.clinic.avtivity.capitalflow.bean;

import java.util.List;

/**
 * A page of account change records (/AccountChangeRecord/GetCashFlowList, the advance money list
 * and, through ProfitIncomeOrOutBean, /AccountChangeRecord/GetProfitList). Type is the record
 * kind and TradeType the business behind it; the list screens open a detail page by the pair.
 */
public class FoundsListBean {
    public int TotalItems;
    public int ItemsPerPage;
    public int CurrentPage;
    public int TotalPages;
    public List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public static class ItemsBean {
        public String ID;
        public int Type;
        public int TradeType;
        public double Money;
        public String TypeDescription;
        public String AccountName;
        public String PayTime;
        public String SerialNumber;
        public String CreatorName;
        public String OutID;

        public String getID() {
            return ID;
        }

        public int getType() {
            return Type;
        }

        public int getTradeType() {
            return TradeType;
        }

        public double getMoney() {
            return Money;
        }

        public String getTypeDescription() {
            return TypeDescription;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getPayTime() {
            return PayTime;
        }
    }
}
