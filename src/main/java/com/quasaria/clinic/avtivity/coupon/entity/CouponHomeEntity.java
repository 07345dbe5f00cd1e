/*
 * Serializable page of coupon list results holding an error message and code, paging counters, and
 * the items of the current page.
 */
package com.quasaria.clinic.avtivity.coupon.entity;

import java.io.Serializable;
import java.util.List;

public class CouponHomeEntity implements Serializable {
    public String ErrorMessage;//错误说明
    public int ErrorCode;
    public int CurrentPage;// 当前页下标
    public int TotalItems;//总条数
    public int ItemsPerPage;// 每页的条目数
    public int TotalPages;//总页数
    public List<ClinicCouponList> Items;

    /**
     * An inner, non-static class, so each item holds a hidden reference to its enclosing page,
     * which is serialized along with it.
     */
    public class ClinicCouponList implements Serializable {
        public String VisitCount;//访问量
        public String Id;//优惠券id
        public String CouponName;
        public String CouponBeginTime;
        public String CouponEndTime;
        public String CouponColor;
        public String CouponNumber;
        public String CouponIntrol;//描述
        public int ContentType;//类型
        public String PhotoUrl;//图片
        public String DeatilUrl;//详情
        public String ShareUrl;//分享链接
        public String GetCount;//领取数量
        public String UseCount;//核销数量
        public String State;//状态
    }
}
