/*
 * Holds one page of ProcestListModel items with its paging counters. Nothing here keeps
 * TotalPages, TotalItems and ItemsPerPage consistent with each other.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import java.util.List;

public class OutLists {
    public int TotalPages;// 总页数
    public int TotalItems;// 总共多少条数据
    public int ItemsPerPage;// 每页多少条数据
    public int CurrentPage;// 当前页数
    public int PatientCode;// 患者代码
    public List<ProcestListModel> Items;// 实体类数据
}
