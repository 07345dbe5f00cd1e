/*
 * Holds one staff member's profile: identity codes, name, credentials, worker type, sex, birth
 * date, job, contact details, school, level, head image, department and region. Each field has
 * exactly one getter and one setter, with no checks or conversion in between.
 */
package com.quasaria.clinic.avtivity.contacts.bean;

public class EmployeeInfoBean {
    /**
     * Id is text while UserID is an int. They are separate fields, and neither is derived from the
     * other.
     */
    private String Id;
    private int UserID;
    private String HospitalCode;
    private String WorkerCode;
    private String WorkerName;
    /**
     * Stored and returned exactly as given; the getter hands it to any caller.
     */
    private String Password;
    /**
     * Numeric fields default to 0 when never set, so a 0 here cannot be told apart from a missing
     * value.
     */
    private int WorkerType;
    /**
     * Sex is an int here but a String in ContactDetailBean and PatientBean.Items, so copying
     * between those types needs a conversion.
     */
    private int Sex;
    private String BirthDate;
    private String JobTitle;
    private String Tel;
    private String GraduateSchool;
    private String Address;
    private String Email;
    private String QQ;
    /**
     * Level is a bare int, and no range is checked when setting it.
     */
    private int Level;
    private String HeadImageUrl;
    /**
     * WorkerDepart is a number and WorkerDepartName is separate text. Setting one does not update
     * the other.
     */
    private int WorkerDepart;
    private String WorkerDepartName;
    /**
     * Province, City and Area are three independent strings, and nothing here checks that they
     * agree with each other.
     */
    private String Province;
    private String City;
    private String Area;

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getId() {
        return Id;
    }

    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setHospitalCode(String HospitalCode) {
        this.HospitalCode = HospitalCode;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setWorkerCode(String WorkerCode) {
        this.WorkerCode = WorkerCode;
    }

    public String getWorkerCode() {
        return WorkerCode;
    }

    public void setWorkerName(String WorkerName) {
        this.WorkerName = WorkerName;
    }

    public String getWorkerName() {
        return WorkerName;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getPassword() {
        return Password;
    }

    public void setWorkerType(int WorkerType) {
        this.WorkerType = WorkerType;
    }

    public int getWorkerType() {
        return WorkerType;
    }

    public void setSex(int Sex) {
        this.Sex = Sex;
    }

    public int getSex() {
        return Sex;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setJobTitle(String JobTitle) {
        this.JobTitle = JobTitle;
    }

    public String getJobTitle() {
        return JobTitle;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getTel() {
        return Tel;
    }

    public void setGraduateSchool(String GraduateSchool) {
        this.GraduateSchool = GraduateSchool;
    }

    public String getGraduateSchool() {
        return GraduateSchool;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddress() {
        return Address;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getEmail() {
        return Email;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getQQ() {
        return QQ;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public int getLevel() {
        return Level;
    }

    public void setHeadImageUrl(String HeadImageUrl) {
        this.HeadImageUrl = HeadImageUrl;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setWorkerDepart(int WorkerDepart) {
        this.WorkerDepart = WorkerDepart;
    }

    public int getWorkerDepart() {
        return WorkerDepart;
    }

    public void setWorkerDepartName(String WorkerDepartName) {
        this.WorkerDepartName = WorkerDepartName;
    }

    public String getWorkerDepartName() {
        return WorkerDepartName;
    }

    public void setProvince(String Province) {
        this.Province = Province;
    }

    public String getProvince() {
        return Province;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public String getCity() {
        return City;
    }

    public void setArea(String Area) {
        this.Area = Area;
    }

    public String getArea() {
        return Area;
    }
}
