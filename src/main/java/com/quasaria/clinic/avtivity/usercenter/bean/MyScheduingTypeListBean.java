/*
 * A schedule type as listed: ID, Name, and a Color string parsed by MySchedulingTypeListAdapter.
 * It also holds start and stop times, each split into int hour and minute.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

/**
 * 描    述: 我的排班类型列表;
 */

public class MyScheduingTypeListBean {

    public int ID;
    public String Name;
    public String Color;
    public StartTimeBean StartTime; // 开始时间
    public StopTimeBean StopTime;   // 结束时间

    public static class StopTimeBean {

        public int Hour;
        public int Minute;
    }

    public static class StartTimeBean {

        public int Hour;
        public int Minute;
    }
}
