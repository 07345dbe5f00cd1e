/*
 * Stand-in for the clinic backend's routing (part of the server stand-in, see README.md).
 * THE TABLE: one row per endpoint, "METHOD /Path  kind  action  options". Adding an endpoint means
 * adding a row here (and its records to seed.json); the actions are in Actions.java.
 *
 *   METHOD   GET (query string) or POST (JSON body); "*" takes both.
 *   /Path    the path after /api, matched without regard to case.
 *   kind     the store's list of records ("bookings", "workers", ...), "-" for none.
 *   action   list | get | add | edit | delete | stats | doc, or one of the named actions in
 *            Actions.java (login, captcha, ...).
 *   options  "name=value" or "flag", separated by ";" (see README.md for each action's options).
 *
 * Every row needs the token (Authorization header) unless it carries the flag "anon".
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Routes {

    static final String[] TABLE = {
        // ---- start chain ----
        "GET  /SysConfig/GetUpdateState               appVersions  updateState  anon",
        "GET  /SysConfig/DatabaseSync                 -            databaseSync anon",
        "GET  /SysConfig/GetAddress                   address      doc          anon",
        "GET  /SysConfig/GetIndexAD                   indexAds     get          key=-; default={\"Show\":false,\"Sign\":0}",
        "POST /SysConfig/UploadImage                  uploads      upload",
        "GET  /Verification/GetCaptchaImage           -            captcha      anon",
        "POST /Verification/SendSMSVerificationCode_AllowAnonymous -  smsSend   anon; captcha",
        "POST /Verification/SendSMSVerificationCode   -            smsSend   captcha",
        "POST /Verification/CheckSMSVerificationCode_AllowAnonymous - smsCheck  anon",
        "POST /User/Login                             users        login        anon",
        "GET  /User/Logout                            -            logout",
        "POST /User/Register                          users        register     anon",
        "POST /User/FindPassword                      users        findPassword anon",
        "GET  /Message/IMRegister                     -            imRegister",
        "GET  /Hospital/Get                           hospitals    get          key=hospitalCode>HospitalCode; billing",
        "GET  /Hospital/GetList                       hospitals    list         shape=array; mine",
        "GET  /Hospital/GetAuthenticationState       hospitals    get          key=hospitalCode>HospitalCode",
        "GET  /Permission/GetList                     permissions  list         shape=array",
        "GET  /Worker/Get                             workers      get          key=id>Id; noscope",
        "GET  /Booking/TodayPatientStatistics         bookings     stats        where=Date@today&Status!=-1; PatientCount=distinct:PatientId; BookingCount=count|TableType=1; RegisterCount=count|TableType=2; UntreatedCount=count|Status=0,1,4",
        "GET  /Bill/TodayBillStatistics               bills        stats        where=BillTime@today&BillStatus!=-1; BillAmount=sum:ReducedPrice; PaidAmount=sum:PaidAmount; RefundedAmount=sum:RefundedAmount",
        "POST /Worker/DoctorBookingList               bookings     stats        per=workers|WorkerType=0; join=DoctorCode>WorkerCode; copy=DoctorCode<WorkerCode,DoctorName<WorkerName,Id,HeadImageUrl,JobTitle,JobTitleName,WorkerType,Level,AddDateTime; where=Date@today&Status!=-1; BookingCount=count; WaitCount=count|Status=0,1,4; CureCount=count|Status=2,3; wrap=Items",
        "GET  /Message/GetRecentChat                  chats        list         shape=array; where=OwnUser@me; sort=-UpdateTime",
        "POST /Message/DeleteChat                     chats        delete       key=MessageKind>MessageKind,ChatUserCode>ChatUser; where=OwnUser@me",
    };

    static final class Route {
        String method;
        String path;
        String kind;
        String action;
        /** Which table the row came from: 0 the start chain's, 1 PatientRoutes', ... */
        int area;
        final Map<String, String> options = new LinkedHashMap<String, String>();
        /** The options with their names as the row writes them (stats outputs). */
        final Map<String, String> named = new LinkedHashMap<String, String>();

        boolean has(String option) {
            return options.containsKey(option.toLowerCase());
        }

        String opt(String option) {
            return options.get(option.toLowerCase());
        }

        String opt(String option, String dflt) {
            String v = options.get(option.toLowerCase());
            return v == null ? dflt : v;
        }
    }

    private final Map<String, List<Route>> byPath = new LinkedHashMap<String, List<Route>>();

    /** Each area's rows (PatientRoutes, ...), after the start chain's. */
    static final String[][] AREAS = {TABLE, PatientRoutes.TABLE, InstalmentRoutes.TABLE, AppointmentRoutes.TABLE, ChargeRoutes.TABLE,
            StatisticsRoutes.TABLE, OutwardRoutes.TABLE, RecordRoutes.TABLE, ContactRoutes.TABLE};

    Routes() {
        for (int area = 0; area < AREAS.length; area++) for (String row : AREAS[area]) {
            Route r = parse(row);
            r.area = area;
            List<Route> list = byPath.get(r.path);
            if (list == null) {
                list = new ArrayList<Route>();
                byPath.put(r.path, list);
            }
            list.add(r);
        }
    }

    static Route parse(String row) {
        String[] parts = row.trim().split("\\s+", 5);
        Route r = new Route();
        r.method = parts[0].toUpperCase();
        r.path = parts[1].toLowerCase();
        r.kind = parts[2];
        r.action = parts[3];
        if (parts.length > 4) {
            for (String option : splitOptions(parts[4])) {
                option = option.trim();
                if (option.length() == 0) {
                    continue;
                }
                int eq = option.indexOf('=');
                String name = eq < 0 ? option : option.substring(0, eq).trim();
                String value = eq < 0 ? "" : option.substring(eq + 1).trim();
                r.options.put(name.toLowerCase(), value);
                r.named.put(name, value);
            }
        }
        return r;
    }

    /** Splits on ";" outside JSON braces (a default={...} value may hold ";"). */
    private static List<String> splitOptions(String s) {
        List<String> out = new ArrayList<String>();
        int depth = 0;
        StringBuilder cur = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            }
            if (c == ';' && depth == 0) {
                out.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        out.add(cur.toString());
        return out;
    }

    /** The row for this method and path (after /api), or null. */
    Route find(String method, String path) {
        List<Route> list = byPath.get(path.toLowerCase());
        if (list == null && path.lastIndexOf('/') > 0) {
            // an id as the last part of the path (/Contacts/Get/{id}): the row of the path before it
            list = byPath.get(path.substring(0, path.lastIndexOf('/')).toLowerCase());
        }
        if (list == null) {
            return null;
        }
        for (Route r : list) {
            if (r.method.equals("*") || r.method.equalsIgnoreCase(method)) {
                return r;
            }
        }
        return list.get(0);
    }
}
