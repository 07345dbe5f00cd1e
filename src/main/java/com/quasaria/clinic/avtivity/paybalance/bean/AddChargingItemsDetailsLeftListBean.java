/*
 * Plain field model of the charge catalog, shaped like the response it is filled from. A group
 * holds items, each item wraps one full charge item, and each of the two type lists holds types
 * with their own flat item lists. There is no logic or Parcelable support; the fields are filled
 * and read directly.
 */
package com.quasaria.clinic.avtivity.paybalance.bean;

import java.util.List;

public class AddChargingItemsDetailsLeftListBean {
    public List<GroupListBean> GroupList;
    /**
     * TypeList0 and TypeList1 share one element type, so both lists carry the same fields.
     */
    public List<TypeList0Bean> TypeList0;
    public List<TypeList0Bean> TypeList1;

    public static class GroupListBean {
        /**
         * ID : 1d3d5384-d4a8-4a6d-bbe9-a2393da1e4bd
         * GroupName : 二级组合
         * Sort : 1000
         * TotalPrice : 16.00
         */

        public String HospitalCode;
        public String ID;
        public String GroupName;
        public int Sort;
        /**
         * float here, while the parcelable beans in this package hold prices as double.
         */
        public float TotalPrice;
        /**
         * GroupID : 1001
         * ID : 570389
         * ChargeItemID : becf3376-1afb-4878-909f-912b3b038960
         * Sort : 1
         * Number : 1
         */

        public List<ItemListBean> ItemList;

        /**
         * A group member: Number is how many of the charge item the group contains, and ChargeItem
         * holds its full details.
         */
        public static class ItemListBean {
            public int GroupID;
            public int ID;
            public String ChargeItemID;
            public int Sort;
            public int Number;
            /**
             * ID : becf3376-1afb-4878-909f-912b3b038960
             * Unit : 次
             * TypeCode : 82
             * GoodsId :
             * Name : CT-X线
             * Price : 200
             * PhoneticCode : CT
             * Sort : 82
             * ConnectToGoods : false
             * Note :
             */

            public ChargeItemBean ChargeItem;

            /**
             * Sort is a String here but an int on GroupListBean and TypeList0Bean.
             */
            public static class ChargeItemBean {
                public String ID;
                public String HospitalCode;
                public String Unit;
                public String ChargeItemTypeID;
                public String GoodsId;
                public String Name;
                public float Price;
                public String PhoneticCode;
                public String Sort;
                public boolean ConnectToGoods;
                public String Note;
            }
        }
    }

    public static class TypeList0Bean {
        /**
         * ID : 7f1d222d-7b8d-4c67-86ab-c8418e819615
         * TypeName : 患者教育
         * ConnectToGoods : false
         * Sort : 126
         */

        public String ID;
        public String HospitalCode;
        public String TypeName;
        public boolean ConnectToGoods;
        public int Sort;
        /**
         * ID : 39eaa381-769c-4150-8171-5b59dec96c9e
         * GoodsId : 001
         * PhoneticCode : TMTC
         * Unit : 支
         * Name : 脱敏治疗治疗
         * Price : 10
         * ChargeItemTypeID : 7f1d222d-7b8d-4c67-86ab-c8418e819615
         * Sort : 126
         * ConnectToGoods : false
         * Note :
         */

        public List<ItemListBeanX> ItemList;

        /**
         * The X suffix keeps this apart from GroupListBean.ItemListBean; unlike that class, it
         * holds the item's fields directly, with no nested charge item.
         */
        public static class ItemListBeanX {
            public String ID;
            public String GoodsId;
            public String PhoneticCode;
            public String Unit;
            public String Name;
            public float Price;
            public String ChargeItemTypeID;
            public String Sort;
            public boolean ConnectToGoods;
            public String Note;
            public String HospitalCode;
        }
    }


}
