/*
 * Carries two strings, CaptchaImage and its CaptchaImageID, with no logic.
 */
package com.quasaria.clinic.avtivity.login.bean;

/**
 * @Package: com.quasaria.clinic.avtivity.login.bean
 * @Description: 获取图形验证码bean
 */
public class GetImgCodeBean {

    public String CaptchaImage;
    public String CaptchaImageID;
}
