package com.quasaria.clinic.avtivity.golden.bean;

/**
 * 订单第三步数据
 */

public class OrderStepsThreeDetailsBean {

    /**
     * Every coded int defaults to 0, which is also the first listed choice, so an unset field
     * reads as that choice; for example, MaritalStatus reads as unmarried.
     */
    public int OrderId;
    public int MaritalStatus;//婚姻状况【0-未婚，1-已婚，2-离异】
    public int EmergencyRelation;//紧急联系人关系【0-朋友，1-同事，2-其他】
    public String EmergencyTelephone;//紧急联系人电话【长度=11】
    public int KinRelation;//亲属关系【0-父亲，1-母亲，2-配偶，3-子女】
    public String KinTelephone;//亲属电话【长度=11】
    public String CustomerHomeAddress;  //家庭地址
    public int EmploymentStatus;//就业状态【0-在职，1-待业，2-自由职业】
    public String EmergencyContactName;//紧急联系人姓名
    public int HighestDegree;  //最高学历【0-博士，1-硕士，2-本科，3-专科，4-高中/中专，5-初中，6-小学，7-文盲】
    public String CompanyName;//公司名称
    public String CompanyTelephone;//单位电话
    public int CompanyIndustry;//公司行业【0-网络/ IT，1-金融/投资，2-教育咨询，3-房地产，4—酒店/旅游，5—零售/批发，6-汽车相关，7-交通/物流，8-互联网，9-建筑/制造，10-家政服务，11-广告传媒，12-生物/制药，13-其它】
    public String CompanyAddress;//公司地址
    public String IncomeSource;//收入来源
    /**
     * Salary is an int, so fractions are not kept.
     */
    public int Salary; //工资薪水
    public String CompanyDepartment;//所在部门
    public int HousingProperty;//房产性质【0-全款，1-抵押，2-按揭，3-宿舍】
    public String KinName;//亲属姓名
    public String CompanyProvince;//公司省code
    public String CompanyCity;//公司市code
    public String CompanyDistrict;//公司区code
    public String CustomerHomeProvince;//客户家庭省code
    public String CustomerHomeCity;//客户家庭市code
    public String CustomerHomeDistrict;//客户家庭区code
}
