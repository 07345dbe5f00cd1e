/*
 * Collects the server addresses the clinic client calls: a base address taken from the
 * clinic.server system property, an IM page address built on it, and a long table of endpoint
 * paths. HOST_CLINIC is computed once, when the class is first initialized, by appending "api" to
 * BaseUrl(). Every field built on HOST_CLINIC copies that value at the same moment, so the
 * property has to be set before the class is initialized. Endpoint constants come in two forms:
 * bare paths that start with "/" and carry no host, and full URLs that already begin with
 * HOST_CLINIC. A caller has to know which form a constant uses, because adding HOST_CLINIC to a
 * full URL repeats the host, while a bare path used alone has none.
 */
package com.quasaria.clinic.common.config;

public class ConstantApiUrl {

    // 服务器根地址
    public static String BaseUrl() {
        if (Constant.isRelase) {
        }
        // -Dclinic.server=http://127.0.0.1:8080/ points the app at the server stand-in (stubs/server)
        return System.getProperty("clinic.server", "https://server.example/");
    }

    // IM页面地址
    public static String IM_URL() {
        return BaseUrl() + "StaticPages/IM";
    }

    // APP主机地址
    public static final String HOST_CLINIC = ConstantApiUrl.BaseUrl() + "api";


    /**
     * /api/
     */
    public static final String GETIMGCODE = "/Verification/GetCaptchaImage";//获取验证码
    public static final String SENDSMSVERIFICATIONCODE = "/Verification/SendSMSVerificationCode";//(需要登陆)
    /**
     * Differs from SENDSMSVERIFICATIONCODE only by the _AllowAnonymous suffix, which
     * CHECKVERIFICATIONCODE on the next line also carries. Swapping the two send constants
     * therefore changes only the route name, not the controller.
     */
    public static final String SENDVERIFICATIONCODE = "/Verification/SendSMSVerificationCode_AllowAnonymous";//发送验证码(无需登陆)
    public static final String CHECKVERIFICATIONCODE = "/Verification/CheckSMSVerificationCode_AllowAnonymous";//校验验证码

    public static final String LOGIN = "/User/Login";//登陆
    /**
     * Not final, unlike most of its neighbors, so any code can reassign it at run time and every
     * later read sees the new value. It is not a constant, so readers fetch it from the field
     * instead of using an inlined copy.
     */
    public static String IMREGISTER = "/Message/IMRegister"; //IM帐号注册
    public static String DELETECHAT = "/Message/DeleteChat"; //删除聊天
    public static final String REGISTER = "/User/Register";//用户注册
    public static final String FINDPASSWORD = "/User/FindPassword";//找回密码
    public static final String TELANDEMAILVALIDATION = "/User/TelAndEmailValidation";//检查手机或邮箱是否已存在？
    public static final String CHANGETEL = "/User/ChangeTel";//更换手机
    public static final String BINDEMAIL = "/User/BindEmail";//绑定邮箱
    public static final String CHANGE_PASSWORD = "/User/ChangePassword";//修改密码
    public static final String CHECKPASSWORD = "/User/CheckPassword";//校验密码
    public static final String USERLOGOUT = "/User/Logout";//退出登录
    public static final String FEEDBACK = "/User/Feedback";//意见反馈

    /**
     * Holds the same path as SET_BOOKING_STATUS and CHANGE_BOOKING_STATUS further down, so all
     * three reach one endpoint. Editing one of them leaves the other two on the old path.
     */
    public static final String SETSTATUS = "/Booking/SetStatus";//设置状态
    /**
     * This count and NOTTRIAGELIST's list use differently spelled routes, NoTriageCount and
     * NotTriageList. Neither value can be derived from the other by swapping a suffix.
     */
    public static final String NOTRIAGECOUNT = "/Booking/NoTriageCount";//未分诊的人数
    public static final String TRIAGE = "/Booking/Triage";//预约分诊
    public static final String RELATEBOOKING = "/Booking/RelateBooking";//预约关联预约
    public static final String BOOKINGSEARCH = "/Booking/BookingSearch";//搜索预约
    /**
     * Non-final like IMREGISTER, so a reassignment anywhere changes the path used by every later
     * reader. BOOKING_GET_LIST and APPOINT_LIST near the end are separate Booking list routes with
     * their own values.
     */
    public static String BOOKINGLIST = "/Booking/BookingList";//预约列表
    public static final String GETBOOKINGBYDOCTOR = "/Booking/GetBookingByDoctor";//按医生获取预约
    public static final String GETBOOKINGDAY = "/Booking/GetBookingDay";//获取预约日
    public static final String GETBOOKINGSCHEDULELIST = "/Booking/BookingScheduleList";//预约排程列表
    public static final String GETDAYLIST = "/Booking/GetDayList";//获取日列表
    public static final String GET_BOOKING_WEEK_LIST = "/Booking/GetBookingWeek";//获取周预约
    public static final String GET_TODAY_PATIENT_STATISTICS = "/Booking/TodayPatientStatistics";//今日患者统计

    public static final String SAVESCHEDULE = "/Schedule/SaveSchedule";//提交新建或者修改的程表
    public static final String GETSCHEDULEDETAILLS = "/Schedule/GetSchedule";//通过id获取排程详情
    public static final String DEL_SCHEDULE = "/Schedule/DelSchedule";//排程删除

    public static final String DICTDETAILLIST = "/Dict/DictDetailList";//获取字典明细列表

    public static final String WORKERLIST = "/Worker/WorkerList";//获取工作人员列表
    public static String DOCTORBOOKINGLIST = "/Worker/DoctorBookingList";//获取系统中可操作的医生预约列表信息
    public static final String TRIAGEDOCTORLIST = "/Worker/TriageDoctorList";//获取可操作的分诊医生与就诊医生、咨询师
    public static final String GETALLWORKERLIST = "/Worker/GetAllWorkerList";//获取所有工作人员列表(顶部菜单)

    public static final String CHARGEITEMSEACRH = "/ChargeItem/ChargeItemSeacrh";//收费项目搜索（传空为全部）
    public static final String GETALL = "/ChargeItem/GetAll";//获取全部收费项目
    public static final String GETCHARGEITEMTYPELIST = "/ChargeItem/GetChargeItemTypeList";//获取收费项目分类列表
    //------------------- 完善诊所信息 -------------------
    public static final String GETAUTHENTICATION = "/Hospital/GetAuthentication";//获取认证信息
    public static final String EDIT_HOSPITAL = "/Hospital/Edit";//编辑认证信息
    public static final String SAVEAUTHENTICATION = "/Hospital/SaveAuthentication";//保存认证信息
    public static String GETAUTHENTICATIONSTATE = ConstantApiUrl.HOST_CLINIC + "/Hospital/GetAuthenticationState";//获取认证状态
    /**
     * A full URL, whereas DELETECONTACTSFROMGROUP and EDITGROUP further down are bare paths.
     * Adding a contact to a group and removing one therefore need different URL handling at the
     * call site.
     */
    public static String ADDCONTACTSTOGROUP = ConstantApiUrl.HOST_CLINIC + "/Contacts/AddContactsToGroup";
    public static final String EDITWORKER = "/Worker/Edit";//编辑工作人员
    public static final String GETPATIENTBILL = "/Bill/GetPatientBill";//获取患者账单列表
    public static final String ADDBILL = "/Bill/Add";//新建账单
    public static final String BILLDETAILS = "/Bill/Details";//获取账单详情
    public static final String BILLCANCEL = "/Bill/Cancel";//作废账单
    public static final String BILLCHARGE = "/Bill/Charge";//保存收费
    public static final String BILLREFUNDL = "/Bill/Refund";//保存退款
    public static final String BILLLIST = "/Bill/BillList";//收费管理(账单列表)
    public static final String BILLEDIT = "/Bill/Edit";//修改收费（账单修改）
    public static final String ALLBILLLIST = "/Bill/AllBillList";
    public static final String GET_BILL_STATISTICS = "/Bill/TodayBillStatistics";
    public static final String BILLGETLIST = "/Bill/GetList";

    public static final String GET_PATIENTLIST = "/Patient/GetPatientList";//获取患者列表集合
    /**
     * Same path as GET_PATIENTLIST on the line above. Both hold /Patient/GetPatientList, and
     * editing one does not move the other.
     */
    public static final String MANAGE_HOME_LIST = "/Patient/GetPatientList";//患者管理列表
    public static final String GET_INCOMEANDOUTLIST = "/IncomeAndExpenses/GetList";//收支明细列表
    public static final String ADD_INCOMEOUT = "/IncomeAndExpenses/Add";//添加收支
    public static final String GET_INCOMOUTDETIL = "/IncomeAndExpenses/Get";//收支详情
    public static final String DISCARD_DETAILS = "/IncomeAndExpenses/Cancel";//作废收支
    /**
     * Bare-path twin of PATIETN_DETAILS further down, which holds HOST_CLINIC +
     * "/Patient/GetPatient". The two agree only once HOST_CLINIC is put in front of this one.
     */
    public static final String PATGIENT_DETAILS = "/Patient/GetPatient";//获取患者详情
    public static final String GET_PATIENTCODE = "/Patient/GetPatientCode";//获取患者编号
    public static final String ALLOWTOAPPLY = "/GoldEggplant/AllowToApply";//判断是否可以提交用户申请信息
    public static final String SETSTEPSONE = "/GoldEggplant/SetStepsOne";//提交用户申请信息步骤1
    public static final String GETHOSPITALLIMIT = "/GoldEggplant/GetHospitalLimit";//获取用户申请额度信息
    public static final String APPLYFORLIST = "/GoldEggplant/ApplyforList";//申请记录
    public static final String APPLYFORDETAIL = "/GoldEggplant/ApplyforDetail";//申请进度
    public static final String PRODUCTDETAIL = "/GoldEggplant/ProductDetail";//商品信息
    /**
     * Belongs to the /SMS controller although it is declared among GoldEggplant paths.
     * ORDER_DETAIL later holds /SMS/GetRecharger as a full URL, so the order list and the order
     * detail come in different forms.
     */
    public static final String ORDER_LIST = "/SMS/GetRechargerList";
    public static final String SETSTEPSTWO = "/GoldEggplant/SetStepsTwo";//提交用户申请信息步骤2
    public static final String UPLOAD_IMAGE = "/SysConfig/UploadImage";//上传图片
    public static final String GOLDEGGPLANTRELATIONLIST = "/GoldEggplant/RelationList";//货款指南信息
    public static final String RECOMMENDPRODUCTLIST = "/GoldEggplant/RecommendProductList";//获取推荐的商品信息列表
    public static final String GETTWODIMENSIONALCODE = "/GoldEggplant/GetTwoDimensionalCode";//获取二维码
    public static final String GOLDEGGPLANTDETAILLIST = "/GoldEggplant/DetailList";
    public static final String GOLDEGGPLANTGETCASELIST = "/GoldEggplant/GetCaseList";
    public static final String GOLDEGGPLANTPRODUCTLIST = "/GoldEggplant/ProductList";//商品列表
    /**
     * Names an .html page rather than an action route, like CLINICABOUT, SERVICEAGREEMENT and
     * CLOCKINDESCRIPTION further down. Unlike IM_URL, which is built from BaseUrl(), these carry
     * no host.
     */
    public static final String GOLDEN_NOTIFICATION = "/StaticPages/GoldEggplant/Inform.html";//告知页面

    public static final String CASE_RELATIONLIST = "/Case/CaseRelationList";//病历常见关联列表
    public static final String LEMMAGATEGORT_LIST = "/Case/LemmaCategoryList";//词条分类列表
    public static final String LEMMA_LIST = "/Case/LemmaList";//词条列表

    public static final String GET_MEDICAL_TEMPLATE = "/Case/GetTemplateList";//获取病历模板
    public static final String DEL_TEMPLATE = "/Case/DelTemplate";//删除模板
    public static final String SAVE_CASE = "/Case/SaveCase";//模板另存为病历
    public static final String GET_TEMPLATE_TYPE_LIST = "/Case/GetTemplateTypeList";//获取病例模板分类
    public static final String DEL_TEMPLATE_TYPE = "/Case/DelTemplateType";//删除模板分类
    public static final String ADD_TEMPLATE_TYPE = "/Case/AddTemplateType";//添加模板分类
    public static final String ADD_TEMPLATE = "/Case/AddTemplate";//添加模板
    public static final String EDIT_TEMPLATE_TYPE = "/Case/EditTemplateType";//编辑模板分类
    public static final String EDIT_TEMPLATE = "/Case/EditTemplate";//编辑模板
    public static final String GETDOCTORADVICETEMPLATELIST = "/Case/GetDoctorAdviceTemplateList"; //常用医嘱列表
    /**
     * Same path as HISTORY_LIST, which stores it as HOST_CLINIC + "/Case/CaseList". GETCASELIST
     * below uses /Case/GetList, which is a different route.
     */
    public static final String CASECASELIST = "/Case/CaseList"; //病历列表
    public static final String TEMPLATE_LIST = "/Case/TemplateList";//病历模板列表
    public static final String TEMPLATE_DETAILS = "/Case/TemplateDetails";//病历模板详情
    public static final String SET_BOOKING_STATUS = "/Booking/SetStatus";//变更预约状态
    public static final String GETCASELIST = "/Case/GetList";//获取病历列表
    public static final String UPDATE_INTERVIEWMOLD = "/FollowUp/UpdateTemplate"; // 修改回访模板
    public static final String DELETE_INTERVIEW_PATIENT = "/FollowUp/Delete"; // 删除回访信息
    public static final String COMPLETE_INTERVIEW_PATIENT = "/FollowUp/Complete"; // 完成回访
    public static final String CANCEL_INTERVIEW = "/FollowUp/Cancel"; // 取消回访
    public static final String DELETE_MOLD_LIST = "/FollowUp/DeleteTemplate"; // 删除模板
    public static final String ADD_BACKVISIT = "/FollowUp/Add"; // 增加回访
    public static final String ADD_INTERVIEWMOLD = "/FollowUp/AddTemplate"; // 增加回访模板
    public static final String UPDATE_INTERVIEW_PATIENT = "/FollowUp/Update"; // 更新回访
    public static final String SEARCH_PATIENT = "/Patient/PatientSearch"; // 搜素患者
    public static final String GET_INTERVIEW_DETAIL = "/FollowUp/Get"; // 获取回访详情
    public static final String ADD_RESULT = "/FollowUp/AddResult"; // 维护回访信息（添加回访结果）
    public static final String GET_PATIENT_DETAIL = "/FollowUp/GetList"; // 回访列表
    public static final String GET_TEMPLATE_LIST_PAGE = "/FollowUp/GetTemplatePage"; // 回访模板分页
    /**
     * The route segment is spelled FollewUpUserList, and FOLLOWUP_ADDFOLLEWUP_PLAN uses the same
     * spelling. Correcting it here alone changes the URL that is sent.
     */
    public static final String GET_USERLIST = "/FollowUp/FollewUpUserList"; // 回访人员列表
    public static final String GET_WORKER_DEFAULT = "/FollowUp/GetWorkerDefault"; // 获取默认跟进人员
    public static final String INTERVIEW_TYPE_LIST = "/FollowUp/GetTypeList"; // 回访类型列表

    public static final String CASE_HISTORY = "/Patient/CasePatientDetails"; // 患者病历

    public static final String ADD_PERCENTER_INFO = "/Patient/SetPatientImage";// 维护患者照片

    public static final String CHANGE_BOOKING_STATUS = "/Booking/SetStatus";//变更预约状态
    public static final String DELETE_PATLOG = "/Booking/DelBooking";//删除预约
    public static final String SAVE_BOOKING = "/Booking/SaveBooking";//保存预约

    public static final String SET_DEFAULT_DR = "/FollowUp/SetDefault";//设置默认跟进人员医生
    public static final String DELETE_PATIENT_BY_TAG = "/Patient/DelRelationPatient"; //标签下删除患者
    /**
     * Despite the name, the value is the RelationAddPatientList route, which the trailing comment
     * describes as adding patients under a tag. Removal under a tag is DELETE_PATIENT_BY_TAG's
     * DelRelationPatient.
     */
    public static final String DELETE_PATIENT_IN_TAG = "/Patient/RelationAddPatientList";// 标签下添加患者
    public static final String CHANGE_TAG_NAME = "/Patient/EditRelation";//标签修改名称
    public static final String SAVE_PATIENT = "/Patient/SavePatient";//保存患者信息
    //标签
    public static final String GET_RELATION = "/Patient/GetRelationList";//获取标签列表
    /**
     * Deleting a tag uses a bare path, while creating one goes through SAVE_TAG, a full URL built
     * on HOST_CLINIC.
     */
    public static final String DELETE_TAG = "/Patient/DelRelation";//删除标签

    public static final String GET_PAY_MODE_LIST = "/PayChannel/GetList"; //支付模式列表
    public static final String GET_PERMISSION = "/Permission/GetList"; //权限列表
    //患者图片
    public static final String PATIENTIMAGELIST = "/Patient/PatientImageList";
    /**
     * Patient images are set through ADD_PERCENTER_INFO's SetPatientImage, listed through
     * PATIENTIMAGELIST and deleted here. All three are bare paths under /Patient.
     */
    public static final String DELPATIENTIMAGE = "/Patient/DelPatientImage";
    public static final String NOTTRIAGELIST = "/Booking/NotTriageList";//未分诊列表

    /**
     * The All* routes are clinic-wide, and DOCTOR_ONESELF_APPOINMENT, DOCTOR_ONESELF_JOB and
     * DOCTOR_OUTUNIT are their Person* counterparts. The two sets pair Reception, Workload and
     * Process in the same order.
     */
    public static final String ALL_DOCTOR_APPOINMENT = "/Statistics/AllReception";//全院-接待基数
    public static final String ALL_DOCTOR_JOB = "/Statistics/AllWorkload";//全院-工作量
    public static final String CLINIC_OUTUNIT = "/Statistics/AllProcess";//全院-到外加工
    public static final String DOCTOR_ONESELF_APPOINMENT = "/Statistics/PersonReception";//医生-预约(接待基数）
    public static final String DOCTOR_ONESELF_JOB = "/Statistics/PersonWorkload";//医生-个人-工作量
    public static final String DOCTOR_OUTUNIT = "/Statistics/PersonProcess";//医生-到外加工
    public static final String GET_CAPITAIL = "/Statistics/CashFlow";//资金流水
    public static final String GET_MAINREVENUE = "/Statistics/MainIncome";//主要收入
    public static final String GET_PREPAID_DEPOSIT = "/Statistics/AdvanceMoney";//预存金额
    public static final String GET_PROFITS = "/Statistics/Profit";//利润
    public static final String GETRECHARGEDETAILS = "/Recharge/Get";//充值详情
    public static final String GETMYSHIFTLIST = "/ShiftArrangement/GetMyShiftList";
    public static final String GETSHIFTTYPELIST = "/ShiftArrangement/GetShiftTypeList";
    /**
     * GETBUSINESSHOURS near the end holds the same /ShiftArrangement/GetBusinessHours route as a
     * full URL, so the two constants are not interchangeable without adding or removing
     * HOST_CLINIC.
     */
    public static final String BUSINESS_HOURS = "/ShiftArrangement/GetBusinessHours";
    /**
     * A bare path, while the other HospitalAccount routes from FOUNDDELEATE onward are full URLs
     * built on HOST_CLINIC.
     */
    public static final String GETHOSPITALACCOUNTLIST = "/HospitalAccount/GetHospitalAccountList";
    public static final String ACCOUNTCHANGERECORD = "/AccountChangeRecord/Get";
    public static final String INSTALMENTSLIST = "/GoldEggplant/InstalmentsList";

    //短信充值
    public static final String CONFIRM_RECHARGE_SMS_PRICE = "/SMS/SMSRecharger";//确认充值价格
    /**
     * The SMS recharge block mixes forms: CONFIRM_RECHARGE_SMS_PRICE just above is bare, while
     * this constant and CREATE_RECHARGER_RECORD already carry HOST_CLINIC.
     */
    public static final String SMS_PACKAGE_LIST = ConstantApiUrl.HOST_CLINIC + "/SMS/SMSPackageList";//短信套餐列表
    //短信管理
    public static final String SEND_GROUP_SMS = ConstantApiUrl.HOST_CLINIC + "/SMS/SendGroupSMS";
    public static final String COUPONTEMPLATELIST = "/SMS/CouponTemplateList";
    public static final String SMS_ALL_TEMPLATE_LIST = ConstantApiUrl.HOST_CLINIC + "/SMS/GetTemplateList";
    public static final String MOLD_CATEGORY = "/SMS/TemplateTypeList"; //模板分类列表
    public static final String ADD_MOLD_CATEGORY = "/SMS/AddTemplateType"; //添加模板分类
    public static final String UPDATE_MOLD_CATEGORY = "/SMS/EditTemplateType"; //修改模板分类
    public static final String DELETE_MSG_CATEGORY = "/SMS/DelTemplate"; //删除模板以及分类
    public static final String ADD_MSG_MOLD = "/SMS/AddTemplate"; //添加模板
    public static final String UPDATE_MSG_MOLD = "/SMS/EditTemplate"; //修改模板
    public static final String DEL_MOLD_CATEGORY = "/SMS/DelTemplateType"; //删除模板分类
    /**
     * Same /SMS/GetTemplateList path as SMS_ALL_TEMPLATE_LIST, but stored bare rather than
     * prefixed with HOST_CLINIC.
     */
    public static final String MOLD_MSG_DETAIL_SHOW = "/SMS/GetTemplateList"; //获取短信模板列表
    public static final String CREATE_RECHARGER_RECORD = ConstantApiUrl.HOST_CLINIC + "/SMS/CreateRechargerRecord"; //创建短信充值记录
    public static final String SENDED_LIST = ConstantApiUrl.HOST_CLINIC + "/SMS/SendList"; //发送列表
    public static final String SENDED_DETAIL = ConstantApiUrl.HOST_CLINIC + "/SMS/SendDetails/"; //已发送详情
    /**
     * Uses the same trailing-slash form as SENDED_DETAIL, so a value is appended with no separator
     * of its own. Adding another "/" before the value would double the slash.
     */
    public static final String REPLY_GETCHAT = ConstantApiUrl.HOST_CLINIC + "/SMS/GetChat/"; //聊天
    public static final String SMS_STATISTICS = ConstantApiUrl.HOST_CLINIC + "/SMS/SMSStatistics"; //获取短信信息
    public static final String SMS_REPLY = ConstantApiUrl.HOST_CLINIC + "/SMS/ReplyList"; //短信收件箱
    public static final String PAY_TYPE = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/GetTypeList"; //获取收支类型
    public static final String PAY_ADD_TYPE = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/EditType";//添加,修改收支类型
    public static final String PAY_DELEATE_TYPE = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/DeleteType"; //删除收支类型
    public static final String PAY_ICON_TYPE = ConstantApiUrl.HOST_CLINIC + "/IncomeAndExpenses/IncomeAndExpenseIconList"; //收支图标
    public static final String UPDATE_VERSION = ConstantApiUrl.HOST_CLINIC + "/SysConfig/GetUpdateState"; //获取版本信息
    public static final String ORDER_DETAIL = ConstantApiUrl.HOST_CLINIC + "/SMS/GetRecharger";//获取短信订单
    /**
     * The Recharge routes from here down are bare paths, as is GETRECHARGEDETAILS earlier.
     * RECHARGE_CASHOUT near the end is a full URL under the same /Recharge prefix.
     */
    public static final String ADD_RECHARGE = "/Recharge/Add";//添加充值订单
    public static final String NEWRECHARGE = "/Recharge/Recharge";//充值
    public static final String CANCELRECHARGE = "/Recharge/Cancel";//取消充值
    public static final String GETRECHARGELIST = "/Recharge/GetList";//充值列表
    public static final String COUPON_HOME_LIST = "/Coupon/CouponList";
    public static final String COUPON_DELETE = "/Coupon/DelCoupon";//删除卡券
    public static final String COUPON_NEW_ADD_DETAILS = "/Coupon/CouponDetail";//卡券详情
    public static final String COUPON_NEW_UPDATE = "/Coupon/SaveCoupon";//保存卡券
    public static final String COUPON_QRCODE_SCANER = "/Coupon/UseCouponSN";//扫码用券
    public static final String COUPON_RECEIVER_STATUS = "/Coupon/CouponUsedList";//卡券使用列表
    public static final String COUPON_SETTING_STATUS = "/Coupon/SetCouponState";//设置卡券状态
    public static final String COUPON_DETAILS_H5 = "";
    //卡券
    public static final String COUPON_DETAILS_RECEIVER_H5 = "";
    /**
     * From here the patient-center group switches to full URLs. BOOK_DETAILS a few lines down
     * stays a bare path in the middle of them.
     */
    public static final String PATIENT_CENTER = ConstantApiUrl.HOST_CLINIC + "/Patient/PatientCenter";//页面配置信息
    public static final String RECORD_LIST = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatlogNotes";//维护日志
    public static final String HISTORY_LIST = ConstantApiUrl.HOST_CLINIC + "/Case/CaseList";//病例列表
    public static final String APPOINT_LIST = ConstantApiUrl.HOST_CLINIC + "/Booking/PatientBookingList";//预约列表
    public static final String VISIT_LIST = ConstantApiUrl.HOST_CLINIC + "/Interview/InterviewList"; //回访列表
    public static final String OUTLIST = ConstantApiUrl.HOST_CLINIC + "/Process/ProcessList"; //外加工列表
    public static final String BOOK_DETAILS = "/Booking/BookingDetails";//预约详情
    public static final String PATIETN_DETAILS = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPatient";//获取患者详情\
    public static final String SAVE_TAG = ConstantApiUrl.HOST_CLINIC + "/Patient/CreateRelation";//保存标签
    public static final String DELETE_PATIENT = ConstantApiUrl.HOST_CLINIC + "/Patient/DelPatient";//删除患者
    public static final String DETAILS = ConstantApiUrl.HOST_CLINIC + "/Case/CaseDetails";
    /**
     * Every OutsideProcess constant in the class is a full URL. The outside-processing statistics,
     * CLINIC_OUTUNIT and DOCTOR_OUTUNIT, sit under /Statistics as bare paths.
     */
    public static final String OUTLISTWORAKS = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/GetList";
    public static final String OUTLISTTYP = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/GetProcessContentList";
    public static final String OUTLISTCOLOR = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/GetColorNumberList";
    public static final String OUTLISTWORK = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/GetCompanyList";
    public static final String OUTDEALETEUNIT = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/DeleteCompany";
    public static final String HMOMECITY = ConstantApiUrl.HOST_CLINIC + "/SysConfig/GetAddress";
    public static final String OUTNEWWORK = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/EditCompany";
    /**
     * The only non-final OutsideProcess constant, so it alone of that group can be reassigned at
     * run time.
     */
    public static String OUTCONTTSCT = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/GetCompany";
    public static final String OUTCONTTSCTLIST = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/GetContactList";
    public static final String OUTADDWORK = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/Add";
    public static final String OUTWORKDELEATE = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/Delete";
    public static final String OUTWORKDETAIlS = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/Get";
    /**
     * The four ChangeState_ routes from here on name the states Sent, Received, Reworked and
     * Completed. Each is a separate URL, and this class puts no order on them.
     */
    public static final String OUTWORKSENT = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/ChangeState_Sent";
    public static final String OUTWORKRECEIVED = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/ChangeState_Received";
    public static final String OUTWORKBACK = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/ChangeState_Reworked";
    public static final String OUTWORK_Completed = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/ChangeState_Completed";

    /**
     * AdvanceAccount routes are bare paths here, while AdvanceAllMoney later reaches
     * /AdvanceAccount/GetBalanceAmount as a full URL.
     */
    public static final String ADVANCEACCOUNT = "/AdvanceAccount/GetList";//预存账户列表
    public static final String ADVANCEACCOUNTCHANGERECORD = "/AdvanceAccount/ChangeRecord";//预存账户
    public static final String ADVANCEACCOUNTDETAILS = "/AdvanceAccount/Get";//预存账户详情
    public static final String GETPATIENTBALANCE = "/AdvanceAccount/GetPatientBalance";//患者余额

    /**
     * These pages share the StaticPages segment with IM_URL, but unlike IM_URL they begin with "/"
     * and include no host.
     */
    public static final String CLINICABOUT = "/StaticPages/ClinicAbout.html"; // 关于诊所
    public static final String SERVICEAGREEMENT = "/StaticPages/ServiceAgreement.html"; // 服务协议
    public static final String CLOCKINDESCRIPTION = "/Template/ClockIn/ClockInDescription.html"; // 打卡说明
    public static final String CONTACT_LIST = "/Contacts/GetList"; // 通讯录
    /**
     * In the contacts block that starts here, each descriptive line comment follows the constant
     * it names rather than preceding it. CONTACT_UPDATE has no comment of its own.
     */
    public static final String CONTACT_RECENT = ConstantApiUrl.HOST_CLINIC + "/Contacts/RecentContactsList";
    //最近记录
    public static final String CONTACT_DELETE = ConstantApiUrl.HOST_CLINIC + "/Contacts/Delete";
    //最近记录删除
    public static final String CONTACT_DELETE_GROUP = "/Contacts/DeleteGroup"; // 通讯录组删除
    /**
     * Among all Contacts routes, only CONTACT_LIST, CONTACT_DELETE_GROUP, this one and EDITGROUP
     * are bare paths. The others in the class carry HOST_CLINIC.
     */
    public static final String DELETECONTACTSFROMGROUP = "/Contacts/DeleteContactsFromGroup"; // 从组中删除联系人
    public static final String EDITGROUP = "/Contacts/EditGroup"; // 编辑组
    public static final String CONTACT_DETAIL = ConstantApiUrl.HOST_CLINIC + "/Contacts/Get";
    //联系人详情
    public static final String CONTACT_ADDRESS_STATISTICS = ConstantApiUrl.HOST_CLINIC + "/Contacts/AddressListStatistics";
    //联系人统计
    public static final String CONTACT_ADD = ConstantApiUrl.HOST_CLINIC + "/Contacts/Add";
    //联系人添加
    public static final String CONTACT_UPDATE = ConstantApiUrl.HOST_CLINIC + "/Contacts/Update";
    public static final String CONTACT_ADD_GROUP = ConstantApiUrl.HOST_CLINIC + "/Contacts/AddGroup";
    //联系人添加组
    public static final String CONTACT_GROUP = ConstantApiUrl.HOST_CLINIC + "/Contacts/GroupList";
    //联系人分组
    public static final String CONTACT_EMPLOYEE_DETAIL = ConstantApiUrl.HOST_CLINIC + "/Worker/Get";

    // 流水
    public static final String GET_LOVE_TEETH_STEPS_ONE_GET_CODE = "/LoveTeeth/SendSMSVerificationCode"; // 流水获取验证码
    public static final String GET_LOVE_TEETH_STEPS_ONE = "/LoveTeeth/GetStepOne"; // 流水模板信息一
    public static final String GET_LOVE_TEETH_STEPS_TWO = "/LoveTeeth/GetStepTwo"; // 流水模板信息二
    public static final String GET_LOVE_TEETH_STEPS_HTREE = "/LoveTeeth/GetStepThree"; // 流水模板信息三
    public static final String LOVE_TEETH_PRODUCT_LIST = "/LoveTeeth/ProductList"; // 流水热销商品
    public static final String LOVE_TEETH_STEPS_ONE = "/LoveTeeth/LoveTeethStepsOne"; // 提交步骤一
    public static final String LOVE_TEETH_STEPS_TWO = "/LoveTeeth/LoveTeethStepsTwo"; // 提交步骤二
    public static final String LOVE_TEETH_STEPS_THREE = "/LoveTeeth/LoveTeethStepsThree"; // 提交步骤三
    public static final String LOVE_TEETH_GET_ORDER_STEPS = "/LoveTeeth/GetOrderSteps"; // 获取订单步骤
    public static final String LOVE_TEETH_GET_ORDER_FAIL_PHOTO = "/LoveTeeth/GetOrderFailPhoto"; // 获取订单不合格照片
    public static final String LOVE_TEETH_REPLENISH_PHOTO = "/LoveTeeth/ReplenishPhoto"; // 补充照片
    public static final String GET_REGEXS = "/SysConfig/DatabaseSync"; // 正则匹配
    //存储错误报告
    public static final String SEND_ERROR_TO_SERVER = "/SysConfig/ErrorLog";
    public static final String SYSCONFIGDAILYACTIVITY = "/SysConfig/DailyActivity"; // 日活统计
    /**
     * Attendance routes are full URLs, and as in the contacts block each description is the
     * comment line after the constant, not before it.
     */
    public static final String DAKAGETAFRESS = ConstantApiUrl.HOST_CLINIC + "/Attendance/GetAttendanceLocation";
    //获取打卡经纬度
    public static final String DAKAGETINFO = ConstantApiUrl.HOST_CLINIC + "/Attendance/Get";
    //获取打卡详情配置
    public static final String DAKA = ConstantApiUrl.HOST_CLINIC + "/Attendance/Clock";
    //打卡
    public static final String DAKACOUNT = ConstantApiUrl.HOST_CLINIC + "/Attendance/GetAttendanceStatisticsAndDetail";
    //统计今天详情
    public static final String DAKAMONTHCOUNT = ConstantApiUrl.HOST_CLINIC + "/Attendance/GetAttendanceList";//获取月签到详情
    /**
     * Delete, type list, add, update, get and transfer for hospital accounts are full URLs. Their
     * list, GETHOSPITALACCOUNTLIST, is the bare path declared earlier.
     */
    public static final String FOUNDDELEATE = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/Delete";
    public static final String FOUNDTYPELIST = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/GetHospitalAccountTypeList";
    public static final String FOUNDSADD = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/Add";
    public static final String FOUNDSUPDATE = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/Update";
    public static final String FOUNDSINFOR = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/Get";
    public static final String FOUNDSTRANSFER = ConstantApiUrl.HOST_CLINIC + "/HospitalAccount/Transfer"; //转账
    public static final String FOUNDSATISTICS = ConstantApiUrl.HOST_CLINIC + "/AccountChangeRecord/GetCashFlowStatistics";//统计
    public static final String FOUNDLIST = ConstantApiUrl.HOST_CLINIC + "/AccountChangeRecord/GetCashFlowList";
    /**
     * Holds /AccountChangeRecord/Get as a full URL, the same path that ACCOUNTCHANGERECORD stores
     * bare.
     */
    public static final String FOUNDLISTINFOR = ConstantApiUrl.HOST_CLINIC + "/AccountChangeRecord/Get";
    /**
     * Bare paths in the middle of full URLs. GET_PROFIT_MAIN and PROFIT_INCOM_OUT are the last
     * bare constants in the class.
     */
    public static final String GET_PROFIT_MAIN = "/AccountChangeRecord/GetProfitStatistics";//利润统计
    public static final String PROFIT_INCOM_OUT = "/AccountChangeRecord/GetProfitList";//利润收支列表
    /**
     * From here to the end of the class every constant already includes HOST_CLINIC, so none of
     * them should be prefixed again.
     */
    public static final String AdvanceMoney = ConstantApiUrl.HOST_CLINIC + "/AccountChangeRecord/GetAdvanceMoneyStatistics";
    public static final String AdvanceAllMoney = ConstantApiUrl.HOST_CLINIC + "/AdvanceAccount/GetBalanceAmount";//账户总余额
    public static final String AdvanceMoneyList = ConstantApiUrl.HOST_CLINIC + "/AccountChangeRecord/GetAdvanceMoneyList"; //余额总列表
    public static final String outUpateWorkDetadil = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/Update";
    /**
     * The /Message routes from here to messageread are full URLs. IMREGISTER and DELETECHAT near
     * the top use the same controller as bare paths. IM_URL is a page address rooted at BaseUrl()
     * rather than HOST_CLINIC.
     */
    public static final String messageList = ConstantApiUrl.HOST_CLINIC + "/Message/GetRecentChat";

    public static final String messageSystemtlist = ConstantApiUrl.HOST_CLINIC + "/Message/SystemMessageList";
    public static final String messageSysteminfor = ConstantApiUrl.HOST_CLINIC + "/Message/SystemMessageDetails";
    public static final String messagedeleateinfor = ConstantApiUrl.HOST_CLINIC + "/Message/DeleteToMessage";
    public static final String messagewxrc = ConstantApiUrl.HOST_CLINIC + "/Message/GetHistoryMessages";
    public static final String messagewxinfor = ConstantApiUrl.HOST_CLINIC + "/Patient/GetWXPatient";
    public static final String messagesend = ConstantApiUrl.HOST_CLINIC + "/Message/SendMessage";
    public static final String messageread = ConstantApiUrl.HOST_CLINIC + "/Message/SetRead";

    //获取诊所联系方式
    public static final String CLINIC_NUMBER = ConstantApiUrl.HOST_CLINIC + "/Hospital/Get";
    /**
     * The only LoveTeeth route built on HOST_CLINIC; the step routes above are bare.
     */
    public static final String POST_VOUCHER_DATA = ConstantApiUrl.HOST_CLINIC + "/LoveTeeth/UploadDownPaymentProof";  //上传首付
    public static final String GET_ALL_HOSPITAL_WORK_LIST = ConstantApiUrl.HOST_CLINIC + "/Worker/HospitalWorkerList";
    //上传本地图片修改状态
    public static String CHANGESTATE_UPLOADIMG = ConstantApiUrl.HOST_CLINIC + "/Insurance/ChangeState_UploadImg";
    //保险列表
    public static String GET_INSURANCE_LIST_DATA = ConstantApiUrl.HOST_CLINIC + "/Insurance/GetList";
    //保险详情
    public static String GET_INSURANCE_DETAILS_DATA = ConstantApiUrl.HOST_CLINIC + "/Insurance/Get";
    //更新保险状态
    public static String CHANGESTATE_VERIFICATION = ConstantApiUrl.HOST_CLINIC + "/Insurance/ChangeState_Verification";
    //完成状态
    public static String CHANGESTATE_COMPLETE = ConstantApiUrl.HOST_CLINIC + "/Insurance/ChangeState_Complete";
    //未到状态
    public static String CHANGESTATE_ARRIVE = ConstantApiUrl.HOST_CLINIC + "/Insurance/ChangeState_Arrive";

    /**
     * Non-final like the insurance URLs above, so the RealPayRecord routes can be replaced at run
     * time. The statistics URLs that follow are non-final as well, except DOWNLOAD_MONTHLY_FEE.
     */
    public static String REAL_PAY_RECORD_UNLOCK = ConstantApiUrl.HOST_CLINIC+"/RealPayRecord/Unlock";
    //获取实际支付记录
    public static String REAL_PAY_RECORD_GET_STATUS = ConstantApiUrl.HOST_CLINIC+"/RealPayRecord/GetStatus";
    //推当前POS
    public static String REPUSH_POS_CHARGE = ConstantApiUrl.HOST_CLINIC+"/Bill/RepushPOSCharge";
    //检测一诊所预约二维码是否有效
    public static String CHECKBOOKING=ConstantApiUrl.HOST_CLINIC+"/Booking/CheckBooking";
    //获取首页广告
    public static String GETINDEXAD = ConstantApiUrl.HOST_CLINIC + "/SysConfig/GetIndexAD";
    //统计-账务统计列表
    public static String STATISTICS_CHAGRE_LIST = ConstantApiUrl.HOST_CLINIC + "/Statistics/BillChangeRecord";
    //账务统计

    public static String STATISTICS_BILLCHANGE = ConstantApiUrl.HOST_CLINIC + "/Statistics/BillChange";
    //月度收费下载
    public static final String DOWNLOAD_MONTHLY_FEE=ConstantApiUrl.HOST_CLINIC +"/Statistics/BillChangeXlsExport";
    //统计-账务流水
    public static String STATISTICS_PAYMENT_LIST = ConstantApiUrl.HOST_CLINIC + "/Statistics/PayChannelChargeRecord";
    //账务流水
    public static String STATISTICS_PAYCHANNEL_CHARGE = ConstantApiUrl.HOST_CLINIC + "/Statistics/PayChannelCharge";
    //统计-收费项目列表
    public static String STATISTICS_BILL_ITEMCHARGE_RECORD = ConstantApiUrl.HOST_CLINIC + "/Statistics/BillItemChargeRecord";
    //收费项目详情
    public static String STATISTICS_BILL_ITEM_CHARGE = ConstantApiUrl.HOST_CLINIC + "/Statistics/BillItemCharge";

    //获取当前医院是否可使用利息假设个性化方案
    public final static String ALLOWSETINTERESTASSUME=ConstantApiUrl.HOST_CLINIC +"/GoldEggplant/AllowSetInterestAssume";
    //根据用户ID与利息分期还款类型ID获取专属分享码
    public final static String GETQRCODEWITHINTERESTASSUMETYPE=ConstantApiUrl.HOST_CLINIC +"/GoldEggplant/GetQrCodeWithInterestAssumeType";
    //获取医院个性化方案配置详情
    public final static String GETINTERESTASSUMESETTING=ConstantApiUrl.HOST_CLINIC +"/GoldEggplant/GetInterestAssumeSetting";
    //设置医院个性化还款方案
    public final static String SETINTERESTASSUMESETTING=ConstantApiUrl.HOST_CLINIC +"/GoldEggplant/SetInterestAssumeSetting";

    /**
     * Uses /Patient/GetList, a different route from GET_PATIENTLIST's /Patient/GetPatientList.
     */
    public static final String GET_PATIENT_PREPARATION_LIST = ConstantApiUrl.HOST_CLINIC + "/Patient/GetList";//异动筹备查询
    /**
     * Uses the FollewUp spelling inside the action name, as GET_USERLIST does. Correcting it here
     * alone would change the URL that is sent.
     */
    public static final String FOLLOWUP_ADDFOLLEWUP_PLAN = ConstantApiUrl.HOST_CLINIC + "/FollowUp/AddFollewUpPlan";//新建回访计划
    //销售线索
    public static final String SALESLEAD_GET_LIST = ConstantApiUrl.HOST_CLINIC + "/SalesLead/GetList";//获取销售线索列表
    public static final String SALESLEAD_ADD = ConstantApiUrl.HOST_CLINIC + "/SalesLead/Add";//添加销售线索
    public static final String SALESLEAD_GET = ConstantApiUrl.HOST_CLINIC + "/SalesLead/Get";//获取销售线索信息
    //提现申请
    public static final String RECHARGE_CASHOUT = ConstantApiUrl.HOST_CLINIC + "/Recharge/CashOut";
    /**
     * Together with SALESLEAD_GET_LIST, SALESLEAD_ADD, SALESLEAD_GET and SALESLEAD_DELETE, this
     * makes up the five SalesLead routes. RECHARGE_CASHOUT, declared between them, belongs to
     * /Recharge.
     */
    public static final String SALESLEAD_UPDATE_STATUS = ConstantApiUrl.HOST_CLINIC + "/SalesLead/UpdateStatus";//更改销售线索状态
    public static final String SALESLEAD_DELETE = ConstantApiUrl.HOST_CLINIC + "/SalesLead/Delete";//删除销售线索
    //获取预约列表
    public static final String BOOKING_GET_LIST = ConstantApiUrl.HOST_CLINIC + "/Booking/GetList";
    //搜索账单支付记录
    public static final String BILL_SEARCH_BILL_PAY_RECORD = ConstantApiUrl.HOST_CLINIC + "/Bill/SearchBillPayRecord";

    /**
     * This follow-up route sits under /FollowUp, while VISIT_LIST's /Interview/InterviewList is
     * under a different controller.
     */
    public static final String SAVE_PATIENT_VISIT_RECORD = ConstantApiUrl.HOST_CLINIC + "/FollowUp/AddInterview";
    //更改销售人员
    public static final String CHANGESALESPERSON = ConstantApiUrl.HOST_CLINIC + "/Patient/ChangeSalesPerson";
    //获取客户等级规则
    public static final String GET_CUSTOMER_LEVELRULE = ConstantApiUrl.HOST_CLINIC + "/Patient/GetCustomerLevelRule";
    //绑定会员卡
    public static final String BIND_MEMBER_SHIP_CARD = ConstantApiUrl.HOST_CLINIC + "/Patient/BindMemberShipCard";
    //获取积分变更记录
    public static final String GET_POINT_CHANGE_RECORD_LIST = ConstantApiUrl.HOST_CLINIC + "/Patient/GetPointChangeRecordList";
    //修改积分余额
    public static final String UPDATE_CHANGE_POINT_BALANCE = ConstantApiUrl.HOST_CLINIC + "/Patient/ChangePointBalance";
    //解除会员卡绑定
    public static final String UNBUNDMEMBERSHIPCARD = ConstantApiUrl.HOST_CLINIC + "/Patient/UnbundMemberShipCard";
    //更新会员卡
    public static final String UPDATEMEMBERSHIPCARD = ConstantApiUrl.HOST_CLINIC + "/Patient/UpdateMemberShipCard";
    //销售人员列表
    public static final String SALE_LIST = ConstantApiUrl.HOST_CLINIC + "/Worker/GetList";
    //结束外加工
    public static final String OUTSIDE_PROCESS_FINISH = ConstantApiUrl.HOST_CLINIC + "/OutsideProcess/Finish";
    //分期还款查询——产品列表
    public static String STATISTICS_INSTALMENTS_PRODUCT = ConstantApiUrl.HOST_CLINIC + "/Statistics/InstalmentsProduct";
    //分期还款查询 详情
    public static String STATISTICS_INSTALMENTS_DETAILS = ConstantApiUrl.HOST_CLINIC + "/Statistics/InstalmentsDetails";
    //获取诊所营业时间段
    public static String GETBUSINESSHOURS = ConstantApiUrl.HOST_CLINIC + "/ShiftArrangement/GetBusinessHours";

    //获取保险列表
    public static final String GETBAIGEINSURANCELIST = ConstantApiUrl.HOST_CLINIC + "/BaigeInsurance/GetList";

    //获取保险详情
    public static String GET_BAIGEINSURANCE_DETAILS = ConstantApiUrl.HOST_CLINIC + "/BaigeInsurance/Get";

    //下载保单
    public final static String DOWNLOAD_POLICY = ConstantApiUrl.HOST_CLINIC + "/BaigeInsurance/DownloadPolicy";
}
