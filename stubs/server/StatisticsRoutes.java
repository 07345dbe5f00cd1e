/*
 * Part of the server stand-in (see README.md): the rows of statistics, stored value, daily income and expenses, attendance.
 * Same format as Routes.TABLE; its records start from seed-statistics.json. The actions "e.*" are in StatisticsActions.
 */
package server;

class StatisticsRoutes {

    static final String[] TABLE = {
        // The pickers' lists (/PayChannel/GetList, /HospitalAccount/GetHospitalAccountList,
        // /ChargeItem/GetChargeItemTypeList) and /AdvanceAccount/GetPatientBalance are rows of ChargeRoutes,
        // /Worker/WorkerList of AppointmentRoutes, which this area's screens use too.
        // stored value
        "GET  /Recharge/GetList                       recharges        e.rechargeList",
        "GET  /Recharge/Get                           recharges        e.rechargeGet",
        "POST /Recharge/Add                           recharges        e.rechargeAdd",
        "POST /Recharge/Recharge                      recharges        e.rechargePay",
        "POST /Recharge/Cancel                        recharges        e.rechargeCancel",
        "POST /Recharge/CashOut                       advanceRecords   e.cashOut",
        "GET  /AdvanceAccount/GetList                 advanceRecords   e.accountList",
        "GET  /AdvanceAccount/Get                     advanceRecords   e.accountGet",
        "GET  /AdvanceAccount/ChangeRecord            advanceRecords   e.accountRecords",
        "GET  /AccountChangeRecord/Get                advanceRecords   e.accountChangeRecord",
        // daily income and expenses
        "GET  /IncomeAndExpenses/GetList              incomeExpenses   e.ieList",
        "GET  /IncomeAndExpenses/Get                  incomeExpenses   e.ieGet",
        "POST /IncomeAndExpenses/Add                  incomeExpenses   e.ieAdd",
        "POST /IncomeAndExpenses/Cancel               incomeExpenses   e.ieCancel",
        "GET  /IncomeAndExpenses/GetTypeList          incomeExpenseTypes e.ieTypes",
        "POST /IncomeAndExpenses/EditType             incomeExpenseTypes e.ieEditType",
        "POST /IncomeAndExpenses/DeleteType           incomeExpenseTypes e.ieDeleteType",
        "GET  /IncomeAndExpenses/IncomeAndExpenseIconList - e.ieIcons",
        // attendance
        "GET  /Attendance/GetAttendanceLocation       -                e.attLocation",
        "POST /Attendance/Clock                       attendanceClocks e.attClock",
        "GET  /Attendance/Get                         attendanceClocks e.attDay",
        "GET  /Attendance/GetAttendanceStatisticsAndDetail attendanceClocks e.attMonth",
        "GET  /Attendance/GetAttendanceList           attendanceClocks e.attList",
        // statistics
        "GET  /Statistics/BillChange                  bills            e.billChange",
        "GET  /Statistics/BillChangeXlsExport         bills            e.billChangeExport",
        "GET  /Statistics/BillChangeRecord            bills            e.billChangeRecord",
        "GET  /Statistics/PayChannelChargeRecord      bills            e.payChannelRecord",
        "GET  /Statistics/BillItemChargeRecord        bills            e.billItemRecord",
        "GET  /Statistics/PayChannelCharge            bills            e.payChannelCharge",
        "GET  /Statistics/BillItemCharge              bills            e.billItemCharge",
        "GET  /Statistics/InstalmentsProduct          goldOrders       e.instalmentsProduct",
        "GET  /Statistics/InstalmentsDetails          goldOrders       e.instalmentsDetails",
        "GET  /Statistics/AllWorkload                 bills            e.workload",
        "GET  /Statistics/PersonWorkload              bills            e.workload       person",
        "GET  /Statistics/AllReception                bookings         e.reception",
        "GET  /Statistics/PersonReception             bookings         e.reception      person",
        "GET  /Statistics/AllProcess                  outsideProcesses e.process",
        "GET  /Statistics/PersonProcess               outsideProcesses e.process        person",
        "GET  /Statistics/MainIncome                  bills            e.finance        report=MainIncome",
        "GET  /Statistics/CashFlow                    bills            e.finance        report=CashFlow",
        "GET  /Statistics/AdvanceMoney                advanceRecords   e.finance        report=AdvanceMoney",
        "GET  /Statistics/Profit                      bills            e.finance        report=Profit",
    };
}
