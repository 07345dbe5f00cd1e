/*
 * Carries a clinic's profile as nullable wrapper fields with getters and setters, on top of
 * BaseBean. The profile covers identity and contacts, address and coordinates, attendance
 * settings, payment and expiry flags, and a list of reserve phone numbers. Most accessors pass the
 * wrapper types through unchanged. The partner-channel and SMS-reminder accessors convert between
 * int and Integer.
 */
package com.quasaria.clinic.avtivity.usercenter.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class ClinicInformationBean extends BaseBean{

    private String Id;
    private String HospitalCode;
    private String HospitalName;
    /**
     * Kept as an Integer so that an unset value stays null, but it is read and written as an int
     * through its accessors.
     */
    private Integer ChargeSMSReminder;
    private String Tel;
    private String Address;
    private String Province;
    private String City;
    private String Area;
    private String Content;
    private String InvitationCode;
    private Integer State;
    private String Email;
    private String QQ;
    private String HospitalLogo;
    private String ContactPerson;  //描述：联系人
    /**
     * Longitude and Latitude are held as strings, so any numeric use has to parse them first.
     */
    private String Longitude;  //描述：经度
    private String Latitude;
    private String AttendanceCity;
    private String AttendanceRange;
    private String AttendanceAddress;
    /**
     * PayExpirationTime is a plain string and is never parsed here.
     */
    private String PayExpirationTime;   //描述：到期时间
    private Integer IsEffective;
    private Integer IsPay;
    private Integer PartnerChannelId;
    /**
     * IsPayExpiration and IsPayExpiringSoon are public and also have accessors, so they can be
     * read either way.
     */
    public Integer IsPayExpiration;   //描述：是否已到期
    public Integer IsPayExpiringSoon;
    private List<ReserveTelBean> ReserveTel;

    /**
     * Returns the Integer as stored, which is null when IsPay was never set.
     */
    public Integer getIsPay() {
        return IsPay;
    }

    public void setIsPay(Integer isPay) {
        IsPay = isPay;
    }

    public Integer getIsPayExpiration() {
        return IsPayExpiration;
    }

    public void setIsPayExpiration(Integer isPayExpiration) {
        IsPayExpiration = isPayExpiration;
    }

    public Integer getIsPayExpiringSoon() {
        return IsPayExpiringSoon;
    }

    public void setIsPayExpiringSoon(Integer isPayExpiringSoon) {
        IsPayExpiringSoon = isPayExpiringSoon;
    }

    public String getPayExpirationTime() {
        return PayExpirationTime;
    }

    public void setPayExpirationTime(String payExpirationTime) {
        PayExpirationTime = payExpirationTime;
    }


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getHospitalCode() {
        return HospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        HospitalCode = hospitalCode;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public Integer getState() {
        return State;
    }

    public void setState(Integer state) {
        State = state;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getQQ() {
        return QQ;
    }

    /**
     * this. is needed because the parameter has the same name as the field.
     */
    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getHospitalLogo() {
        return HospitalLogo;
    }

    public void setHospitalLogo(String hospitalLogo) {
        HospitalLogo = hospitalLogo;
    }

    public Integer getIsEffective() {
        return IsEffective;
    }

    public void setIsEffective(Integer isEffective) {
        IsEffective = isEffective;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public String getAttendanceCity() {
        return AttendanceCity;
    }

    public void setAttendanceCity(String attendanceCity) {
        AttendanceCity = attendanceCity;
    }

    public String getAttendanceAddress() {
        return AttendanceAddress;
    }

    public void setAttendanceAddress(String attendanceAddress) {
        AttendanceAddress = attendanceAddress;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getAttendanceRange() {
        return AttendanceRange;
    }

    public void setAttendanceRange(String attendanceRange) {
        AttendanceRange = attendanceRange;
    }

    /**
     * Returns int, so the Integer field is unboxed on return. PartnerChannelId must be set first,
     * because unboxing null throws NullPointerException.
     */
    public int getPartnerChannelId() {
        return PartnerChannelId;
    }

    /**
     * The int argument is autoboxed into the Integer field.
     */
    public void setPartnerChannelId(int partnerChannelId) {
        PartnerChannelId = partnerChannelId;
    }

    /**
     * Unboxes ChargeSMSReminder to int in the same way, so it needs a non-null value before it is
     * read.
     */
    public int getChargeSMSReminder() {
        return ChargeSMSReminder;
    }

    public void setChargeSMSReminder(int chargeSMSReminder) {
        ChargeSMSReminder = chargeSMSReminder;
    }

    public List<ReserveTelBean> getReserveTel() {
        return ReserveTel;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getReserveTel.
     */
    public void setReserveTel(List<ReserveTelBean> reserveTel) {
        ReserveTel = reserveTel;
    }

    /**
     * One reserve phone entry with Id, TelType and Tel. It has the same three fields as
     * PostOrderPhoneBean, and all of them are wrapper or reference types that can be null.
     */
    public static class ReserveTelBean{

        private Integer Id; // 描述：序号
        private Integer TelType; // 描述：电话类型
        private String Tel; //描述：电话号码

        public Integer getId() {
            return Id;
        }

        public void setId(Integer id) {
            Id = id;
        }

        public Integer getTelType() {
            return TelType;
        }

        public void setTelType(Integer telType) {
            TelType = telType;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String tel) {
            Tel = tel;
        }

        /**
         * Fields are joined in the order Id, TelType, Tel, and null prints as "null". For example,
         * Id 1, TelType 2 and Tel "123" give ReserveTelBean{Id=1, TelType=2, Tel='123'}.
         */
        @Override
        public String toString() {
            return "ReserveTelBean{" +
                    "Id=" + Id +
                    ", TelType=" + TelType +
                    ", Tel='" + Tel + '\'' +
                    '}';
        }
    }
}
