package com.quasaria.clinic.avtivity.block.bean;

/**
 * One day's attendance (/Attendance/Get and the lists of /Attendance/GetAttendanceStatisticsAndDetail):
 * the shift (null on a rest day) and the clock-in/out. Tyep and islast are local: the list the
 * record is shown in (1 late, 2 left early, 3 missing a clock, 4 absent) and whether it is the
 * last row of its section.
 */
public class PunchClockInforBeen {
    private String Date;
    private SchedulingBean Scheduling;
    private ClockBean Clock;
    private int Tyep;
    private boolean islast;

    public String getDate() {
        return Date;
    }

    public SchedulingBean getScheduling() {
        return Scheduling;
    }

    public ClockBean getClock() {
        return Clock;
    }

    public int getTyep() {
        return Tyep;
    }

    public void setTyep(int tyep) {
        Tyep = tyep;
    }

    public boolean islast() {
        return islast;
    }

    public void setIslast(boolean islast) {
        this.islast = islast;
    }

    public static class SchedulingBean {
        private String Name;
        private String BeginTime;
        private String EndTime;

        public String getName() {
            return Name;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }
    }

    public static class ClockBean {
        private ClockTimeBean ClockIn;
        private ClockTimeBean ClockOut;

        public ClockTimeBean getClockIn() {
            return ClockIn;
        }

        public ClockTimeBean getClockOut() {
            return ClockOut;
        }
    }

    public static class ClockTimeBean {
        private String ClockTime;
        private String Address;

        public String getClockTime() {
            return ClockTime;
        }

        public String getAddress() {
            return Address;
        }
    }
}
