/*
 * Carries one attendance summary: a StatisticsBean of per-category totals, plus four record lists
 * for late arrivals, early departures, missing clock-ins and absences. MonthFragment copies the
 * totals into its header and wraps each non-empty list as a titled section, tagging the records as
 * it goes. Nothing is computed in this class. Each getter returns the stored reference, so
 * changing a returned list also changes this object's list.
 */
package com.quasaria.clinic.avtivity.block.bean;

import java.io.Serializable;
import java.util.List;

public class PunchClockCountInforBeen implements Serializable {

    /**
     * May be null; when it is, MonthFragment skips the whole update, including the four lists.
     */
    private StatisticsBean Statistics;
    /**
     * Each of these lists may be null or empty, and such a list produces no section in
     * MonthFragment's display.
     */
    private List<PunchClockInforBeen> CameLateList;
    private List<PunchClockInforBeen> LeftEarlyList;
    private List<PunchClockInforBeen> LackOfClockList;
    private List<PunchClockInforBeen> AbsenteeismList;

    public StatisticsBean getStatistics() {
        return Statistics;
    }

    public void setStatistics(StatisticsBean Statistics) {
        this.Statistics = Statistics;
    }

    public List<PunchClockInforBeen> getCameLateList() {
        return CameLateList;
    }

    public void setCameLateList(List<PunchClockInforBeen> CameLateList) {
        this.CameLateList = CameLateList;
    }

    public List<PunchClockInforBeen> getLeftEarlyList() {
        return LeftEarlyList;
    }

    public void setLeftEarlyList(List<PunchClockInforBeen> LeftEarlyList) {
        this.LeftEarlyList = LeftEarlyList;
    }

    public List<PunchClockInforBeen> getLackOfClockList() {
        return LackOfClockList;
    }

    public void setLackOfClockList(List<PunchClockInforBeen> LackOfClockList) {
        this.LackOfClockList = LackOfClockList;
    }

    public List<PunchClockInforBeen> getAbsenteeismList() {
        return AbsenteeismList;
    }

    public void setAbsenteeismList(List<PunchClockInforBeen> AbsenteeismList) {
        this.AbsenteeismList = AbsenteeismList;
    }

    /**
     * Static nested class, so it can be created without an outer instance. The counts and the
     * attendance rate are Strings, not numbers, and MonthFragment shows them only after passing
     * them through StringUtils.formatEmptyString. No arithmetic is done on them anywhere in the
     * shown code.
     */
    public static class StatisticsBean {

        private String Attendance;//出勤率
        private String Normal;//正常
        private String CameLate;//迟到
        private String LeftEarly;//早退
        private String LackOfClock;//缺卡
        private String Absenteeism;//旷工
        private String Rest;//总休息

        public String getAttendance() {
            return Attendance;
        }

        public void setAttendance(String Attendance) {
            this.Attendance = Attendance;
        }

        public String getNormal() {
            return Normal;
        }

        public void setNormal(String Normal) {
            this.Normal = Normal;
        }

        public String getCameLate() {
            return CameLate;
        }

        public void setCameLate(String cameLate) {
            CameLate = cameLate;
        }

        public String getLeftEarly() {
            return LeftEarly;
        }

        public void setLeftEarly(String leftEarly) {
            LeftEarly = leftEarly;
        }

        public String getLackOfClock() {
            return LackOfClock;
        }

        public void setLackOfClock(String lackOfClock) {
            LackOfClock = lackOfClock;
        }

        public String getAbsenteeism() {
            return Absenteeism;
        }

        public void setAbsenteeism(String absenteeism) {
            Absenteeism = absenteeism;
        }

        public String getRest() {
            return Rest;
        }

        public void setRest(String rest) {
            Rest = rest;
        }
    }
}
